/*
 * Replacement for the subscription framework's single-product page (com.base.subscribe), on the
 * app's paywall page base: its agreement check and its pay call (sign-in, renewal protocol, then
 * the billing stand-in). The app's own paywall pages do not use it.
 */
package com.base.subscribe.module.product

import android.widget.ImageView
import com.ixrozo.pay.ui.SubBaseCustomFragment

abstract class SingleProductFragment : SubBaseCustomFragment() {
    class Binding(val agreementCheck: ImageView)

    var mBinding: Binding? = null

    fun goPay() = clickPay(curSelectedProduct)
}
