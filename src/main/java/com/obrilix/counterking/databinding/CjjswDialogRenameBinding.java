/*
 * Binds the rename dialog layout: a title, the name field with a clear icon, and cancel and
 * confirm buttons. inflate creates the layout with no parent, and the constructor resolves each
 * view by id once.
 */
package com.obrilix.counterking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obrilix.counterking.R;

public final class CjjswDialogRenameBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;
  @NonNull public final TextView tvTitle;
  @NonNull public final EditText etName;
  @NonNull public final ImageView ivClear;
  @NonNull public final TextView btnCancel;
  @NonNull public final TextView btnConfirm;

  private CjjswDialogRenameBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.tvTitle = rootView.findViewById(R.id.tv_title);
    this.etName = rootView.findViewById(R.id.et_name);
    this.ivClear = rootView.findViewById(R.id.iv_clear);
    this.btnCancel = rootView.findViewById(R.id.btn_cancel);
    this.btnConfirm = rootView.findViewById(R.id.btn_confirm);
  }

  @NonNull
  public static CjjswDialogRenameBinding inflate(@NonNull LayoutInflater inflater) {
    // The cast throws ClassCastException if the layout's top element is not a ConstraintLayout.
    return new CjjswDialogRenameBinding((ConstraintLayout) inflater.inflate(R.layout.cjjsw_dialog_rename, null, false));
  }

  /**
   * The return type is View rather than ConstraintLayout, so callers that need ConstraintLayout
   * calls use the rootView field instead.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
