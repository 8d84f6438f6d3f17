/*
 * Gives typed access to the sub banner item layout, a FrameLayout root holding one ImageView. Both
 * inflate overloads end in bind, which casts the root and finds the image by id; the one-argument
 * form inflates with no parent and never attaches.
 */
package com.ixrozo.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.ixrozo.pay.R;

public final class LayoutSubBannerItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView subBannerIv;

  public LayoutSubBannerItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView subBannerIv) {
    this.rootView = rootView;
    this.subBannerIv = subBannerIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubBannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind always receives the inflated root rather than the parent.
    // Attaching is done by hand below, and passing true there needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_sub_banner_item, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static LayoutSubBannerItemBinding bind(@NonNull View root) {
    return new LayoutSubBannerItemBinding((FrameLayout) root, root.findViewById(R.id.subBannerIv));
  }
}
