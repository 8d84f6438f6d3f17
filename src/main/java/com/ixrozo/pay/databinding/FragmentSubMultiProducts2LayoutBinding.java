/*
 * Wraps one inflated layout whose root is a FrameLayout and exposes seven of its views as fields.
 * These are an image, a ViewPager2 with a BannerIndicator, a RecyclerView, a DrawableFontTextView
 * and two text views. Callers either inflate the layout through one of the inflate methods or pass
 * an existing root to bind. Both paths end in bind, which finds each child by id and hands them to
 * the constructor. getRoot then returns that same FrameLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.ixrozo.pay.R;
import com.ixrozo.pay.view.DrawableFontTextView;
import com.lib.banner.indictor.BannerIndicator;

public final class FragmentSubMultiProducts2LayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView subPageIvTopBg;

  @NonNull
  public final ViewPager2 subPageBannerView;

  @NonNull
  public final BannerIndicator subPageDotsIndicator;

  @NonNull
  public final RecyclerView subPageRvVipFeature;

  @NonNull
  public final DrawableFontTextView subPayBtn;

  @NonNull
  public final TextView subRealScript;

  @NonNull
  public final TextView tvProtocol;

  public FragmentSubMultiProducts2LayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView subPageIvTopBg, @NonNull ViewPager2 subPageBannerView, @NonNull BannerIndicator subPageDotsIndicator, @NonNull RecyclerView subPageRvVipFeature, @NonNull DrawableFontTextView subPayBtn, @NonNull TextView subRealScript, @NonNull TextView tvProtocol) {
    this.rootView = rootView;
    this.subPageIvTopBg = subPageIvTopBg;
    this.subPageBannerView = subPageBannerView;
    this.subPageDotsIndicator = subPageDotsIndicator;
    this.subPageRvVipFeature = subPageRvVipFeature;
    this.subPayBtn = subPayBtn;
    this.subRealScript = subRealScript;
    this.tvProtocol = tvProtocol;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the root's layout_ attributes produce
   * no LayoutParams, and the view stays detached until a caller adds it.
   */
  @NonNull
  public static FragmentSubMultiProducts2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubMultiProducts2LayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the root get LayoutParams built by
    // parent without joining it yet. The next line adds it only when asked. parent must be
    // non-null whenever attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_sub_multi_products2_layout, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static FragmentSubMultiProducts2LayoutBinding bind(@NonNull View root) {
    // The cast requires root to be a FrameLayout, otherwise it throws ClassCastException.
    // Snake-case ids such as sub_pay_btn fill camel-case fields such as subPayBtn. Each id must
    // exist under root, because findViewById returns null for a missing one and that null is what
    // gets stored.
    return new FragmentSubMultiProducts2LayoutBinding((FrameLayout) root, root.findViewById(R.id.subPageIvTopBg), root.findViewById(R.id.subPageBannerView), root.findViewById(R.id.subPageDotsIndicator), root.findViewById(R.id.subPageRvVipFeature), root.findViewById(R.id.sub_pay_btn), root.findViewById(R.id.sub_real_script), root.findViewById(R.id.tv_protocol));
  }
}
