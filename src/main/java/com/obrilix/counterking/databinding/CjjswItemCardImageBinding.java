/*
 * Binds a card image item: its ConstraintLayout root and the ImageView under card_card_image.
 * inflate creates the view and delegates to bind, which also works on a view inflated elsewhere.
 */
package com.obrilix.counterking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.obrilix.counterking.R;

public final class CjjswItemCardImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView cardImage;

  public CjjswItemCardImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cardImage) {
    this.rootView = rootView;
    this.cardImage = cardImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootView;
  }

  @NonNull
  public static CjjswItemCardImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives the root layout params without attaching it; attaching happens only in the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.cjjsw_item_card_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Keeps the lookup in one place, for inflate and for callers that already hold a view with this
   * layout.
   */
  @NonNull
  public static CjjswItemCardImageBinding bind(@NonNull View rootView) {
    return new CjjswItemCardImageBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.card_card_image));
  }
}
