/*
 * Stand-in for the pay SDK's Huawei platform part (com.tools.pay.platform): there is no Huawei
 * account or pay service on this host, so sign-in fails and no product is on a Huawei trial.
 */
package com.tools.pay.platform

import android.app.Activity
import com.tools.pay.LoginListener
import com.tools.pay.PaySdk
import com.tools.pay.entity.Sku

fun PaySdk.loginHuawei(activity: Activity, listener: LoginListener) {
    listener.onStart()
    listener.onError(-1, "no_hms", "Huawei sign-in is not available")
}

fun Sku.isHuaweiOnTrial(): Boolean = payChannel == 5 && subProductInfo?.subSpecialPriceMicros?.let { it > 0 } == true
