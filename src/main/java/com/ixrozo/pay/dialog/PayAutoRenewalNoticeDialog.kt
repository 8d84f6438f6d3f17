/*
 * Shows a blocking, full-width notice about automatic renewal whose message depends on whether
 * PaySdkManager reports Huawei pay support; the only way the user can close it is the confirm
 * button, which dismisses it.
 */
package com.ixrozo.pay.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import com.base.subscribe.PaySdkManager
import com.ixrozo.pay.R
import subscribe.sub.AutoRenewalNoticeBinder

class PayAutoRenewalNoticeDialog(context: Context) : Dialog(context, R.style.DialogTheme) {


    private val viewBinding by lazy(AutoRenewalNoticeBinder(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)

        // With both flags off, neither the back key nor a tap outside the window closes the
        // dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        if (PaySdkManager.isSupportHuaweiPay()) {
            //华为支付
            viewBinding.msg.text =
                viewBinding.root.context.getString(R.string.pay_str_auto_renewal_hua_wei_info)
        } else {
            viewBinding.msg.text =
                viewBinding.root.context.getString(R.string.pay_str_zfb_auto_sub_dialog_info)
        }
        window?.let {
            // The edited params are assigned back to the window so the full-width setting takes
            // effect.
            val lp = it.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            it.attributes = lp
        }

        viewBinding.confirm.setOnClickListener {

            dismiss()

        }

    }



    companion object {
        const val INITIAL_STATE = 0
    }

}
