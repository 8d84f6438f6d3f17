/*
 * Only inflate creates an instance. It inflates the home layout with no parent and passes the root
 * straight to the private constructor, which finds the page container, the tab bar with its three
 * tabs and the selection bar with its three actions by id. There is no bind or parent-attaching
 * overload, so this binding cannot wrap a view inflated elsewhere.
 */
package com.obrilix.counterking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.obrilix.counterking.R;

/**
 * Home screen binding: the tab pages' container, the bottom tabs, and the bar that replaces the
 * tabs while documents are selected.
 */
public final class CjjswActivityHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A FrameLayout slot inside the root; whatever is placed in it is not part of this binding.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final LinearLayout llTabs;

  @NonNull
  public final TextView tabHome;

  @NonNull
  public final TextView tabDocument;

  @NonNull
  public final TextView tabSetting;

  @NonNull
  public final LinearLayout llSelection;

  @NonNull
  public final TextView tvSelectCancel;

  @NonNull
  public final TextView tvSelectShare;

  @NonNull
  public final TextView tvSelectDelete;

  private CjjswActivityHomeBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.flContainer = rootView.findViewById(R.id.fl_container);
    this.llTabs = rootView.findViewById(R.id.ll_tabs);
    this.tabHome = rootView.findViewById(R.id.tab_home);
    this.tabDocument = rootView.findViewById(R.id.tab_document);
    this.tabSetting = rootView.findViewById(R.id.tab_setting);
    this.llSelection = rootView.findViewById(R.id.ll_selection);
    this.tvSelectCancel = rootView.findViewById(R.id.tv_select_cancel);
    this.tvSelectShare = rootView.findViewById(R.id.tv_select_share);
    this.tvSelectDelete = rootView.findViewById(R.id.tv_select_delete);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CjjswActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated root is cast to ConstraintLayout directly, so the layout's top element must be
    // one or the cast throws.
    return new CjjswActivityHomeBinding(
        (ConstraintLayout) inflater.inflate(R.layout.cjjsw_activity_home, null, false));
  }
}
