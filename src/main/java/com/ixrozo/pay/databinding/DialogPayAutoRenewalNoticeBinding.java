package com.ixrozo.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.ixrozo.pay.R;

public final class DialogPayAutoRenewalNoticeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvGetOfferContent;

  @NonNull
  public final TextView tvBuy;

  public DialogPayAutoRenewalNoticeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvGetOfferContent, @NonNull TextView tvBuy) {
    this.rootView = rootView;
    this.tvGetOfferContent = tvGetOfferContent;
    this.tvBuy = tvBuy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayAutoRenewalNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayAutoRenewalNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pay_auto_renewal_notice, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static DialogPayAutoRenewalNoticeBinding bind(@NonNull View root) {
    return new DialogPayAutoRenewalNoticeBinding((LinearLayout) root, root.findViewById(R.id.tvGetOfferContent), root.findViewById(R.id.tvBuy));
  }
}
