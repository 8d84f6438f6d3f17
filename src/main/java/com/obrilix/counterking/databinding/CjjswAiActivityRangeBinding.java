/*
 * Binds the range activity layout, which exposes only its ConstraintLayout root; inflate creates
 * it against an optional parent and attaches it only when asked.
 */
package com.obrilix.counterking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obrilix.counterking.R;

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

  @NonNull
  public static CjjswAiActivityRangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if given, supplies layout params for the root; attaching is left to the addView call
    // below.
    View root = inflater.inflate(R.layout.cjjsw_ai_activity_range, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return new CjjswAiActivityRangeBinding((ConstraintLayout) root);
  }
}
