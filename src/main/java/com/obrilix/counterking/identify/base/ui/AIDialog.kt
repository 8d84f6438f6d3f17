package com.obrilix.counterking.identify.base.ui

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.FrameLayout

/**
 * A plain dialog whose content the caller adds to [container].
 */
class AIDialog(context: Context) : Dialog(context) {

    val container: FrameLayout? = FrameLayout(context)

    init {
        setContentView(container!!)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
