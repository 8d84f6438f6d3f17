/*
 * Reuses the library's default renewal-manager screen with this module's layout, and keeps the
 * inherited user-info setup unchanged.
 */
package com.ixrozo.pay.sub

import com.base.subscribe.template.SubDefaultRenewalManagerActivity
import com.ixrozo.pay.R

class SubRenewalManagerActivity : SubDefaultRenewalManagerActivity() {
  override fun onBindingLayout(): Int {
    return R.layout.activity_sub_renewal_manager
  }

  override fun setUserInfo() {
    super.setUserInfo()
  }
}
