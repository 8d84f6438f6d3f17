/*
 * Binds the settings tab layout. It covers a customer-service entry with an unread-dot image, a
 * person-info block with avatar, nickname and login prompt, a VIP block with title, tag, time and
 * action texts, and the settings RecyclerView. inflate builds the view from
 * cjjsw_ixrozo_fragment_setting and attaches it to the parent only when asked. It then hands the
 * root to the constructor, which resolves all twelve child fields by id once.
 */
package com.obrilix.counterking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.obrilix.counterking.R;

/**
 * Settings tab binding: the user card, the VIP card, the customer-service entry with its unread
 * dot, and the settings list.
 */
public final class CjjswIxrozoFragmentSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This field is typed as a plain View, so only View methods such as click listeners and
   * visibility are reachable without a cast.
   */
  @NonNull
  public final View ivCustomerService;

  @NonNull
  public final ImageView ivUnreadDot;

  @NonNull
  public final ConstraintLayout clPersonInfo;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvClickLogin;

  @NonNull
  public final ConstraintLayout clVip;

  @NonNull
  public final TextView tvVipTitle;

  @NonNull
  public final ImageView ivVipTag;

  @NonNull
  public final TextView tvVipTime;

  @NonNull
  public final TextView tvVipAction;

  @NonNull
  public final RecyclerView rvSetting;

  private CjjswIxrozoFragmentSettingBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.ivCustomerService = rootView.findViewById(R.id.iv_customer_service);
    this.ivUnreadDot = rootView.findViewById(R.id.iv_unread_dot);
    this.clPersonInfo = rootView.findViewById(R.id.cl_person_info);
    this.ivAvatar = rootView.findViewById(R.id.iv_avatar);
    this.tvNickName = rootView.findViewById(R.id.tv_nick_name);
    this.tvClickLogin = rootView.findViewById(R.id.tv_click_login);
    this.clVip = rootView.findViewById(R.id.cl_vip);
    this.tvVipTitle = rootView.findViewById(R.id.tv_vip_title);
    this.ivVipTag = rootView.findViewById(R.id.iv_vip_tag);
    this.tvVipTime = rootView.findViewById(R.id.tv_vip_time);
    this.tvVipAction = rootView.findViewById(R.id.tv_vip_action);
    this.rvSetting = rootView.findViewById(R.id.rv_setting);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CjjswIxrozoFragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take layout params from the parent
    // type; the root is only added to the parent below.
    View root = inflater.inflate(R.layout.cjjsw_ixrozo_fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new CjjswIxrozoFragmentSettingBinding((ConstraintLayout) root);
  }
}
