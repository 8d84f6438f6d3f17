/*
 * Binds one page of the crop editor layout: a FrameLayout holding a plain ImageView and a
 * CropImageView from the smartcropper library. Both inflate overloads end in bind, which casts the
 * given root and resolves the two views by id once.
 */
package com.obrilix.counterking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.obrilix.counterking.R;
import me.pqpo.smartcropperlib.view.CropImageView;

/**
 * One page of the card crop editor: the plain picture, or the corners to drag.
 */
public final class CjjswItemCropCardsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CropImageView cropImageView;

  private CjjswItemCropCardsBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    this.imageView = rootView.findViewById(R.id.card_image_view);
    this.cropImageView = rootView.findViewById(R.id.card_crop_image_view);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CjjswItemCropCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CjjswItemCropCardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false gives the root the parent's layout params
    // without attaching it. When attachToParent is true, parent must be non-null, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.cjjsw_item_crop_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CjjswItemCropCardsBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the given view is not a FrameLayout.
    return new CjjswItemCropCardsBinding((FrameLayout) rootView);
  }
}
