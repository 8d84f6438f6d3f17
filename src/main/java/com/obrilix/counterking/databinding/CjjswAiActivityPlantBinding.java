package com.obrilix.counterking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the plant activity layout. Only the root ConstraintLayout is exposed.
 */
public final class CjjswAiActivityPlantBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public CjjswAiActivityPlantBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootView;
  }
}
