package com.obrilix.counterking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the settings activity layout. It exposes only the root ConstraintLayout.
 */
public final class CjjswActivitySettingLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public CjjswActivitySettingLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootView;
  }
}
