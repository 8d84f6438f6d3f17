/*
 * Groups the four views of the recognition-finished page with their root ConstraintLayout.
 * Construction goes through a public constructor, so the caller supplies each view already found,
 * and the binding stores them unchanged. getRoot returns that root.
 */
package com.obrilix.counterking.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the "recognition finished" page (layout cjjsw_activity_ocr_finish).
 */
public final class CjjswActivityOcrFinishBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView cjjswSimpleActivityOcrFinishBackIv;

  @NonNull
  public final ImageView cjjswSimpleActivityOcrFinishImage;

  @NonNull
  public final TextView cjjswSimpleActivityOcrFinishEdit;

  @NonNull
  public final TextView cjjswSimpleActivityOcrFinishHistoryBtn;

  /**
   * Each argument is stored exactly as given, with no lookup or check, so the caller is the one
   * who makes sure that all the views belong to the same tree.
   */
  public CjjswActivityOcrFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cjjswSimpleActivityOcrFinishBackIv,
      @NonNull ImageView cjjswSimpleActivityOcrFinishImage,
      @NonNull TextView cjjswSimpleActivityOcrFinishEdit,
      @NonNull TextView cjjswSimpleActivityOcrFinishHistoryBtn) {
    this.rootView = rootView;
    this.cjjswSimpleActivityOcrFinishBackIv = cjjswSimpleActivityOcrFinishBackIv;
    this.cjjswSimpleActivityOcrFinishImage = cjjswSimpleActivityOcrFinishImage;
    this.cjjswSimpleActivityOcrFinishEdit = cjjswSimpleActivityOcrFinishEdit;
    this.cjjswSimpleActivityOcrFinishHistoryBtn = cjjswSimpleActivityOcrFinishHistoryBtn;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootView;
  }
}
