/*
 * Replacement for the subscription framework's pay-success dialog base (com.base.subscribe): tells
 * the paywall when the user has closed it.
 */
package com.base.subscribe.base

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment

abstract class SubBasePaySuccessDialog : DialogFragment() {
    var onClosed: (() -> Unit)? = null

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onClosed?.invoke()
    }
}
