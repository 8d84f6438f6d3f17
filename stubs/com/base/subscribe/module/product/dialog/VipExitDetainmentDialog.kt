/*
 * Replacement for the subscription framework's exit-detainment dialog (com.base.subscribe): offers
 * a product once more as the user leaves; paying needs its agreement box checked, else the member
 * notice shows (subscribe.sub.VipPayClickListener). The app's pages use their own retention dialogs.
 */
package com.base.subscribe.module.product.dialog

import android.app.Dialog
import android.widget.CheckBox
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.base.subscribe.bean.ProductEntity
import com.tools.pay.PaySdk
import kotlinx.coroutines.launch

class VipExitDetainmentDialog(
    private val activity: FragmentActivity, private val product: ProductEntity, private val linkColor: Int
) : Dialog(activity) {
    class Binding(val agreeCheckBox: CheckBox)

    val viewBinding = Binding(CheckBox(activity))

    fun getPayChannel(product: ProductEntity): Int = product.sku.payChannel

    fun clickPay(product: ProductEntity, payChannel: Int) {
        dismiss()
        activity.lifecycleScope.launch { PaySdk.pay(activity, product.sku, payChannel) }
    }

    fun showMemberNoticeDialog() =
        MemberNoticeDialog(product, linkColor).show(activity.supportFragmentManager, "member_notice")
}
