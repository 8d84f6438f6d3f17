/*
 * Binds the home fragment layout to its ConstraintLayout root and six LinearLayout menu entries,
 * each found by its home_menu_* id after inflating against an optional parent.
 */
package com.obrilix.counterking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.obrilix.counterking.R;

/**
 * Home fragment binding: the root, the four scanner entries and the two AI entries.
 */
public final class CjjswIxrozoFragmentHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Every menu field is a LinearLayout, so the view under each home_menu_* id must be one;
   * otherwise the implicit cast of the generic findViewById result throws ClassCastException in
   * inflate.
   */
  @NonNull
  public final LinearLayout homeMenuText;

  @NonNull
  public final LinearLayout homeMenuDocument;

  @NonNull
  public final LinearLayout homeMenuTable;

  @NonNull
  public final LinearLayout homeMenuCard;

  @NonNull
  public final LinearLayout homeMenuMultiClassify;

  @NonNull
  public final LinearLayout homeMenuObjectRanging;

  /**
   * Parameters are positional: text, document, table, card, multi-classify, then object-ranging,
   * matching the lookup order in inflate.
   */
  public CjjswIxrozoFragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout homeMenuText, @NonNull LinearLayout homeMenuDocument,
      @NonNull LinearLayout homeMenuTable, @NonNull LinearLayout homeMenuCard,
      @NonNull LinearLayout homeMenuMultiClassify, @NonNull LinearLayout homeMenuObjectRanging) {
    this.rootView = rootView;
    this.homeMenuText = homeMenuText;
    this.homeMenuDocument = homeMenuDocument;
    this.homeMenuTable = homeMenuTable;
    this.homeMenuCard = homeMenuCard;
    this.homeMenuMultiClassify = homeMenuMultiClassify;
    this.homeMenuObjectRanging = homeMenuObjectRanging;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootView;
  }

  @NonNull
  public static CjjswIxrozoFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent shapes the root's layout params without attaching it.
    View root = inflater.inflate(R.layout.cjjsw_ixrozo_fragment_home, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // All six lookups return LinearLayout, so the compiler cannot catch two swapped ids; keep this
    // order aligned with the constructor.
    return new CjjswIxrozoFragmentHomeBinding((ConstraintLayout) root,
        root.findViewById(R.id.home_menu_text), root.findViewById(R.id.home_menu_document),
        root.findViewById(R.id.home_menu_table), root.findViewById(R.id.home_menu_card),
        root.findViewById(R.id.home_menu_multi_classify), root.findViewById(R.id.home_menu_object_ranging));
  }
}
