/*
 * Binds the AI camera page: a LinearLayout root holding a spacer, a FrameLayout preview container,
 * a CameraX PreviewView, and a bottom panel with album and shutter controls. inflate loads
 * R.layout.cjjsw_ai_fragment_picture_take, adds the root to a parent if asked, and the private
 * constructor resolves each child once by id. Only previewContainer and previewView keep concrete
 * types; the other fields are plain View, which is enough for visibility, sizing and click
 * handling.
 */
package com.obrilix.counterking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import com.obrilix.counterking.R;

/**
 * The AI camera page: the preview in its 4:3 container, the spare space above it and the bottom panel with album and shutter.
 */
public final class CjjswAiFragmentPictureTakeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View topElasticSpace;

  @NonNull
  public final FrameLayout previewContainer;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final View bottomPanel;

  @NonNull
  public final View tvAlbum;

  @NonNull
  public final View ivShutter;

  private CjjswAiFragmentPictureTakeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.topElasticSpace = rootView.findViewById(R.id.top_elastic_space);
    this.previewContainer = rootView.findViewById(R.id.preview_container);
    this.previewView = rootView.findViewById(R.id.preview_view);
    this.bottomPanel = rootView.findViewById(R.id.bottom_panel);
    this.tvAlbum = rootView.findViewById(R.id.tv_album);
    this.ivShutter = rootView.findViewById(R.id.iv_shutter);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CjjswAiFragmentPictureTakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CjjswAiFragmentPictureTakeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the binding wraps the page root and not the parent.
    View root = inflater.inflate(R.layout.cjjsw_ai_fragment_picture_take, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    // The cast requires the layout's root to be a LinearLayout.
    return new CjjswAiFragmentPictureTakeBinding((LinearLayout) root);
  }
}
