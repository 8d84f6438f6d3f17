package com.ixrozo.pay.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.ixrozo.pay.R

/**
 * A spinner over the screen while work runs.
 */
class LoadingProgressDialog(context: Context) : Dialog(context, R.style.PayCustomDialog) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_loading_progress)
    }
}
