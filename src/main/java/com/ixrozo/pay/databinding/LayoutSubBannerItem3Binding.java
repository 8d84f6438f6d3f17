/*
 * Binds one banner-page layout: a FrameLayout root over two image views and two text views. The
 * layout is inflated through either inflate method or wrapped through bind. Both end with the four
 * children looked up by id, and getRoot returns the FrameLayout.
 */
package com.ixrozo.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.ixrozo.pay.R;

public final class LayoutSubBannerItem3Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView subBannerIv;

  @NonNull
  public final ImageView bottomMask;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView subDesc;

  public LayoutSubBannerItem3Binding(@NonNull FrameLayout rootView, @NonNull ImageView subBannerIv, @NonNull ImageView bottomMask, @NonNull TextView subTitle, @NonNull TextView subDesc) {
    this.rootView = rootView;
    this.subBannerIv = subBannerIv;
    this.bottomMask = bottomMask;
    this.subTitle = subTitle;
    this.subDesc = subDesc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubBannerItem3Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, returning a detached page with no LayoutParams from
    // any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubBannerItem3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams that fit it while keeping the view
    // detached. This matters when a pager adapter attaches the view itself.
    View root = inflater.inflate(R.layout.layout_sub_banner_item3, parent, false);
    // Adding happens only on request, and parent must be non-null in that case.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static LayoutSubBannerItem3Binding bind(@NonNull View root) {
    // The cast requires a FrameLayout root. subBannerIv, bottomMask, subTitle and subDesc are
    // found by same-named ids, and any id absent from root gives a null field.
    return new LayoutSubBannerItem3Binding((FrameLayout) root, root.findViewById(R.id.subBannerIv), root.findViewById(R.id.bottomMask), root.findViewById(R.id.subTitle), root.findViewById(R.id.subDesc));
  }
}
