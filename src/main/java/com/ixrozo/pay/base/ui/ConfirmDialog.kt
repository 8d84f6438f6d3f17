/*
 * A confirm/cancel dialog on a transparent background. Each button calls its optional callback
 * with the dialog and then always dismisses it.
 */
package com.ixrozo.pay.base.ui

import android.app.Dialog
import android.content.Context
import com.ixrozo.pay.R
import com.ixrozo.pay.databinding.PayLayoutConfirmDialogBinding

class ConfirmDialog(context: Context) : Dialog(context) {

    val binding by lazy { PayLayoutConfirmDialogBinding.inflate(layoutInflater) }

    companion object {
        const val DEFAULT_CODE = 0
    }

    init {
        window
                ?.setBackgroundDrawableResource(R.color.colorTranslate)
        setContentView(
                binding.root
        )
        binding.tvConfirm.setOnClickListener {
            onConfirmListener?.invoke(this)
            dismiss()
        }
        binding.tvCancel.setOnClickListener {
            onCancelListener?.invoke(this)
            dismiss()
        }
    }

    /**
     * The callbacks are read when a button is clicked, so setting them after construction still
     * takes effect.
     */
    var onCancelListener: ((ConfirmDialog) -> Unit)? = null
    var onConfirmListener: ((ConfirmDialog) -> Unit)? = null

}
