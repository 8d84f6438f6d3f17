/*
 * Replacement for the subscription framework's view parts that its classes in subscribe.sub name:
 * the view bindings of the auto-renewal notice and feature item layouts, the banner page holder,
 * and the member notice's two agreement links (they open the pages PayHelper's callbacks open).
 */
package subscribe.sub

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.base.subscribe.module.product.dialog.MemberNoticeDialog
import com.ixrozo.pay.PayHelper
import com.ixrozo.pay.utils.LinkSpan

class AutoRenewalBinding(
    val root: ConstraintLayout, val confirm: AppCompatTextView, val content: LinearLayout,
    val msg: AppCompatTextView, val title: AppCompatTextView
)

class FeatureItemBinding(
    val rootView: LinearLayout, val image: AppCompatImageView, val container: LinearLayout, val text: AppCompatTextView
)

class BannerViewHolder(val binding: Binding) : RecyclerView.ViewHolder(binding.icon) {
    class Binding(val icon: ImageView)
}

class VipServiceClickSpan(val dialog: MemberNoticeDialog, color: Int) : LinkSpan(color) {
    override fun onClick(widget: View) {
        PayHelper.vipServiceProtocolCallback?.invoke()
    }
}

class RenewalClickSpan(val dialog: MemberNoticeDialog, color: Int) : LinkSpan(color) {
    override fun onClick(widget: View) {
        PayHelper.renewalProtocolCallback?.invoke()
    }
}
