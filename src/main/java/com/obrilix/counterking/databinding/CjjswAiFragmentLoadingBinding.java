package com.obrilix.counterking.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Loading fragment binding. It holds a FrameLayout root and the loading ImageView inside it.
 */
public final class CjjswAiFragmentLoadingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView loadingImage;

  public CjjswAiFragmentLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView loadingImage) {
    this.rootView = rootView;
    this.loadingImage = loadingImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootView;
  }
}
