/*
 * Binds the loading fragment layout: a FrameLayout root and the ImageView found under
 * loading_image, inflated against an optional parent and attached only on request.
 */
package com.obrilix.counterking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obrilix.counterking.R;

public final class CjjswAiFragmentLoadingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView loadingImage;

  public CjjswAiFragmentLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView loadingImage) {
    this.rootView = rootView;
    this.loadingImage = loadingImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootView;
  }

  @NonNull
  public static CjjswAiFragmentLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; the attach happens in the addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.cjjsw_ai_fragment_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The cast requires the layout root to be a FrameLayout.
    return new CjjswAiFragmentLoadingBinding((FrameLayout) root, root.findViewById(R.id.loading_image));
  }
}
