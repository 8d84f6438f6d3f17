/*
 * Binds a text-only settings row: a ConstraintLayout root with a title and a divider. bind wraps a
 * view that already exists, and the private constructor finds both children by id.
 */
package com.obrilix.counterking.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.obrilix.counterking.R;

/**
 * A settings row: its title and the divider under it.
 */
public final class CjjswAiSettingsItemTxtBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final View divider;

  private CjjswAiSettingsItemTxtBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.title = rootView.findViewById(R.id.title);
    this.divider = rootView.findViewById(R.id.divider);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CjjswAiSettingsItemTxtBinding bind(@NonNull View view) {
    // The cast requires the row's root to be a ConstraintLayout, or it throws ClassCastException.
    return new CjjswAiSettingsItemTxtBinding((ConstraintLayout) view);
  }
}
