package com.obrilix.counterking.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Both the root and contentText are TextViews, and either may be the same view instance.
 */
public final class CjjswAiItemPlantDetailTextBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView contentText;

  public CjjswAiItemPlantDetailTextBinding(@NonNull TextView rootView,
      @NonNull TextView contentText) {
    this.rootView = rootView;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootView;
  }
}
