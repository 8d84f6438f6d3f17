/*
 * Wraps an already-inflated empty-state view: bind stores the given view as both rootView and
 * emptyLayout, and the class has no inflate method.
 */
package com.obrilix.counterking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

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

  /** The included layout's root is the empty layout itself. */
  @NonNull
  public static CjjswDocumentEmptyLayoutBinding bind(@NonNull View rootView) {
    // Both casts require the passed view to be a ConstraintLayout; any other type throws
    // ClassCastException here.
    return new CjjswDocumentEmptyLayoutBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView);
  }

  /**
   * Returns the same object that emptyLayout holds.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return this.rootView;
  }
}
