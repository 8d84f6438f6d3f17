/*
 * Binds one card page layout: a FrameLayout root with the card image and a watermark image. Three
 * entry points share one path. The one-argument inflate delegates with no parent, the
 * three-argument inflate builds the view and attaches it if asked, and bind wraps a view that
 * already exists, resolving both images by id.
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

/**
 * One card page of the multi-card editor, with its watermark layer.
 */
public final class CjjswItemCardsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ImageView ivWaterMark;

  private CjjswItemCardsBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    this.ivCard = rootView.findViewById(R.id.card_iv_card);
    this.ivWaterMark = rootView.findViewById(R.id.card_iv_water_mark);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CjjswItemCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CjjswItemCardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation; the parent only supplies layout params.
    // Attaching is left to addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.cjjsw_item_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CjjswItemCardsBinding bind(@NonNull View rootView) {
    return new CjjswItemCardsBinding((FrameLayout) rootView);
  }
}
