package subscribe.sub

import android.view.View
import androidx.core.content.a_2
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.module.product.dialog.VipExitDetainmentDialog

class VipPayClickListener(
    val dialog: VipExitDetainmentDialog,
    val product: ProductEntity
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Payment needs the agreement box checked; otherwise the member notice is shown. a_2.z
        // runs before clickPay.
        if (dialog.viewBinding.agreeCheckBox.isChecked) {
            val payChannel = dialog.getPayChannel(product)
            a_2.z("pay_click", "key", "XhReport", "event = pay_click", "pay_click")
            dialog.clickPay(product, payChannel)
        } else {
            dialog.showMemberNoticeDialog()
        }
    }
}
