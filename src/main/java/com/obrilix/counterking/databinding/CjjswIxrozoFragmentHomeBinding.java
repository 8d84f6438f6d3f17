package com.obrilix.counterking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.obrilix.counterking.R;

/**
 * Home fragment binding. It exposes only the root ConstraintLayout.
 */
public final class CjjswIxrozoFragmentHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public CjjswIxrozoFragmentHomeBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootView;
  }

  @NonNull
  public static CjjswIxrozoFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cjjsw_ixrozo_fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new CjjswIxrozoFragmentHomeBinding((ConstraintLayout) root);
  }
}
