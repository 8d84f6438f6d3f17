/*
 * Binds the distance page's ConstraintLayout: a tip panel with its texts, height button and close,
 * a CameraX PreviewView, a shutter with a shot guide and an aim tip, two mode buttons, and an
 * AIToolBar. inflate loads R.layout.cjjsw_ai_fragment_picture_range, adds it to a parent if asked,
 * and calls the private constructor. The constructor looks up each child once and keeps it in a
 * final field. Clickable elements are typed as View and the texts as TextView, so callers can
 * change text without casting.
 */
package com.obrilix.counterking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.obrilix.counterking.R;
import com.obrilix.counterking.identify.base.ui.AIToolBar;

/**
 * The distance page: the tip panel (its texts, the height button and close), the preview, the
 * shutter with the shot guide and the aim tip above, the two mode buttons and the toolbar.
 */
public final class CjjswAiFragmentPictureRangeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View tipPanel;

  @NonNull
  public final View ivCloseTip;

  @NonNull
  public final View ivShutter;

  @NonNull
  public final View tvHeight;

  @NonNull
  public final View tvOnGround;

  @NonNull
  public final View tvOffGround;

  @NonNull
  public final TextView tvSameHeightTip;

  @NonNull
  public final TextView tvHeightTip;

  @NonNull
  public final TextView tvAimTip;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final ImageView ivShotGuide;

  @NonNull
  public final AIToolBar toolBar;

  private CjjswAiFragmentPictureRangeBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    // The lookups do not follow field order. Each field depends only on its own id, so reordering
    // these lines changes nothing, but changing an id binds the field to a different view.
    this.tipPanel = rootView.findViewById(R.id.b);
    this.ivCloseTip = rootView.findViewById(R.id.c);
    this.ivShutter = rootView.findViewById(R.id.f);
    this.tvHeight = rootView.findViewById(R.id.h);
    this.tvOnGround = rootView.findViewById(R.id.i);
    this.tvOffGround = rootView.findViewById(R.id.j);
    this.tvSameHeightTip = rootView.findViewById(R.id.d);
    this.tvHeightTip = rootView.findViewById(R.id.k);
    this.tvAimTip = rootView.findViewById(R.id.l);
    // The view under this id must be a PreviewView, or the assignment throws ClassCastException.
    this.previewView = rootView.findViewById(R.id.e);
    this.ivShotGuide = rootView.findViewById(R.id.g);
    this.toolBar = rootView.findViewById(R.id.m);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CjjswAiFragmentPictureRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CjjswAiFragmentPictureRangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the binding keeps the page root even when a parent is
    // given.
    View root = inflater.inflate(R.layout.cjjsw_ai_fragment_picture_range, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return new CjjswAiFragmentPictureRangeBinding((ConstraintLayout) root);
  }
}
