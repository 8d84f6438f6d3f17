package com.obrilix.counterking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Empty-state binding. The root and emptyLayout are both ConstraintLayouts and are kept as
 * separate fields.
 */
public final class CjjswDocumentEmptyLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout emptyLayout;

  public CjjswDocumentEmptyLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emptyLayout) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootView;
  }
}
