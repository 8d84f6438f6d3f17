/*
 * Holds the scan screen's views: the crop view, the result image, the bottom buttons, the file
 * name, a nested upgrade prompt with its blur layers, and a Lottie scan animation. inflate builds
 * the layout from R.layout.cjjsw_activity_scan_image with no parent and passes it to bind. bind
 * looks up each child by id and feeds them all, in parameter order, to the public constructor. The
 * upgrade prompt is wrapped in its own CjjswLayoutUpgradeVipBinding, so its children are reached
 * through layoutUnlock and not through this class.
 */
package com.obrilix.counterking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.obrilix.counterking.R;
import eightbitlab.com.blurview.BlurView;
import me.pqpo.smartcropperlib.view.CropImageView;

/**
 * View binding of the scan screen (layout cjjsw_activity_scan_image).
 */
public final class CjjswActivityScanImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final ImageView ivCrop;

  @NonNull
  public final ImageView resultImageView;

  @NonNull
  public final LinearLayout llReTakePhoto;

  @NonNull
  public final ImageView ivReTakePhoto;

  @NonNull
  public final TextView tvReTakePhoto;

  @NonNull
  public final LinearLayout llClipImg;

  @NonNull
  public final ImageView ivClipImg;

  @NonNull
  public final TextView tvClipImg;

  @NonNull
  public final LinearLayout llFileName;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvScan;

  @NonNull
  public final View bottomBtnCover;

  /**
   * This field is a nested binding, not a plain view; bind creates it from the view whose id is
   * scan_layout_unlock.
   */
  @NonNull
  public final CjjswLayoutUpgradeVipBinding layoutUnlock;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final FrameLayout blurRoot;

  @NonNull
  public final LottieAnimationView scanAnimationView;

  /**
   * The constructor takes views that are already resolved, so it accepts views from any source;
   * bind is the path that ties every argument to one inflated tree.
   */
  public CjjswActivityScanImageBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView ivBack,
      @NonNull CropImageView cropImageView,
      @NonNull ImageView ivCrop,
      @NonNull ImageView resultImageView,
      @NonNull LinearLayout llReTakePhoto,
      @NonNull ImageView ivReTakePhoto,
      @NonNull TextView tvReTakePhoto,
      @NonNull LinearLayout llClipImg,
      @NonNull ImageView ivClipImg,
      @NonNull TextView tvClipImg,
      @NonNull LinearLayout llFileName,
      @NonNull TextView tvFileName,
      @NonNull TextView tvScan,
      @NonNull View bottomBtnCover,
      @NonNull CjjswLayoutUpgradeVipBinding layoutUnlock,
      @NonNull BlurView blurView,
      @NonNull FrameLayout blurRoot,
      @NonNull LottieAnimationView scanAnimationView) {
    this.rootLayout = rootLayout;
    this.ivBack = ivBack;
    this.cropImageView = cropImageView;
    this.ivCrop = ivCrop;
    this.resultImageView = resultImageView;
    this.llReTakePhoto = llReTakePhoto;
    this.ivReTakePhoto = ivReTakePhoto;
    this.tvReTakePhoto = tvReTakePhoto;
    this.llClipImg = llClipImg;
    this.ivClipImg = ivClipImg;
    this.tvClipImg = tvClipImg;
    this.llFileName = llFileName;
    this.tvFileName = tvFileName;
    this.tvScan = tvScan;
    this.bottomBtnCover = bottomBtnCover;
    this.layoutUnlock = layoutUnlock;
    this.blurView = blurView;
    this.blurRoot = blurRoot;
    this.scanAnimationView = scanAnimationView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootLayout;
  }

  @NonNull
  public static CjjswActivityScanImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the caller attaches getRoot() itself, for example through
    // setContentView.
    return bind(inflater.inflate(R.layout.cjjsw_activity_scan_image, null, false));
  }

  @NonNull
  public static CjjswActivityScanImageBinding bind(@NonNull View root) {
    // Arguments are passed by position, so the lookups must follow the constructor's parameter
    // order. Swapping two lookups of the same type, such as scan_iv_crop and
    // scan_result_image_view (both ImageView), would still compile but would bind the wrong views.
    return new CjjswActivityScanImageBinding((ConstraintLayout) root,
        root.findViewById(R.id.scan_iv_back),
        root.findViewById(R.id.scan_crop_image_view),
        root.findViewById(R.id.scan_iv_crop),
        root.findViewById(R.id.scan_result_image_view),
        root.findViewById(R.id.scan_ll_re_take_photo),
        root.findViewById(R.id.scan_iv_re_take_photo),
        root.findViewById(R.id.scan_tv_re_take_photo),
        root.findViewById(R.id.scan_ll_clip_img),
        root.findViewById(R.id.scan_iv_clip_img),
        root.findViewById(R.id.scan_tv_clip_img),
        root.findViewById(R.id.scan_ll_file_name),
        root.findViewById(R.id.scan_tv_file_name),
        root.findViewById(R.id.scan_tv_scan),
        root.findViewById(R.id.scan_bottom_btn_cover),
        CjjswLayoutUpgradeVipBinding.bind(root.findViewById(R.id.scan_layout_unlock)),
        root.findViewById(R.id.scan_blur_view),
        root.findViewById(R.id.scan_blur_root),
        root.findViewById(R.id.scan_animation_view));
  }
}
