/*
 * Holds the inflated settings activity layout and references only its ConstraintLayout root, which
 * getRoot returns.
 */
package com.obrilix.counterking.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.obrilix.counterking.R;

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

  @NonNull
  public static CjjswActivitySettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's own layout parameters are ignored
    // until some container adds the view.
    View root = inflater.inflate(R.layout.cjjsw_activity_setting_layout, null, false);
    // The cast throws ClassCastException if the layout's root element is not a ConstraintLayout.
    return new CjjswActivitySettingLayoutBinding((ConstraintLayout) root);
  }
}
