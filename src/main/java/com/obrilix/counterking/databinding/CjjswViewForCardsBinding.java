/*
 * Binds the card export layout: a FrameLayout root with the card image and a watermark image. Both
 * inflate overloads go through bind, which casts the root and resolves the two images by id.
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
 * The off-screen A4 page one card is drawn on for export.
 */
public final class CjjswViewForCardsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout viewRoot;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ImageView ivWaterMark;

  private CjjswViewForCardsBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    // viewRoot is a second name for the root itself, not a separate child, so code that measures
    // or draws viewRoot works on the whole layout.
    this.viewRoot = rootView;
    this.ivCard = rootView.findViewById(R.id.card_iv_card);
    this.ivWaterMark = rootView.findViewById(R.id.card_iv_water_mark);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CjjswViewForCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CjjswViewForCardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cjjsw_view_for_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CjjswViewForCardsBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the given view is not a FrameLayout.
    return new CjjswViewForCardsBinding((FrameLayout) rootView);
  }
}
