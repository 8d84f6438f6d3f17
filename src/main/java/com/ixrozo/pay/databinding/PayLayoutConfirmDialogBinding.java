/*
 * Gives typed access to the confirm dialog layout: a LinearLayout root with a content text plus
 * cancel and confirm texts. Each inflate overload inflates without attaching, adds the root to the
 * parent by hand when asked, and passes the root to bind, which casts it and finds the three texts
 * by id.
 */
package com.ixrozo.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.ixrozo.pay.R;

public final class PayLayoutConfirmDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  public PayLayoutConfirmDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent, @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayLayoutConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayLayoutConfirmDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pay_layout_confirm_dialog, parent, false);
    // Attaching after inflation means attachToParent true requires a non-null parent. The
    // parentless overload passes false, so it never reaches the add.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static PayLayoutConfirmDialogBinding bind(@NonNull View root) {
    return new PayLayoutConfirmDialogBinding((LinearLayout) root, root.findViewById(R.id.tv_content), root.findViewById(R.id.tv_cancel), root.findViewById(R.id.tv_confirm));
  }
}
