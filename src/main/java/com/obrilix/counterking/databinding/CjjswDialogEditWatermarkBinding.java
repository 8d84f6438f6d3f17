/*
 * Binds the edit-watermark dialog layout: the text field with its clear icon, two sliders for
 * transparency and text size, cancel and confirm buttons, and six colour swatch views. Callers get
 * an instance from inflate, which creates the layout with no parent and passes its root to the
 * constructor, where each view is looked up once. getRoot returns that root for use as dialog
 * content.
 */
package com.obrilix.counterking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obrilix.counterking.R;

import java.util.Arrays;
import java.util.List;

public final class CjjswDialogEditWatermarkBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;
  @NonNull public final TextView tvTitle;
  @NonNull public final EditText etWatermark;
  @NonNull public final ImageView ivClear;
  @NonNull public final SeekBar sbTransparency;
  @NonNull public final SeekBar sbTextSize;
  @NonNull public final TextView btnCancel;
  @NonNull public final TextView btnConfirm;
  /** The six colour swatches, in order. */
  @NonNull public final List<View> colors;

  private CjjswDialogEditWatermarkBinding(@NonNull ConstraintLayout root) {
    rootView = root;
    tvTitle = root.findViewById(R.id.tv_title);
    etWatermark = root.findViewById(R.id.et_watermark);
    ivClear = root.findViewById(R.id.iv_clear);
    sbTransparency = root.findViewById(R.id.sb_transparency);
    sbTextSize = root.findViewById(R.id.sb_text_size);
    btnCancel = root.findViewById(R.id.btn_cancel);
    btnConfirm = root.findViewById(R.id.btn_confirm);
    // The list order follows the ids v_color_0 to v_color_5, so a swatch's position in colors
    // matches its id suffix. Arrays.asList gives a fixed-size list, so adding or removing a swatch
    // throws UnsupportedOperationException.
    colors = Arrays.asList(root.findViewById(R.id.v_color_0), root.findViewById(R.id.v_color_1),
        root.findViewById(R.id.v_color_2), root.findViewById(R.id.v_color_3),
        root.findViewById(R.id.v_color_4), root.findViewById(R.id.v_color_5));
  }

  @NonNull
  public static CjjswDialogEditWatermarkBinding inflate(@NonNull LayoutInflater inflater) {
    return new CjjswDialogEditWatermarkBinding(
        (ConstraintLayout) inflater.inflate(R.layout.cjjsw_dialog_edit_watermark, null, false));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
