/*
 * Binds the distance result page: a LinearLayout root with two TextViews for the distance and
 * height values and a control to measure again. inflate loads
 * R.layout.cjjsw_ai_fragment_range_result, adds it to a parent if asked, and builds the binding
 * directly from the root.
 */
package com.obrilix.counterking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.obrilix.counterking.R;

/**
 * The distance result: distance, height and measure again.
 */
public final class CjjswAiFragmentRangeResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvHeight;

  /**
   * btAgain is typed as View, so without a cast it offers only generic operations such as click
   * listeners and visibility.
   */
  @NonNull
  public final View btAgain;

  private CjjswAiFragmentRangeResultBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.tvDistance = rootView.findViewById(R.id.tv_distance);
    this.tvHeight = rootView.findViewById(R.id.tv_height);
    this.btAgain = rootView.findViewById(R.id.bt_again);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CjjswAiFragmentRangeResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CjjswAiFragmentRangeResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the binding wraps the page root and not the parent.
    View root = inflater.inflate(R.layout.cjjsw_ai_fragment_range_result, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return new CjjswAiFragmentRangeResultBinding((LinearLayout) root);
  }
}
