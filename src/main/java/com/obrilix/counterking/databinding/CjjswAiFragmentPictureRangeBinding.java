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
 * The distance page: the tip panel (b, close c, height h), the preview e, the shutter f with the shot hint g, the two mode buttons i and j, the texts d, k, l and the toolbar m.
 */
public final class CjjswAiFragmentPictureRangeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View b;

  @NonNull
  public final View c;

  @NonNull
  public final View f;

  @NonNull
  public final View h;

  @NonNull
  public final View i;

  @NonNull
  public final View j;

  @NonNull
  public final TextView d;

  @NonNull
  public final TextView k;

  @NonNull
  public final TextView l;

  @NonNull
  public final PreviewView e;

  @NonNull
  public final ImageView g;

  @NonNull
  public final AIToolBar m;

  private CjjswAiFragmentPictureRangeBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.b = rootView.findViewById(R.id.b);
    this.c = rootView.findViewById(R.id.c);
    this.f = rootView.findViewById(R.id.f);
    this.h = rootView.findViewById(R.id.h);
    this.i = rootView.findViewById(R.id.i);
    this.j = rootView.findViewById(R.id.j);
    this.d = rootView.findViewById(R.id.d);
    this.k = rootView.findViewById(R.id.k);
    this.l = rootView.findViewById(R.id.l);
    this.e = rootView.findViewById(R.id.e);
    this.g = rootView.findViewById(R.id.g);
    this.m = rootView.findViewById(R.id.m);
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
    View root = inflater.inflate(R.layout.cjjsw_ai_fragment_picture_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new CjjswAiFragmentPictureRangeBinding((ConstraintLayout) root);
  }
}
