/*
 * Binds the classify activity layout to its ConstraintLayout root and the AIToolBar under
 * tool_bar; inflate creates the view, attaches it on request and then looks up the toolbar.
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
import com.obrilix.counterking.identify.base.ui.AIToolBar;

public final class CjjswAiActivityClassifyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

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

  @NonNull
  public static CjjswAiActivityClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent build layout params for the root; the
    // addView below is the only attach step.
    View root = inflater.inflate(R.layout.cjjsw_ai_activity_classify, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return new CjjswAiActivityClassifyBinding((ConstraintLayout) root, root.findViewById(R.id.tool_bar));
  }
}
