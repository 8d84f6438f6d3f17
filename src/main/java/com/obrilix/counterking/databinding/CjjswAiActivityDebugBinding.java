/*
 * Binds the debug page's LinearLayout: a toolbar, a switch, and buttons whose ids name debug on,
 * off and reset, clear VIP, two toast tests and two plan pages. This class has no bind method, and
 * inflate builds the instance directly, so inflating R.layout.cjjsw_ai_activity_debug is the only
 * way shown to get one. The private constructor looks up each child once by id and stores it in a
 * final field.
 */
package com.obrilix.counterking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.obrilix.counterking.R;
import com.obrilix.counterking.identify.base.ui.AIToolBar;

/**
 * The debug page: the flag switch and its buttons, clear test VIP, the toast tests and the plan pages.
 */
public final class CjjswAiActivityDebugBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AIToolBar toolbar;

  /**
   * The field is typed as CompoundButton, so a switch, checkbox or toggle under switch_debug all
   * fit, and callers read or set its checked state through that class.
   */
  @NonNull
  public final CompoundButton switchDebug;

  @NonNull
  public final Button btDebugOn;

  @NonNull
  public final Button btDebugOff;

  @NonNull
  public final Button btDebugReset;

  @NonNull
  public final Button btClearVip;

  @NonNull
  public final Button btToast;

  @NonNull
  public final Button btOriginToast;

  @NonNull
  public final Button btPlanTwo;

  @NonNull
  public final Button btPlanThree;

  private CjjswAiActivityDebugBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // The view under R.id.toolbar must be an AIToolBar, or the assignment throws
    // ClassCastException.
    this.toolbar = rootView.findViewById(R.id.toolbar);
    this.switchDebug = rootView.findViewById(R.id.switch_debug);
    this.btDebugOn = rootView.findViewById(R.id.bt_debug_on);
    this.btDebugOff = rootView.findViewById(R.id.bt_debug_off);
    this.btDebugReset = rootView.findViewById(R.id.bt_debug_reset);
    this.btClearVip = rootView.findViewById(R.id.bt_clear_vip);
    this.btToast = rootView.findViewById(R.id.bt_toast);
    this.btOriginToast = rootView.findViewById(R.id.bt_origin_toast);
    this.btPlanTwo = rootView.findViewById(R.id.bt_plan_two);
    this.btPlanThree = rootView.findViewById(R.id.bt_plan_three);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CjjswAiActivityDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CjjswAiActivityDebugBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so a given parent still supplies layout params
    // while the binding keeps the page root.
    View root = inflater.inflate(R.layout.cjjsw_ai_activity_debug, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    // The cast assumes that the layout's root is a LinearLayout.
    return new CjjswAiActivityDebugBinding((LinearLayout) root);
  }
}
