/*
 * Holds fixed references to eleven views of one layout, so callers reach them as fields instead of
 * looking each one up by id. The first constructor argument is the ConstraintLayout root, and
 * getRoot returns it. The other ten are views inside that root: image views, text views, a
 * RecyclerView, a ViewPager2 and a BannerIndicator. Every reference is set once in the constructor
 * and is final, so the binding stays tied to that one view tree for its whole life.
 */
package com.ixrozo.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixrozo.pay.R;
import com.lib.banner.indictor.BannerIndicator;

public final class ActivityPayVipUserInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView vipInfoExpireDate;

  @NonNull
  public final BannerIndicator vipInfoGoodIndicator;

  @NonNull
  public final ImageView vipInfoIvBack;

  @NonNull
  public final ShapeableImageView vipInfoIvHeader;

  @NonNull
  public final AppCompatImageView vipInfoIvLogo;

  @NonNull
  public final ImageView vipInfoIvTopBg;

  @NonNull
  public final AppCompatTextView vipInfoName;

  @NonNull
  public final RecyclerView vipInfoRvVipFeature;

  @NonNull
  public final TextView vipInfoTvRenewalManager;

  @NonNull
  public final ViewPager2 vipInfoVp2Good;

  public ActivityPayVipUserInfoBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView vipInfoExpireDate, @NonNull BannerIndicator vipInfoGoodIndicator, @NonNull ImageView vipInfoIvBack, @NonNull ShapeableImageView vipInfoIvHeader, @NonNull AppCompatImageView vipInfoIvLogo, @NonNull ImageView vipInfoIvTopBg, @NonNull AppCompatTextView vipInfoName, @NonNull RecyclerView vipInfoRvVipFeature, @NonNull TextView vipInfoTvRenewalManager, @NonNull ViewPager2 vipInfoVp2Good) {
    this.rootView = rootView;
    this.vipInfoExpireDate = vipInfoExpireDate;
    this.vipInfoGoodIndicator = vipInfoGoodIndicator;
    this.vipInfoIvBack = vipInfoIvBack;
    this.vipInfoIvHeader = vipInfoIvHeader;
    this.vipInfoIvLogo = vipInfoIvLogo;
    this.vipInfoIvTopBg = vipInfoIvTopBg;
    this.vipInfoName = vipInfoName;
    this.vipInfoRvVipFeature = vipInfoRvVipFeature;
    this.vipInfoTvRenewalManager = vipInfoTvRenewalManager;
    this.vipInfoVp2Good = vipInfoVp2Good;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
