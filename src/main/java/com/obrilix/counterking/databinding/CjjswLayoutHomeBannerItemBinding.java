/*
 * Holds a home banner item's ConstraintLayout root and its AppCompatImageView; with no inflate or
 * bind method, callers must build it through the constructor using views they have already found.
 */
package com.obrilix.counterking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CjjswLayoutHomeBannerItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bannerImage;

  public CjjswLayoutHomeBannerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bannerImage) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootView;
  }
}
