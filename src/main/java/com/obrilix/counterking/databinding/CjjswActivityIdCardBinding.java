/*
 * Holds direct references to the views of the ID-card layout so that an activity can reach them
 * without looking each one up again. Instances come only from the static factories. inflate builds
 * the tree from R.layout.cjjsw_activity_id_card, adds it to a parent if asked, and hands the root
 * to bind. bind casts the root to ConstraintLayout and passes it to the private constructor. The
 * constructor resolves every child by id once, so each field stays fixed for the life of the
 * binding and points into that one tree.
 */
package com.obrilix.counterking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.obrilix.counterking.R;

/**
 * ID-card sheet: front and back, filter, crop and watermark menu, and the export choices.
 */
public final class CjjswActivityIdCardBinding implements ViewBinding {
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
  public final ImageView ivCardFront;

  @NonNull
  public final ImageView ivCardBack;

  @NonNull
  public final ImageView ivPreviewFront;

  @NonNull
  public final ImageView ivPreviewBack;

  @NonNull
  public final ImageView ivWaterMark;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final TextView llOriginImg;

  @NonNull
  public final TextView llBlackImg;

  @NonNull
  public final LinearLayout llClipImg;

  @NonNull
  public final LinearLayout llAddWaterMark;

  @NonNull
  public final TextView tvAddWaterMark;

  @NonNull
  public final TextView tvExport;

  @NonNull
  public final LinearLayout llExportMenu;

  @NonNull
  public final TextView tvExportPDF;

  @NonNull
  public final TextView tvSavePic;

  private CjjswActivityIdCardBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    // clRoot and rootView hold the same object, because the layout's outer ConstraintLayout is the
    // root itself and needs no lookup.
    this.clRoot = rootView;
    // findViewById searches the whole tree under rootView and returns null when no view has the
    // id, so each id here must exist in the layout for its field to be usable.
    this.ivBack = rootView.findViewById(R.id.card_iv_back);
    this.llFileName = rootView.findViewById(R.id.card_ll_file_name);
    this.tvFileName = rootView.findViewById(R.id.card_tv_file_name);
    this.ivCardFront = rootView.findViewById(R.id.card_iv_card_front);
    this.ivCardBack = rootView.findViewById(R.id.card_iv_card_back);
    this.ivPreviewFront = rootView.findViewById(R.id.card_iv_preview_front);
    this.ivPreviewBack = rootView.findViewById(R.id.card_iv_preview_back);
    this.ivWaterMark = rootView.findViewById(R.id.card_iv_water_mark);
    this.llFilter = rootView.findViewById(R.id.card_ll_filter);
    // llOriginImg and llBlackImg are declared as TextView, so the views under these ids must be
    // TextViews or the assignment throws ClassCastException at run time.
    this.llOriginImg = rootView.findViewById(R.id.card_ll_origin_img);
    this.llBlackImg = rootView.findViewById(R.id.card_ll_black_img);
    this.llClipImg = rootView.findViewById(R.id.card_ll_clip_img);
    this.llAddWaterMark = rootView.findViewById(R.id.card_ll_add_water_mark);
    this.tvAddWaterMark = rootView.findViewById(R.id.card_tv_water_mark);
    this.tvExport = rootView.findViewById(R.id.card_tv_export);
    this.llExportMenu = rootView.findViewById(R.id.card_ll_export_options);
    this.tvExportPDF = rootView.findViewById(R.id.card_tv_export_pdf);
    this.tvSavePic = rootView.findViewById(R.id.card_tv_save_pic);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CjjswActivityIdCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout_ attributes are not resolved
    // against any container until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CjjswActivityIdCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards lets the parent supply
    // layout params, while bind still receives the inflated root rather than the parent that an
    // attaching inflate would return.
    View root = inflater.inflate(R.layout.cjjsw_activity_id_card, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CjjswActivityIdCardBinding bind(@NonNull View rootView) {
    // The cast requires the bound view to be a ConstraintLayout; a root of any other type throws
    // ClassCastException.
    return new CjjswActivityIdCardBinding((ConstraintLayout) rootView);
  }
}
