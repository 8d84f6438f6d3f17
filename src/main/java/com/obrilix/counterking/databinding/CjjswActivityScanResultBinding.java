/*
 * Gives the OCR result screen typed access to its views: the editable recognised text, a show-flag
 * row with its text and icon, the image, and the save, copy and to-PDF actions. inflate creates
 * the tree from R.layout.cjjsw_activity_scan_result with no parent and passes it to bind. bind
 * looks up each child by id and forwards the views by position to the public constructor. All
 * fields are final, so one binding keeps pointing at one inflated tree.
 */
package com.obrilix.counterking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.obrilix.counterking.R;

/**
 * View binding of the OCR result screen (layout cjjsw_activity_scan_result).
 */
public final class CjjswActivityScanResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llFileName;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final LinearLayout llShowFlag;

  @NonNull
  public final TextView tvShowFlag;

  @NonNull
  public final ImageView ivShowFlag;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * ivImage is looked up by the id ivscan, which lacks the result_ prefix that the other ids in
   * this binding share; renaming that id in the layout needs the same change in bind.
   */
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final LinearLayout llCopy;

  @NonNull
  public final LinearLayout lltoPdf;

  @NonNull
  public final LinearLayout bottomBar;

  /**
   * The views are stored as passed; bind is the caller shown here, and it takes every view from
   * the same root.
   */
  public CjjswActivityScanResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack,
      @NonNull LinearLayout llFileName,
      @NonNull TextView tvFileName,
      @NonNull EditText etContent,
      @NonNull LinearLayout llShowFlag,
      @NonNull TextView tvShowFlag,
      @NonNull ImageView ivShowFlag,
      @NonNull ConstraintLayout clContent,
      @NonNull ImageView ivImage,
      @NonNull TextView tvSave,
      @NonNull LinearLayout llCopy,
      @NonNull LinearLayout lltoPdf,
      @NonNull LinearLayout bottomBar) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llFileName = llFileName;
    this.tvFileName = tvFileName;
    this.etContent = etContent;
    this.llShowFlag = llShowFlag;
    this.tvShowFlag = tvShowFlag;
    this.ivShowFlag = ivShowFlag;
    this.clContent = clContent;
    this.ivImage = ivImage;
    this.tvSave = tvSave;
    this.llCopy = llCopy;
    this.lltoPdf = lltoPdf;
    this.bottomBar = bottomBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootView;
  }

  @NonNull
  public static CjjswActivityScanResultBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated with a null parent, so attaching getRoot() is left to the caller.
    return bind(inflater.inflate(R.layout.cjjsw_activity_scan_result, null, false));
  }

  @NonNull
  public static CjjswActivityScanResultBinding bind(@NonNull View root) {
    // The lookups must follow the constructor's parameter order. etContent is cast to EditText and
    // clContent to ConstraintLayout, so a view of another type under either id throws
    // ClassCastException.
    return new CjjswActivityScanResultBinding((ConstraintLayout) root,
        root.findViewById(R.id.result_iv_back),
        root.findViewById(R.id.result_ll_file_name),
        root.findViewById(R.id.result_tv_file_name),
        root.findViewById(R.id.result_et_content),
        root.findViewById(R.id.result_ll_show_flag),
        root.findViewById(R.id.result_tv_show_flag),
        root.findViewById(R.id.result_iv_show_flag),
        root.findViewById(R.id.result_cl_content),
        root.findViewById(R.id.ivscan),
        root.findViewById(R.id.result_tv_save),
        root.findViewById(R.id.result_ll_copy),
        root.findViewById(R.id.result_llto_pdf),
        root.findViewById(R.id.result_bottom_bar));
  }
}
