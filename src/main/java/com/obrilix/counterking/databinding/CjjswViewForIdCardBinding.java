/*
 * Binds the ID-card export layout: a ConstraintLayout root holding two CardViews, front and back
 * images, and one watermark image. Both inflate overloads end in bind, which casts the root and
 * resolves the five children by id once.
 */
package com.obrilix.counterking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.obrilix.counterking.R;

/**
 * The off-screen A4 sheet with the front and the back of an ID card.
 */
public final class CjjswViewForIdCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout viewRoot;

  @NonNull
  public final CardView cvPrint;

  @NonNull
  public final CardView cvPrintBack;

  @NonNull
  public final ImageView ivFront;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivWaterMark;

  private CjjswViewForIdCardBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    // viewRoot refers to the root itself, so viewRoot and rootView are the same ConstraintLayout
    // rather than an inner container.
    this.viewRoot = rootView;
    this.cvPrint = rootView.findViewById(R.id.card_cv_print);
    this.cvPrintBack = rootView.findViewById(R.id.card_cv_print_back);
    this.ivFront = rootView.findViewById(R.id.card_iv_front);
    this.ivBack = rootView.findViewById(R.id.card_iv_back);
    this.ivWaterMark = rootView.findViewById(R.id.card_iv_water_mark);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CjjswViewForIdCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CjjswViewForIdCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params during inflation. Attaching is left to
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cjjsw_view_for_id_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CjjswViewForIdCardBinding bind(@NonNull View rootView) {
    return new CjjswViewForIdCardBinding((ConstraintLayout) rootView);
  }
}
