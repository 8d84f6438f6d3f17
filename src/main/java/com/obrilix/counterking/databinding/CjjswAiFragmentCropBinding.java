/*
 * Binds the crop page: a photo crop view with its scan animation, an upgrade prompt under a blur
 * layer, and bottom buttons for retake, crop and scan. inflate loads
 * R.layout.cjjsw_ai_fragment_crop, adds the root to a parent if asked, and passes it to the
 * private constructor. The constructor resolves every child once by id and wraps the upgrade
 * prompt in its own CjjswLayoutUpgradeVipBinding. Many clickable elements are typed only as View,
 * so callers can set listeners and visibility, but anything type-specific needs a cast.
 */
package com.obrilix.counterking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.obrilix.counterking.R;
import eightbitlab.com.blurview.BlurView;
import me.pqpo.smartcropperlib.view.CropImageView;

/**
 * The crop page: the photo, its crop view and scan animation, the upgrade prompt with its blur, and the bottom buttons.
 */
public final class CjjswAiFragmentCropBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * ivBack is declared as View, not ImageView, so this field compiles whatever view type the
   * layout uses for the element.
   */
  @NonNull
  public final View ivBack;

  @NonNull
  public final View llReTakePhoto;

  @NonNull
  public final View llClipImg;

  @NonNull
  public final View tvScan;

  @NonNull
  public final View bottomBtnCover;

  @NonNull
  public final ImageView ivCrop;

  @NonNull
  public final ImageView ivReTakePhoto;

  @NonNull
  public final ImageView ivClipImg;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final LottieAnimationView lottieScan;

  @NonNull
  public final CjjswLayoutUpgradeVipBinding layoutUpgradeVip;

  @NonNull
  public final BlurView blurView;

  /**
   * flContent is typed as ViewGroup, so children can be added or removed without knowing the
   * concrete layout class.
   */
  @NonNull
  public final ViewGroup flContent;

  @NonNull
  public final TextView tvClipImg;

  @NonNull
  public final TextView tvReTakePhoto;

  private CjjswAiFragmentCropBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.ivBack = rootView.findViewById(R.id.iv_back);
    this.llReTakePhoto = rootView.findViewById(R.id.ll_re_take_photo);
    this.llClipImg = rootView.findViewById(R.id.ll_clip_img);
    this.tvScan = rootView.findViewById(R.id.tv_scan);
    this.bottomBtnCover = rootView.findViewById(R.id.bottom_btn_cover);
    this.ivCrop = rootView.findViewById(R.id.iv_crop);
    this.ivReTakePhoto = rootView.findViewById(R.id.iv_re_take_photo);
    this.ivClipImg = rootView.findViewById(R.id.iv_clip_img);
    this.cropImageView = rootView.findViewById(R.id.crop_image_view);
    this.lottieScan = rootView.findViewById(R.id.lottie_scan);
    // The nested binding is built from the view under layout_upgrade_vip, so that id must be
    // present in this layout.
    this.layoutUpgradeVip = CjjswLayoutUpgradeVipBinding.bind(rootView.findViewById(R.id.layout_upgrade_vip));
    this.blurView = rootView.findViewById(R.id.blur_view);
    this.flContent = rootView.findViewById(R.id.fl_content);
    this.tvClipImg = rootView.findViewById(R.id.tv_clip_img);
    this.tvReTakePhoto = rootView.findViewById(R.id.tv_re_take_photo);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CjjswAiFragmentCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CjjswAiFragmentCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added, so the returned binding wraps the page
    // root even when a parent is given.
    View root = inflater.inflate(R.layout.cjjsw_ai_fragment_crop, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return new CjjswAiFragmentCropBinding((ConstraintLayout) root);
  }
}
