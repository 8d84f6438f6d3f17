/*
 * Inflates the document-share dialog layout and keeps typed references to its views, so dialog
 * code reads fields instead of searching the view tree. The only way in is inflate, which builds
 * the layout with no parent and passes its root to the private constructor, where each field is
 * looked up once. getRoot then returns that root for use as the dialog content.
 */
package com.obrilix.counterking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obrilix.counterking.R;

public final class CjjswDialogDocumentShareLayoutBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;
  @NonNull public final TextView tvTitle;
  @NonNull public final ImageView ivClose;
  @NonNull public final RecyclerView recyclerView;
  @NonNull public final LinearLayout llShareFile;
  @NonNull public final LinearLayout llShareSecond;
  @NonNull public final LinearLayout llShareThird;
  @NonNull public final View dividerSecond;
  @NonNull public final View dividerThird;
  @NonNull public final ImageView ivShareFile;
  @NonNull public final TextView tvShareFile;
  @NonNull public final View loadingLayout;

  /**
   * Each id is searched among the root and its descendants only at this moment, so views added
   * later are not picked up. The fields are final and keep pointing at these instances.
   */
  private CjjswDialogDocumentShareLayoutBinding(@NonNull ConstraintLayout root) {
    rootView = root;
    tvTitle = root.findViewById(R.id.tv_title);
    ivClose = root.findViewById(R.id.iv_close);
    recyclerView = root.findViewById(R.id.recycler_view);
    llShareFile = root.findViewById(R.id.ll_share_file);
    llShareSecond = root.findViewById(R.id.ll_share_second);
    llShareThird = root.findViewById(R.id.ll_share_third);
    dividerSecond = root.findViewById(R.id.divider_second);
    dividerThird = root.findViewById(R.id.divider_third);
    ivShareFile = root.findViewById(R.id.iv_share_file);
    tvShareFile = root.findViewById(R.id.tv_share_file);
    loadingLayout = root.findViewById(R.id.loading_layout);
  }

  @NonNull
  public static CjjswDialogDocumentShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The cast assumes the layout's top element is a ConstraintLayout; any other root type throws
    // ClassCastException here.
    return new CjjswDialogDocumentShareLayoutBinding(
        (ConstraintLayout) inflater.inflate(R.layout.cjjsw_dialog_document_share_layout, null, false));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
