/*
 * Binds the plant activity layout: inflate creates the ConstraintLayout root against an optional
 * parent, attaches it on request, then finds the toolbar under tool_bar and the list under
 * plant_list.
 */
package com.obrilix.counterking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obrilix.counterking.R;
import com.obrilix.counterking.identify.base.ui.AIToolBar;

/**
 * View binding for the plant activity layout. It holds the root, its AIToolBar and the article list.
 */
public final class CjjswAiActivityPlantBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AIToolBar toolBar;

  @NonNull
  public final RecyclerView plantList;

  public CjjswAiActivityPlantBinding(@NonNull ConstraintLayout rootView, @NonNull AIToolBar toolBar,
      @NonNull RecyclerView plantList) {
    this.rootView = rootView;
    this.toolBar = toolBar;
    this.plantList = plantList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootView;
  }

  @NonNull
  public static CjjswAiActivityPlantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false applies parent-derived layout params to the root without
    // adding it, so the addView below attaches it only once.
    View root = inflater.inflate(R.layout.cjjsw_ai_activity_plant, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Arguments follow the constructor order: root, then toolBar, then plantList.
    return new CjjswAiActivityPlantBinding((ConstraintLayout) root, root.findViewById(R.id.tool_bar), root.findViewById(R.id.plant_list));
  }
}
