/*
 * Keeps a FrameLayout root and three FontTextview children of one dialog layout as final fields.
 * getRoot returns the root.
 */
package com.ixrozo.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.base.subscribe.widget.FontTextview;
import com.ixrozo.pay.R;

public final class DialogRetentionSecondBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FontTextview btnGiveUp;

  @NonNull
  public final FontTextview btnUpgrade;

  @NonNull
  public final FontTextview tvDesc2;

  /**
   * The root comes first. The three FontTextview arguments share one type, so passing btnGiveUp
   * and btnUpgrade in the wrong order compiles and binds the wrong views.
   */
  public DialogRetentionSecondBinding(@NonNull FrameLayout rootView, @NonNull FontTextview btnGiveUp, @NonNull FontTextview btnUpgrade, @NonNull FontTextview tvDesc2) {
    this.rootView = rootView;
    this.btnGiveUp = btnGiveUp;
    this.btnUpgrade = btnUpgrade;
    this.tvDesc2 = tvDesc2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
