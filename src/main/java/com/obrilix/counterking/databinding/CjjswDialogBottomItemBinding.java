/*
 * Binds a bottom dialog's content: a LinearLayout root holding a title and a RecyclerView of
 * choices. inflate loads R.layout.cjjsw_dialog_bottom_item, adds the root to a parent if asked,
 * and passes it to bind. bind casts the root, and the private constructor resolves both children
 * by id.
 */
package com.obrilix.counterking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.obrilix.counterking.R;

/**
 * Bottom dialog: a title over a list of choices.
 */
public final class CjjswDialogBottomItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RecyclerView rvItems;

  private CjjswDialogBottomItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.tvTitle = rootView.findViewById(R.id.card_tv_dialog_title);
    this.rvItems = rootView.findViewById(R.id.card_rv_items);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CjjswDialogBottomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CjjswDialogBottomItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the binding wraps the dialog root and not the
    // parent, while a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.cjjsw_dialog_bottom_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CjjswDialogBottomItemBinding bind(@NonNull View rootView) {
    // The cast requires the dialog root to be a LinearLayout, or it throws ClassCastException.
    return new CjjswDialogBottomItemBinding((LinearLayout) rootView);
  }
}
