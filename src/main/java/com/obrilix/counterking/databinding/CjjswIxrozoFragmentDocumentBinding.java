/*
 * Binds the documents tab layout: a header, a count text, a layout-mode icon, the action,
 * selection and search areas, the document RecyclerView and an included empty-state layout.
 * inflate builds the view tree and attaches it only when asked. The private constructor then
 * resolves every field by id once, including a nested binding for the included layout. Two pairs
 * of fields are aliases: each pair is assigned from a single lookup, so both names refer to the
 * same view instance.
 */
package com.obrilix.counterking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obrilix.counterking.R;

/**
 * Binding of the documents tab. Some views go by two names: documentTitle is tvDocumentCount,
 * toolIcon is ivLayoutMode, documentList is rvDocument.
 */
public final class CjjswIxrozoFragmentDocumentBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;
  @NonNull public final ViewGroup headerLayout;
  @NonNull public final TextView headerText;
  @NonNull public final ImageView headerIcon;
  @NonNull public final TextView documentTitle;
  @NonNull public final TextView tvDocumentCount;
  @NonNull public final ImageView toolIcon;
  @NonNull public final ImageView ivLayoutMode;
  @NonNull public final ImageView actionIcon;
  @NonNull public final TextView actionText;
  @NonNull public final ViewGroup selectionLayout;
  @NonNull public final TextView selectedTitle;
  @NonNull public final TextView selectionOptionText;
  @NonNull public final TextView selectionActionText;
  @NonNull public final ViewGroup searchLayout;
  @NonNull public final EditText searchInput;
  @NonNull public final View searchView;
  @NonNull public final RecyclerView documentList;
  @NonNull public final RecyclerView rvDocument;
  @NonNull public final CjjswDocumentEmptyLayoutBinding includeEmpty;

  private CjjswIxrozoFragmentDocumentBinding(@NonNull ConstraintLayout root) {
    rootView = root;
    headerLayout = root.findViewById(R.id.header_layout);
    headerText = root.findViewById(R.id.header_text);
    headerIcon = root.findViewById(R.id.header_icon);
    // The chained assignment stores one lookup in both fields, so documentTitle and
    // tvDocumentCount are the same TextView, and a change made through either name shows in both.
    documentTitle = tvDocumentCount = root.findViewById(R.id.tv_document_count);
    toolIcon = ivLayoutMode = root.findViewById(R.id.iv_layout_mode);
    actionIcon = root.findViewById(R.id.action_icon);
    actionText = root.findViewById(R.id.action_text);
    selectionLayout = root.findViewById(R.id.selection_layout);
    selectedTitle = root.findViewById(R.id.selected_title);
    selectionOptionText = root.findViewById(R.id.selection_option_text);
    selectionActionText = root.findViewById(R.id.selection_action_text);
    searchLayout = root.findViewById(R.id.search_layout);
    searchInput = root.findViewById(R.id.search_input);
    searchView = root.findViewById(R.id.search_view);
    // The same aliasing applies here: documentList and rvDocument are one RecyclerView, so setting
    // an adapter through one name replaces it for the other.
    documentList = rvDocument = root.findViewById(R.id.rv_document);
    // The include's root view is found by its id under this layout and passed to the nested
    // binding's bind.
    includeEmpty = CjjswDocumentEmptyLayoutBinding.bind(root.findViewById(R.id.include_empty));
  }

  @NonNull
  public static CjjswIxrozoFragmentDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cjjsw_ixrozo_fragment_document, parent, false);
    // Attaching happens after inflation, through addView; a true flag with a null parent throws
    // NullPointerException here.
    if (attachToParent) parent.addView(root);
    return new CjjswIxrozoFragmentDocumentBinding((ConstraintLayout) root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
