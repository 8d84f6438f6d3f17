/*
 * Binds a plant detail text item whose layout is a single TextView, inflated against an optional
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

public final class CjjswAiItemPlantDetailTextBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView contentText;

  public CjjswAiItemPlantDetailTextBinding(@NonNull TextView rootView,
      @NonNull TextView contentText) {
    this.rootView = rootView;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootView;
  }

  @NonNull
  public static CjjswAiItemPlantDetailTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here; the addView below needs it to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.cjjsw_ai_item_plant_detail_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is the text view itself, so rootView and contentText are the same object.
    return new CjjswAiItemPlantDetailTextBinding((TextView) root, (TextView) root);
  }
}
