package com.obrilix.counterking.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Both the root and detailImage are ImageViews, and either may be the same view instance.
 */
public final class CjjswAiItemPlantDetailImageBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  @NonNull
  public final ImageView detailImage;

  public CjjswAiItemPlantDetailImageBinding(@NonNull ImageView rootView,
      @NonNull ImageView detailImage) {
    this.rootView = rootView;
    this.detailImage = detailImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootView;
  }
}
