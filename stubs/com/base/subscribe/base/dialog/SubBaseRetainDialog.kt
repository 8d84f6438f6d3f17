/*
 * Replacement for the subscription framework's exit-retain dialog base (com.base.subscribe): shown
 * instead of closing the paywall; onPay buys the product it offers.
 */
package com.base.subscribe.base.dialog

import android.app.Dialog
import android.content.Context

abstract class SubBaseRetainDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {
    var onPay: (() -> Unit)? = null
    var onGiveUp: (() -> Unit)? = null
}
