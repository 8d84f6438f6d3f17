/*
 * Wraps one layout with a FrameLayout root and nine child views. These include two ViewPager2 and
 * BannerIndicator pairs, two image views, a RecyclerView, a plain View and a text view. Callers
 * build it by inflating through either inflate method or by calling bind on a root they already
 * have. Both routes look up every child by id in one place, and getRoot hands back the root.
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
import com.lib.banner.indictor.BannerIndicator;

public final class FragmentSubMultiProductsLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView subPageIvTopBg;

  /**
   * This pager has its own indicator in subPageDotsIndicator, separate from the subPageVp2Good and
   * subPageGoodIndicator pair below. The two pairs are distinct views and are not interchangeable.
   */
  @NonNull
  public final ViewPager2 subPageBannerView;

  @NonNull
  public final BannerIndicator subPageDotsIndicator;

  @NonNull
  public final RecyclerView subPageRvVipFeature;

  @NonNull
  public final ImageView subPageIvVipCompare;

  @NonNull
  public final ViewPager2 subPageVp2Good;

  @NonNull
  public final BannerIndicator subPageGoodIndicator;

  /**
   * Held as a plain View, so the caller can toggle visibility or set listeners without knowing its
   * layout type.
   */
  @NonNull
  public final View subPageRenewalInfoArea;

  @NonNull
  public final TextView tvProtocol;

  public FragmentSubMultiProductsLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView subPageIvTopBg, @NonNull ViewPager2 subPageBannerView, @NonNull BannerIndicator subPageDotsIndicator, @NonNull RecyclerView subPageRvVipFeature, @NonNull ImageView subPageIvVipCompare, @NonNull ViewPager2 subPageVp2Good, @NonNull BannerIndicator subPageGoodIndicator, @NonNull View subPageRenewalInfoArea, @NonNull TextView tvProtocol) {
    this.rootView = rootView;
    this.subPageIvTopBg = subPageIvTopBg;
    this.subPageBannerView = subPageBannerView;
    this.subPageDotsIndicator = subPageDotsIndicator;
    this.subPageRvVipFeature = subPageRvVipFeature;
    this.subPageIvVipCompare = subPageIvVipCompare;
    this.subPageVp2Good = subPageVp2Good;
    this.subPageGoodIndicator = subPageGoodIndicator;
    this.subPageRenewalInfoArea = subPageRenewalInfoArea;
    this.tvProtocol = tvProtocol;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubMultiProductsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The root returned has no LayoutParams from a
    // parent until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubMultiProductsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root LayoutParams from parent while keeping it detached.
    // addView on the next line attaches it only on request and throws if parent is null there.
    View root = inflater.inflate(R.layout.fragment_sub_multi_products_layout, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static FragmentSubMultiProductsLayoutBinding bind(@NonNull View root) {
    // The arguments are in constructor order, so adding a view means updating this call, the
    // constructor and the field list together. root must be a FrameLayout, and each id must be
    // present under it, or findViewById yields null for that field.
    return new FragmentSubMultiProductsLayoutBinding((FrameLayout) root, root.findViewById(R.id.subPageIvTopBg), root.findViewById(R.id.subPageBannerView), root.findViewById(R.id.subPageDotsIndicator), root.findViewById(R.id.subPageRvVipFeature), root.findViewById(R.id.subPageIvVipCompare), root.findViewById(R.id.subPageVp2Good), root.findViewById(R.id.subPageGoodIndicator), root.findViewById(R.id.subPageRenewalInfoArea), root.findViewById(R.id.tv_protocol));
  }
}
