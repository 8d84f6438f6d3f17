/*
 * Keeps a ConstraintLayout root and one AppCompatTextView, dialogMsg, as final fields. getRoot
 * returns the root.
 */
package com.ixrozo.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.ixrozo.pay.R;

public final class DialogRenewalProtocolBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView dialogMsg;

  /**
   * Unlike the other bindings here, this constructor takes the child view first and the root
   * second. Callers must pass dialogMsg before rootView.
   */
  public DialogRenewalProtocolBinding(@NonNull AppCompatTextView dialogMsg, @NonNull ConstraintLayout rootView) {
    this.dialogMsg = dialogMsg;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
