/*
 * Binds one list-item layout with a LinearLayout root containing a TextView and an ImageView. Both
 * inflate methods end in bind, which finds the two children by id. getRoot returns the root.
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

public final class ItemSubPageVipFeatureLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView itemSubVipFeatureTv;

  @NonNull
  public final ImageView itemSubVipFeatureIv;

  public ItemSubPageVipFeatureLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView itemSubVipFeatureTv, @NonNull ImageView itemSubVipFeatureIv) {
    this.rootView = rootView;
    this.itemSubVipFeatureTv = itemSubVipFeatureTv;
    this.itemSubVipFeatureIv = itemSubVipFeatureIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubPageVipFeatureLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the row comes back detached and without parent-built
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubPageVipFeatureLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only. The view is added to it on the next line, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_sub_page_vip_feature_layout, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static ItemSubPageVipFeatureLayoutBinding bind(@NonNull View root) {
    // root must be a LinearLayout or the cast throws. The text view and the image view are found
    // by their ids, and a missing id leaves that field null.
    return new ItemSubPageVipFeatureLayoutBinding((LinearLayout) root, root.findViewById(R.id.itemSubVipFeatureTv), root.findViewById(R.id.itemSubVipFeatureIv));
  }
}
