package com.obrilix.counterking.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Media picker item binding, with a ConstraintLayout root and the thumbnail ImageView.
 */
public final class CjjswAiMediaPickerItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView mediaImage;

  public CjjswAiMediaPickerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mediaImage) {
    this.rootView = rootView;
    this.mediaImage = mediaImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootView;
  }
}
