package com.obrilix.counterking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obrilix.counterking.identify.base.ui.AIToolBar;

/**
 * View binding for the classify activity. It holds the root and its AIToolBar.
 */
public final class CjjswAiActivityClassifyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Toolbar child of the root, required to be non-null.
   */
  @NonNull
  public final AIToolBar toolBar;

  public CjjswAiActivityClassifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AIToolBar toolBar) {
    this.rootView = rootView;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootView;
  }
}
