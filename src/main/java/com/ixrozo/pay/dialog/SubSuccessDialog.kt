package com.ixrozo.pay.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.base.subscribe.base.SubBasePaySuccessDialog
import com.ixrozo.pay.R

/**
 * Shown once a payment went through; a tap anywhere closes it.
 */
class SubSuccessDialog : SubBasePaySuccessDialog() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_pay_success, container, false).apply {
            setOnClickListener { dismiss() }
        }
}
