/*
 * Binds a media picker item: its ConstraintLayout root and the ImageView under media_image.
 */
package com.obrilix.counterking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obrilix.counterking.R;

public final class CjjswAiMediaPickerItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView mediaImage;

  public CjjswAiMediaPickerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mediaImage) {
    this.rootView = rootView;
    this.mediaImage = mediaImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootView;
  }

  @NonNull
  public static CjjswAiMediaPickerItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // parent is required and is always passed with attach false, so the root gets parent-derived
    // layout params but is never added here; the caller decides where it goes.
    View root = inflater.inflate(R.layout.cjjsw_ai_media_picker_item, parent, false);
    // The root cast requires a ConstraintLayout at the top of the layout.
    return new CjjswAiMediaPickerItemBinding((ConstraintLayout) root, root.findViewById(R.id.media_image));
  }
}
