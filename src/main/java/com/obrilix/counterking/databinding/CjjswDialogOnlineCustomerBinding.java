/*
 * Binds the customer-service dialog layout, whose root is a LinearLayout holding the phone number
 * text and the copy and dial texts. inflate builds the layout without a parent, and the
 * constructor resolves the three views by id once.
 */
package com.obrilix.counterking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.obrilix.counterking.R;

/**
 * Online customer-service dialog binding: the service number, copy and call.
 */
public final class CjjswDialogOnlineCustomerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView onlineTvPhone;

  @NonNull
  public final TextView onlineTvCopy;

  @NonNull
  public final TextView onlineTvDial;

  private CjjswDialogOnlineCustomerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.onlineTvPhone = rootView.findViewById(R.id.online_tv_phone);
    this.onlineTvCopy = rootView.findViewById(R.id.online_tv_copy);
    this.onlineTvDial = rootView.findViewById(R.id.online_tv_dial);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CjjswDialogOnlineCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from the XML until the dialog attaches it.
    // The cast needs the layout's top element to be a LinearLayout.
    View root = inflater.inflate(R.layout.cjjsw_dialog_online_customer, null, false);
    return new CjjswDialogOnlineCustomerBinding((LinearLayout) root);
  }
}
