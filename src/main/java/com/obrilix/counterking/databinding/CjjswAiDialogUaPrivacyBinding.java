/*
 * Binds the privacy dialog layout to its ConstraintLayout root and four TextViews (cancel,
 * confirm, message and title), all found by id after inflating without a parent.
 */
package com.obrilix.counterking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.obrilix.counterking.R;

public final class CjjswAiDialogUaPrivacyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters map by position: the first text goes to btnCancel, the second to btnConfirm, the
   * third to tvMessage and the fourth to tvTitle.
   */
  public CjjswAiDialogUaPrivacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText,
      @NonNull TextView fourthText) {
    this.rootView = rootView;
    this.btnCancel = firstText;
    this.btnConfirm = secondText;
    this.tvMessage = thirdText;
    this.tvTitle = fourthText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootView;
  }

  @NonNull
  public static CjjswAiDialogUaPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.cjjsw_ai_dialog_ua_privacy, null, false);
    // Lookups run in the constructor's order; since all four are TextView, swapping two ids would
    // still compile and would bind the wrong views.
    return new CjjswAiDialogUaPrivacyBinding((ConstraintLayout) root,
        root.findViewById(R.id.btn_cancel), root.findViewById(R.id.btn_confirm),
        root.findViewById(R.id.tv_message), root.findViewById(R.id.tv_title));
  }
}
