/*
 * Chooses the payment channel code from what the pay SDK reports.
 */
package com.ixrozo.pay.manager

import com.base.subscribe.PaySdkManager

object AppPayChannelManager {
    /**
     * 获取对应的支付方式
     */
    fun getPayChannel() : Int{
        return if(PaySdkManager.isSupportHuaweiPay()){
            5
        }else 1
    }
}
