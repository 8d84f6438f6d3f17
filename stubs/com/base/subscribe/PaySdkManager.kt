/*
 * Stand-in for the maker's subscription framework (com.base.subscribe), billing part: no Huawei
 * pay, and no products to preload, as for a visitor who has not paid.
 */
package com.base.subscribe

object PaySdkManager {

    fun isSupportHuaweiPay(): Boolean = false

    /** Returns whether products were loaded for the page; the stand-in has none. */
    suspend fun perLoadProduct(page: String, channels: List<Int>): Boolean = false
}
