package subscribe.sub

import android.view.View
import com.base.subscribe.bean.ProductEntity
import com.ixrozo.pay.PayHelper
import com.base.subscribe.module.product.dialog.VipExitDetainmentDialog

class VipPayClickListener(
    val dialog: VipExitDetainmentDialog,
    val product: ProductEntity
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Payment needs the agreement box checked; otherwise the member notice is shown. The
        // pay_click report runs before clickPay.
        if (dialog.viewBinding.agreeCheckBox.isChecked) {
            val payChannel = dialog.getPayChannel(product)
            PayHelper.trackCallback?.invoke("pay_click", "key", "pay_click", 0)
            dialog.clickPay(product, payChannel)
        } else {
            dialog.showMemberNoticeDialog()
        }
    }
}
