/*
 * Binds one list-item layout whose root is a LinearLayout holding two image views and two text
 * views. The layout can be inflated fresh through either inflate method or attached to an existing
 * root through bind. Either way, bind looks up the four children by id. getRoot returns the
 * LinearLayout.
 */
package com.ixrozo.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.ixrozo.pay.R;

public final class ItemSubPageGoodLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView itemSubPageGoodIvHeader;

  @NonNull
  public final TextView itemSubPageGoodTvName;

  @NonNull
  public final TextView itemSubPageGoodTvMsg;

  @NonNull
  public final ImageView itemSubPageGoodIvStar;

  public ItemSubPageGoodLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemSubPageGoodIvHeader, @NonNull TextView itemSubPageGoodTvName, @NonNull TextView itemSubPageGoodTvMsg, @NonNull ImageView itemSubPageGoodIvStar) {
    this.rootView = rootView;
    this.itemSubPageGoodIvHeader = itemSubPageGoodIvHeader;
    this.itemSubPageGoodTvName = itemSubPageGoodTvName;
    this.itemSubPageGoodTvMsg = itemSubPageGoodTvMsg;
    this.itemSubPageGoodIvStar = itemSubPageGoodIvStar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubPageGoodLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). The item view is returned unattached, with no
    // LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubPageGoodLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but not attaching suits list adapters, which must attach the view
    // themselves. The view still gets LayoutParams generated by the parent.
    View root = inflater.inflate(R.layout.item_sub_page_good_layout, parent, false);
    // Only when attachToParent is true is the root added here, and then parent must be non-null.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static ItemSubPageGoodLayoutBinding bind(@NonNull View root) {
    // The cast needs a LinearLayout root. Each of the four ids must exist under root, because a
    // missing one makes findViewById return null for that field.
    return new ItemSubPageGoodLayoutBinding((LinearLayout) root, root.findViewById(R.id.itemSubPageGoodIvHeader), root.findViewById(R.id.itemSubPageGoodTvName), root.findViewById(R.id.itemSubPageGoodTvMsg), root.findViewById(R.id.itemSubPageGoodIvStar));
  }
}
