package com.obrilix.counterking.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Subtitle row binding, with a ConstraintLayout root and the subtitle TextView.
 */
public final class CjjswAiItemPlantDetailSubtitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView subtitleText;

  public CjjswAiItemPlantDetailSubtitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootView;
  }
}
