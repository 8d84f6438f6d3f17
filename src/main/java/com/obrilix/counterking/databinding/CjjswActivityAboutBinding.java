/*
 * Inflates the about layout without a parent and resolves its three child views by id in the
 * private constructor, so inflate is the only way to get an instance.
 */
package com.obrilix.counterking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.obrilix.counterking.R;

/**
 * About screen binding: back, the version line and the agreement links.
 */
public final class CjjswActivityAboutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView aboutIvBack;

  @NonNull
  public final TextView aboutTvVersion;

  @NonNull
  public final RecyclerView aboutRvLinks;

  private CjjswActivityAboutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.aboutIvBack = rootView.findViewById(R.id.about_iv_back);
    this.aboutTvVersion = rootView.findViewById(R.id.about_tv_version);
    this.aboutRvLinks = rootView.findViewById(R.id.about_rv_links);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CjjswActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, inflation produces no layout params for the root's own layout
    // attributes.
    View root = inflater.inflate(R.layout.cjjsw_activity_about, null, false);
    return new CjjswActivityAboutBinding((LinearLayout) root);
  }
}
