/*
 * Binds a plant detail title item whose layout is a single TextView, inflated against an optional
 * parent and attached on request.
 */
package com.obrilix.counterking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obrilix.counterking.R;

public final class CjjswAiItemPlantDetailTitleBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView titleText;

  public CjjswAiItemPlantDetailTitleBinding(@NonNull TextView rootView,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootView;
  }

  @NonNull
  public static CjjswAiItemPlantDetailTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent shapes the root's layout params without attaching it; a true attachToParent requires
    // a non-null parent below.
    View root = inflater.inflate(R.layout.cjjsw_ai_item_plant_detail_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The layout has no child views, so the root TextView serves as both rootView and titleText.
    return new CjjswAiItemPlantDetailTitleBinding((TextView) root, (TextView) root);
  }
}
