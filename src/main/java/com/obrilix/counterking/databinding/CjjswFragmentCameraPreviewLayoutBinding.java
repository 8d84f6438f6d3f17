/*
 * Binds the camera preview fragment layout: a ConstraintLayout root plus one final field for each
 * child looked up by its camera_* id, covering panels, buttons, a CameraX PreviewView, Lottie
 * animations, ConstraintLayout groups, texts and images. inflate creates the view against an
 * optional parent, attaches it on request and hands it to bind, which performs every lookup and
 * passes the results positionally to the constructor. bind can equally wrap a view inflated
 * elsewhere, provided its root is a ConstraintLayout.
 */
package com.obrilix.counterking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.obrilix.counterking.R;
import com.obrilix.counterking.ixrozo.widget.PowerCameraIndicator;
import com.obrilix.counterking.ixrozo.widget.PowerCardMaskView;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.talmevan.kitcommon.widget.StatusBar;

public final class CjjswFragmentCameraPreviewLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Fields, constructor parameters and bind's lookups all run in the same order, but only the
   * constructor and bind order decides which view lands in which field, so a new view must be
   * added at matching positions in both.
   */
  @NonNull
  public final LinearLayout panelTop;

  /**
   * The seven AppCompatImageView buttons share one type, so swapping two of their ids in bind
   * still compiles and runs but wires the wrong button.
   */
  @NonNull
  public final AppCompatImageView flashButton;

  @NonNull
  public final AppCompatImageView switchCameraButton;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatImageView settingsButton;

  @NonNull
  public final LinearLayout bottomPanel;

  /**
   * A CameraX PreviewView, the androidx.camera view used to display a camera preview stream.
   */
  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final StatusBar statusBar;

  @NonNull
  public final TextView hintText;

  /**
   * scanAnimation, loadingAnimation and guideAnimation are all LottieAnimationView, each a
   * separate view that plays its own Lottie composition.
   */
  @NonNull
  public final LottieAnimationView scanAnimation;

  @NonNull
  public final PowerCardMaskView maskView;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final FrameLayout previewContainer;

  /**
   * A ConstraintLayout Group changes the visibility of every view it references, so resultGroup,
   * cardGroup, emptyGroup, guideGroup and groupPreBottom each show or hide a set of views with one
   * call.
   */
  @NonNull
  public final Group resultGroup;

  @NonNull
  public final Group cardGroup;

  @NonNull
  public final Group emptyGroup;

  /**
   * hintText, titleText, tipText, countText, resultText and tvImgCount are plain TextView fields,
   * so only bind's argument order keeps each one tied to its id.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final LottieAnimationView guideAnimation;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final FrameLayout overlayContainer;

  @NonNull
  public final AppCompatImageView albumButton;

  /**
   * ShapeableImageView, used here and for avatarImage, is the Material Components ImageView that
   * can clip its content to a shape.
   */
  @NonNull
  public final ShapeableImageView thumbnailImage;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatImageView helpButton;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final LinearLayout toolbarLayout;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final PowerCameraIndicator cameraIndicator;

  /**
   * Typed as plain View, so any widget under camera_divider is accepted; topElasticSpace is typed
   * the same way.
   */
  @NonNull
  public final View divider;

  /**
   * The view under each option id must be an AppCompatTextView at runtime, or the implicit cast of
   * findViewById's generic result throws ClassCastException in bind.
   */
  @NonNull
  public final AppCompatTextView optionOneText;

  @NonNull
  public final AppCompatTextView optionTwoText;

  @NonNull
  public final AppCompatTextView optionThreeText;

  @NonNull
  public final AppCompatTextView optionFourText;

  @NonNull
  public final FrameLayout flCardGuide;

  @NonNull
  public final Group guideGroup;

  @NonNull
  public final TextView tvImgCount;

  @NonNull
  public final Group groupPreBottom;

  @NonNull
  public final View topElasticSpace;

  /**
   * Stores each argument in the field of the same name; which view each argument carries is fixed
   * only by the position in which bind passes it.
   */
  public CjjswFragmentCameraPreviewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout panelTop, @NonNull AppCompatImageView flashButton,
      @NonNull AppCompatImageView switchCameraButton, @NonNull AppCompatImageView backButton,
      @NonNull AppCompatImageView settingsButton, @NonNull LinearLayout bottomPanel,
      @NonNull PreviewView previewView, @NonNull StatusBar statusBar, @NonNull TextView hintText,
      @NonNull LottieAnimationView scanAnimation, @NonNull PowerCardMaskView maskView,
      @NonNull LottieAnimationView loadingAnimation, @NonNull FrameLayout previewContainer,
      @NonNull Group resultGroup, @NonNull Group cardGroup, @NonNull Group emptyGroup,
      @NonNull TextView titleText, @NonNull ImageView coverImage,
      @NonNull LottieAnimationView guideAnimation, @NonNull TextView tipText,
      @NonNull TextView countText, @NonNull TextView resultText,
      @NonNull FrameLayout overlayContainer, @NonNull AppCompatImageView albumButton,
      @NonNull ShapeableImageView thumbnailImage, @NonNull AppCompatImageView closeButton,
      @NonNull AppCompatImageView helpButton, @NonNull ShapeableImageView avatarImage,
      @NonNull LinearLayout toolbarLayout, @NonNull LinearLayout actionLayout,
      @NonNull PowerCameraIndicator cameraIndicator, @NonNull View divider,
      @NonNull AppCompatTextView optionOneText, @NonNull AppCompatTextView optionTwoText,
      @NonNull AppCompatTextView optionThreeText, @NonNull AppCompatTextView optionFourText,
      @NonNull FrameLayout flCardGuide, @NonNull Group guideGroup, @NonNull TextView tvImgCount, @NonNull Group groupPreBottom, @NonNull View topElasticSpace) {
    this.rootView = rootView;
    this.panelTop = panelTop;
    this.flashButton = flashButton;
    this.switchCameraButton = switchCameraButton;
    this.backButton = backButton;
    this.settingsButton = settingsButton;
    this.bottomPanel = bottomPanel;
    this.previewView = previewView;
    this.statusBar = statusBar;
    this.hintText = hintText;
    this.scanAnimation = scanAnimation;
    this.maskView = maskView;
    this.loadingAnimation = loadingAnimation;
    this.previewContainer = previewContainer;
    this.resultGroup = resultGroup;
    this.cardGroup = cardGroup;
    this.emptyGroup = emptyGroup;
    this.titleText = titleText;
    this.coverImage = coverImage;
    this.guideAnimation = guideAnimation;
    this.tipText = tipText;
    this.countText = countText;
    this.resultText = resultText;
    this.overlayContainer = overlayContainer;
    this.albumButton = albumButton;
    this.thumbnailImage = thumbnailImage;
    this.closeButton = closeButton;
    this.helpButton = helpButton;
    this.avatarImage = avatarImage;
    this.toolbarLayout = toolbarLayout;
    this.actionLayout = actionLayout;
    this.cameraIndicator = cameraIndicator;
    this.divider = divider;
    this.optionOneText = optionOneText;
    this.optionTwoText = optionTwoText;
    this.optionThreeText = optionThreeText;
    this.optionFourText = optionFourText;
    this.flCardGuide = flCardGuide;
    this.guideGroup = guideGroup;
    this.tvImgCount = tvImgCount;
    this.groupPreBottom = groupPreBottom;
    this.topElasticSpace = topElasticSpace;
  }

  /**
   * Satisfies ViewBinding by returning the ConstraintLayout root given to the constructor.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return this.rootView;
  }

  @NonNull
  public static CjjswFragmentCameraPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-derived layout params; the
    // attach, if requested, happens only in the addView below.
    View root = inflater.inflate(R.layout.cjjsw_fragment_camera_preview_layout, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegating keeps every id lookup in bind, which serves both freshly inflated and existing
    // views.
    return bind(root);
  }

  @NonNull
  public static CjjswFragmentCameraPreviewLayoutBinding bind(@NonNull View root) {
    // Each findViewById result is implicitly cast to the matching constructor parameter type, so a
    // view of another class under one of these ids throws ClassCastException here; the root cast
    // likewise requires a ConstraintLayout.
    return new CjjswFragmentCameraPreviewLayoutBinding((ConstraintLayout) root,
        root.findViewById(R.id.camera_panel_top),
        root.findViewById(R.id.camera_flash_button),
        root.findViewById(R.id.camera_switch_camera_button),
        root.findViewById(R.id.camera_back_button),
        root.findViewById(R.id.camera_settings_button),
        root.findViewById(R.id.camera_bottom_panel),
        root.findViewById(R.id.camera_preview_view),
        root.findViewById(R.id.camera_status_bar),
        root.findViewById(R.id.camera_hint_text),
        root.findViewById(R.id.camera_scan_animation),
        root.findViewById(R.id.camera_mask_view),
        root.findViewById(R.id.camera_loading_animation),
        root.findViewById(R.id.camera_preview_container),
        root.findViewById(R.id.camera_result_group),
        root.findViewById(R.id.camera_card_group),
        root.findViewById(R.id.camera_empty_group),
        root.findViewById(R.id.camera_title_text),
        root.findViewById(R.id.camera_cover_image),
        root.findViewById(R.id.camera_guide_animation),
        root.findViewById(R.id.camera_tip_text),
        root.findViewById(R.id.camera_count_text),
        root.findViewById(R.id.camera_result_text),
        root.findViewById(R.id.camera_overlay_container),
        root.findViewById(R.id.camera_album_button),
        root.findViewById(R.id.camera_thumbnail_image),
        root.findViewById(R.id.camera_close_button),
        root.findViewById(R.id.camera_help_button),
        root.findViewById(R.id.camera_avatar_image),
        root.findViewById(R.id.camera_toolbar_layout),
        root.findViewById(R.id.camera_action_layout),
        root.findViewById(R.id.camera_indicator),
        root.findViewById(R.id.camera_divider),
        root.findViewById(R.id.camera_option_one_text),
        root.findViewById(R.id.camera_option_two_text),
        root.findViewById(R.id.camera_option_three_text),
        root.findViewById(R.id.camera_option_four_text),
        root.findViewById(R.id.camera_fl_card_guide),
        root.findViewById(R.id.camera_guide_group),
        root.findViewById(R.id.camera_tv_img_count),
        root.findViewById(R.id.camera_group_pre_bottom),
        root.findViewById(R.id.camera_top_elastic_space));
  }
}
