/*
 * Binds a dialog list item: its ConstraintLayout root and the TextView under card_item_text.
 * inflate creates the view and delegates to bind, which also accepts a view inflated elsewhere.
 */
package com.obrilix.counterking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.obrilix.counterking.R;

public final class CjjswItemDialogItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView itemText;

  public CjjswItemDialogItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemText) {
    this.rootView = rootView;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootView;
  }

  @NonNull
  public static CjjswItemDialogItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params for the root; the addView below attaches it once and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.cjjsw_item_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Shared by inflate and by callers holding an existing view; the root must be a ConstraintLayout
   * for the cast to succeed.
   */
  @NonNull
  public static CjjswItemDialogItemBinding bind(@NonNull View rootView) {
    return new CjjswItemDialogItemBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.card_item_text));
  }
}
