/*
 * Types the multi-card editor layout. The private constructor fetches each child by id from the
 * ConstraintLayout root, and both inflate overloads funnel into bind. clRoot is the same object as
 * rootView rather than a separate lookup, so anything done through either field affects the whole
 * screen.
 */
package com.obrilix.counterking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.obrilix.counterking.R;
import com.obrilix.counterking.ixrozo.widget.PageNumberView;

/**
 * Multi-card editor: the card pages, the filter and watermark menu, and the export choices.
 */
public final class CjjswActivityCardsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llFileName;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final FrameLayout cardContainer;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final PageNumberView pageNumberView;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final TextView llOriginImg;

  @NonNull
  public final TextView llBlackImg;

  @NonNull
  public final TextView llAllApply;

  @NonNull
  public final LinearLayout llClipImg;

  @NonNull
  public final LinearLayout llAddWaterMark;

  @NonNull
  public final TextView tvWaterMark;

  @NonNull
  public final TextView tvExport;

  @NonNull
  public final LinearLayout llExportOptions;

  @NonNull
  public final TextView tvExportPDF;

  @NonNull
  public final TextView tvSavePic;

  @NonNull
  public final TextView tvSaveLargePic;

  private CjjswActivityCardsBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    // clRoot aliases the root itself, so padding, background or listeners set on it apply to the
    // entire layout.
    this.clRoot = rootView;
    // Several of these ids (card_iv_back, card_view_pager, card_page_number) are also used by the
    // crop screen binding. Each binding searches only its own inflated tree, so the shared names
    // do not clash.
    this.ivBack = rootView.findViewById(R.id.card_iv_back);
    this.llFileName = rootView.findViewById(R.id.card_ll_file_name);
    this.tvFileName = rootView.findViewById(R.id.card_tv_file_name);
    this.cardContainer = rootView.findViewById(R.id.card_container);
    this.viewPager = rootView.findViewById(R.id.card_view_pager);
    this.pageNumberView = rootView.findViewById(R.id.card_page_number);
    this.llFilter = rootView.findViewById(R.id.card_ll_filter);
    // These three fields are typed TextView, so the matching views in the layout must be
    // TextViews. The assignment casts the lookup result, and any other view type throws
    // ClassCastException.
    this.llOriginImg = rootView.findViewById(R.id.card_ll_origin_img);
    this.llBlackImg = rootView.findViewById(R.id.card_ll_black_img);
    this.llAllApply = rootView.findViewById(R.id.card_ll_all_apply);
    this.llClipImg = rootView.findViewById(R.id.card_ll_clip_img);
    this.llAddWaterMark = rootView.findViewById(R.id.card_ll_add_water_mark);
    this.tvWaterMark = rootView.findViewById(R.id.card_tv_water_mark);
    this.tvExport = rootView.findViewById(R.id.card_tv_export);
    this.llExportOptions = rootView.findViewById(R.id.card_ll_export_options);
    this.tvExportPDF = rootView.findViewById(R.id.card_tv_export_pdf);
    this.tvSavePic = rootView.findViewById(R.id.card_tv_save_pic);
    this.tvSaveLargePic = rootView.findViewById(R.id.card_tv_save_large_pic);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CjjswActivityCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CjjswActivityCardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the view returned is always the card layout root rather than
    // the parent. That root is what bind casts, and attaching by hand needs a non-null parent.
    View root = inflater.inflate(R.layout.cjjsw_activity_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CjjswActivityCardsBinding bind(@NonNull View rootView) {
    // Only a view inflated from this layout, or any ConstraintLayout holding these ids, can be
    // bound. Missing ids yield null fields rather than an error here.
    return new CjjswActivityCardsBinding((ConstraintLayout) rootView);
  }
}
