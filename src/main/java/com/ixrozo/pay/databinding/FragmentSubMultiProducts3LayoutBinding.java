/*
 * Wraps one layout with a FrameLayout root and eight child views: a ViewPager2 and its
 * BannerIndicator, a DrawableFontTextView, a plain View named clock, and four text views. Both
 * inflate methods route through bind, which finds every child by id under the root and builds the
 * binding. getRoot returns that root.
 */
package com.ixrozo.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.ixrozo.pay.R;
import com.ixrozo.pay.view.DrawableFontTextView;
import com.lib.banner.indictor.BannerIndicator;

public final class FragmentSubMultiProducts3LayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ViewPager2 subPageBannerView;

  @NonNull
  public final BannerIndicator subPageDotsIndicator;

  @NonNull
  public final DrawableFontTextView subBtPay;

  /**
   * clock is held only as a View, so any subtype behaviour needs a cast by the caller.
   */
  @NonNull
  public final View clock;

  @NonNull
  public final TextView hours;

  @NonNull
  public final TextView mins;

  @NonNull
  public final TextView secs;

  @NonNull
  public final TextView tvProtocol;

  public FragmentSubMultiProducts3LayoutBinding(@NonNull FrameLayout rootView, @NonNull ViewPager2 subPageBannerView, @NonNull BannerIndicator subPageDotsIndicator, @NonNull DrawableFontTextView subBtPay, @NonNull View clock, @NonNull TextView hours, @NonNull TextView mins, @NonNull TextView secs, @NonNull TextView tvProtocol) {
    this.rootView = rootView;
    this.subPageBannerView = subPageBannerView;
    this.subPageDotsIndicator = subPageDotsIndicator;
    this.subBtPay = subBtPay;
    this.clock = clock;
    this.hours = hours;
    this.mins = mins;
    this.secs = secs;
    this.tvProtocol = tvProtocol;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubMultiProducts3LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false. The root is returned unattached and without LayoutParams
    // from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubMultiProducts3LayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's LayoutParams. Attaching is done by the next
    // line, and only when attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.fragment_sub_multi_products3_layout, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static FragmentSubMultiProducts3LayoutBinding bind(@NonNull View root) {
    // root must be a FrameLayout or the cast throws. The ids sub_bt_pay and tv_protocol map to
    // subBtPay and tvProtocol. An id not present under root makes findViewById return null for
    // that field.
    return new FragmentSubMultiProducts3LayoutBinding((FrameLayout) root, root.findViewById(R.id.subPageBannerView), root.findViewById(R.id.subPageDotsIndicator), root.findViewById(R.id.sub_bt_pay), root.findViewById(R.id.clock), root.findViewById(R.id.hours), root.findViewById(R.id.mins), root.findViewById(R.id.secs), root.findViewById(R.id.tv_protocol));
  }
}
