/*
 * Keeps a FrameLayout root and seven views of one dialog layout as final fields. These are a
 * TextView, a ConstraintLayout and five FontTextview children. getRoot returns the root, and
 * nothing else happens after construction.
 */
package com.ixrozo.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.base.subscribe.widget.FontTextview;
import com.ixrozo.pay.R;

public final class DialogRetentionFirstBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView btnRethink;

  /**
   * btnUpgrade is typed as a ConstraintLayout, not a text view. Code using it gets ViewGroup
   * methods, and setting text has to go through one of the FontTextview fields.
   */
  @NonNull
  public final ConstraintLayout btnUpgrade;

  @NonNull
  public final FontTextview tvDesc1;

  @NonNull
  public final FontTextview tvOriginalPrice;

  @NonNull
  public final FontTextview tvShowPrice;

  @NonNull
  public final FontTextview tvTitle;

  @NonNull
  public final FontTextview tvUpgrade;

  /**
   * Arguments follow field order, root first. Five of them share the FontTextview type, so the
   * compiler cannot catch a swap among tvDesc1, tvOriginalPrice, tvShowPrice, tvTitle and
   * tvUpgrade.
   */
  public DialogRetentionFirstBinding(@NonNull FrameLayout rootView, @NonNull TextView btnRethink, @NonNull ConstraintLayout btnUpgrade, @NonNull FontTextview tvDesc1, @NonNull FontTextview tvOriginalPrice, @NonNull FontTextview tvShowPrice, @NonNull FontTextview tvTitle, @NonNull FontTextview tvUpgrade) {
    this.rootView = rootView;
    this.btnRethink = btnRethink;
    this.btnUpgrade = btnUpgrade;
    this.tvDesc1 = tvDesc1;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvShowPrice = tvShowPrice;
    this.tvTitle = tvTitle;
    this.tvUpgrade = tvUpgrade;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
