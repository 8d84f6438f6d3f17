/*
 * Types the card crop layout for its screen. The private constructor looks every child up by id
 * from the ConstraintLayout root, and bind is the one entry that builds an instance, reached
 * through both inflate overloads. The one-argument inflate has no parent and never attaches, so
 * the caller decides where the root goes.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.obrilix.counterking.R;
import com.obrilix.counterking.ixrozo.widget.PageNumberView;
import me.pqpo.smartcropperlib.view.CropImageView;

/**
 * Card crop editor: one page per card, crop toggle, delete and done; the hidden crop view crops cards that are not on screen.
 */
public final class CjjswActivityCardCropBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final PageNumberView pageNumberView;

  @NonNull
  public final LinearLayout llCrop;

  @NonNull
  public final TextView tvCrop;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final CropImageView cropImageView;

  /**
   * Every id is searched from the root, so views nested at any depth are found. An id absent from
   * the layout would leave its field null despite the annotation.
   */
  private CjjswActivityCardCropBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.ivBack = rootView.findViewById(R.id.card_iv_back);
    this.viewPager = rootView.findViewById(R.id.card_view_pager);
    this.pageNumberView = rootView.findViewById(R.id.card_page_number);
    this.llCrop = rootView.findViewById(R.id.card_ll_crop);
    this.tvCrop = rootView.findViewById(R.id.card_tv_crop);
    this.tvDelete = rootView.findViewById(R.id.card_tv_delete);
    this.tvDone = rootView.findViewById(R.id.card_tv_done);
    this.cropImageView = rootView.findViewById(R.id.card_crop_image_view);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CjjswActivityCardCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CjjswActivityCardCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach true would return the parent instead of the inflated view. Attaching
    // by hand afterwards lets the parent supply layout params while bind still gets the crop
    // layout root.
    View root = inflater.inflate(R.layout.cjjsw_activity_card_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CjjswActivityCardCropBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException for any view that is not a ConstraintLayout, such as a
    // child of this layout passed by mistake.
    return new CjjswActivityCardCropBinding((ConstraintLayout) rootView);
  }
}
