package com.obrilix.counterking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Home fragment binding. It exposes only the root ConstraintLayout.
 */
public final class CjjswIxrozoFragmentHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public CjjswIxrozoFragmentHomeBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootView;
  }
}
