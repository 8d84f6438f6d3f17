/*
 * Stand-in for the pay SDK's platform check (com.tools.pay): no Huawei pay on this host.
 */
package com.tools.pay.utils

object PayUtils {
    fun isSupportHuaweiPay(): Boolean = false
}
