package com.obrilix.counterking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the range activity layout. Only the root ConstraintLayout is exposed.
 */
public final class CjjswAiActivityRangeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public CjjswAiActivityRangeBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootView;
  }
}
