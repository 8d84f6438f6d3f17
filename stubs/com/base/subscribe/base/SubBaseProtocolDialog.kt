/*
 * Replacement for the subscription framework's renewal-protocol dialog base (com.base.subscribe):
 * the user confirms (sub_confirm) or drops (sub_cancel) a subscription before paying.
 */
package com.base.subscribe.base

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.base.subscribe.R

abstract class SubBaseProtocolDialog : DialogFragment() {
    var onConfirm: (() -> Unit)? = null

    /** The decor is made here, so the size, gravity and animation a subclass sets on the window afterwards stay. */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply { window?.decorView }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.sub_confirm)?.setOnClickListener {
            dismiss()
            onConfirm?.invoke()
        }
        view.findViewById<View>(R.id.sub_cancel)?.setOnClickListener { dismiss() }
    }
}
