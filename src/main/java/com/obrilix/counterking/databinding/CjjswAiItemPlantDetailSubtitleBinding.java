/*
 * Binds a plant detail subtitle item: its ConstraintLayout root and the TextView under
 * subtitle_text, found after inflating against an optional parent.
 */
package com.obrilix.counterking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obrilix.counterking.R;

public final class CjjswAiItemPlantDetailSubtitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView subtitleText;

  public CjjswAiItemPlantDetailSubtitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootView;
  }

  @NonNull
  public static CjjswAiItemPlantDetailSubtitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-derived layout params;
    // attaching is done once, below.
    View root = inflater.inflate(R.layout.cjjsw_ai_item_plant_detail_subtitle, parent, false);
    // With attachToParent true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    // The cast needs a ConstraintLayout root, and subtitle_text is searched among the root's
    // descendants.
    return new CjjswAiItemPlantDetailSubtitleBinding((ConstraintLayout) root, root.findViewById(R.id.subtitle_text));
  }
}
