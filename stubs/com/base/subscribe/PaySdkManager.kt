/*
 * Stand-in for the maker's subscription framework (com.base.subscribe), billing part: no Huawei
 * pay, no products from a server, as for a visitor who has not paid.
 */
package com.base.subscribe

import android.app.Activity
import com.tools.pay.LoginListener
import com.tools.pay.PaySdk
import com.tools.pay.entity.Sku
import com.tools.pay.platform.loginHuawei

object PaySdkManager {

    fun isSupportHuaweiPay(): Boolean = false

    /** Returns whether products were loaded for the page; the stand-in has none. */
    suspend fun perLoadProduct(page: String, channels: List<Int>): Boolean = false

    /** The server's products of a page for the channels; the stand-in has none. */
    suspend fun queryProducts(page: String, channels: List<Int>): List<Sku> = emptyList()

    /** Hands the countdown tag of sku on page to callback: one countdown per page and product. */
    fun getTimerTag(sku: Sku, page: String, callback: (String) -> Unit) {
        callback("${page}_${sku.planId}_${sku.productId ?: sku.payChannel}")
    }

    fun loginHuaWei(activity: Activity, listener: LoginListener) = PaySdk.loginHuawei(activity, listener)

    /** Takes a test VIP off the account; the stand-in never grants one. */
    fun clearTestVip(done: () -> Unit) = done()
}
