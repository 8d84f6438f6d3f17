/*
 * Binds a classify result page: a photo, a count text, a result text and a plant help control, all
 * under a LinearLayout root. inflate loads R.layout.cjjsw_ai_fragment_result, adds it to a parent
 * if asked, and passes the root to the private constructor, which resolves each child once by id.
 */
package com.obrilix.counterking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.obrilix.counterking.R;

/**
 * A classify result: the photo, how many were found, the list and the plant help button.
 */
public final class CjjswAiFragmentResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvResult;

  /**
   * btPlantHelp is typed as View, so without a cast it offers only generic operations such as
   * click listeners and visibility.
   */
  @NonNull
  public final View btPlantHelp;

  private CjjswAiFragmentResultBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.ivPhoto = rootView.findViewById(R.id.iv_photo);
    this.tvCount = rootView.findViewById(R.id.tv_count);
    this.tvResult = rootView.findViewById(R.id.tv_result);
    this.btPlantHelp = rootView.findViewById(R.id.bt_plant_help);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CjjswAiFragmentResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CjjswAiFragmentResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the binding wraps the page root even when a parent is
    // given.
    View root = inflater.inflate(R.layout.cjjsw_ai_fragment_result, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return new CjjswAiFragmentResultBinding((LinearLayout) root);
  }
}
