/*
 * Binds a plant detail image item, a layout made of a single ImageView, inflated against an
 * optional parent and attached on request.
 */
package com.obrilix.counterking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obrilix.counterking.R;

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

  @NonNull
  public static CjjswAiItemPlantDetailImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params without attaching; a true attachToParent requires a non-null
    // parent for the addView below.
    View root = inflater.inflate(R.layout.cjjsw_ai_item_plant_detail_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root itself is the image, so the same view fills both rootView and detailImage and no
    // child lookup is done.
    return new CjjswAiItemPlantDetailImageBinding((ImageView) root, (ImageView) root);
  }
}
