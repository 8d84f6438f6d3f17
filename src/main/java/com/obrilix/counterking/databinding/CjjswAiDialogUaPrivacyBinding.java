package com.obrilix.counterking.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Only the root is stored. The four text views passed to the constructor are not kept as fields.
 */
public final class CjjswAiDialogUaPrivacyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public CjjswAiDialogUaPrivacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText,
      @NonNull TextView fourthText) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootView;
  }
}
