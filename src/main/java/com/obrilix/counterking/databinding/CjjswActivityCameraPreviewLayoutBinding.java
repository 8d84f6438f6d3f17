/*
 * Holds the inflated camera preview activity layout, whose only referenced view is its
 * ConstraintLayout root; inflate creates the binding and getRoot returns that root.
 */
package com.obrilix.counterking.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.obrilix.counterking.R;

public final class CjjswActivityCameraPreviewLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public CjjswActivityCameraPreviewLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootView;
  }

  @NonNull
  public static CjjswActivityCameraPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_* attributes are not applied, and the cast requires the
    // layout's root element to be a ConstraintLayout.
    return new CjjswActivityCameraPreviewLayoutBinding(
        (ConstraintLayout) inflater.inflate(R.layout.cjjsw_activity_camera_preview_layout, null, false));
  }
}
