/*
 * Marks the agreement check selected when the fragment's binding exists, then calls goPay either
 * way.
 */
package subscribe.sub

import android.widget.ImageView
import com.base.subscribe.module.product.SingleProductFragment

class ProductPayAction(val fragment: SingleProductFragment) : () -> Unit {
    override fun invoke() {
        val agreementCheck: ImageView? = fragment.mBinding?.agreementCheck
        agreementCheck?.isSelected = true
        fragment.goPay()
    }
}
