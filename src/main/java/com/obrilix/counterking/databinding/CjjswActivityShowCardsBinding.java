/*
 * Binds the card document page: a LinearLayout holding a back button and a RecyclerView of the
 * document's pictures. inflate loads R.layout.cjjsw_activity_show_cards and adds it to a parent if
 * asked. bind then casts the root, and the private constructor resolves both children by id.
 */
package com.obrilix.counterking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.obrilix.counterking.R;

/**
 * A stored card or ID-card document: the list of its pictures.
 */
public final class CjjswActivityShowCardsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvCards;

  private CjjswActivityShowCardsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // The id card_iv_back is also used by the ID-card binding; lookups are scoped to each tree, so
    // the two screens do not clash.
    this.ivBack = rootView.findViewById(R.id.card_iv_back);
    this.rvCards = rootView.findViewById(R.id.card_rv_cards);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CjjswActivityShowCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CjjswActivityShowCardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated without attaching, and attaching is done as a separate step,
    // so the returned binding wraps the inflated root and not the parent.
    View root = inflater.inflate(R.layout.cjjsw_activity_show_cards, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CjjswActivityShowCardsBinding bind(@NonNull View rootView) {
    return new CjjswActivityShowCardsBinding((LinearLayout) rootView);
  }
}
