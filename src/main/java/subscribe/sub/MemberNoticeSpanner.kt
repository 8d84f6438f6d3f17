/*
 * Fills the member notice with the price, the product's renewal period and the two wrapped
 * protocol titles. It then makes each title a click span in the link color and shows the result in
 * the dialog's notice text.
 */
package subscribe.sub

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import androidx.core.content.ContextCompat
import com.base.subscribe.R
import com.base.subscribe.module.product.dialog.MemberNoticeDialog

class MemberNoticeSpanner(val dialog: MemberNoticeDialog) : (String) -> Unit {
    override fun invoke(price: String) {
        val vipService = "\u300a" + dialog.getString(R.string.string_protocol_vip_service) + "\u300b"
        val renewal = "\u300a" + dialog.getString(R.string.string_protocol_renewal) + "\u300b"
        val notice = dialog.context!!.getString(
            R.string.str_member_notice_bottom,
            price,
            dialog.product.renewalPeriod,
            vipService,
            renewal
        )
        val spannable = SpannableString(notice)
        // indexOf takes the first match, and the formatted string must contain both titles, since
        // a -1 start makes setSpan throw.
        val renewalIndex = notice.indexOf(renewal)
        val vipServiceIndex = notice.indexOf(vipService)
        val vipServiceSpan = VipServiceClickSpan(dialog, dialog.linkColor)
        spannable.setSpan(
            RenewalClickSpan(dialog, dialog.linkColor),
            renewalIndex,
            renewal.length + renewalIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            vipServiceSpan,
            vipServiceIndex,
            vipService.length + vipServiceIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // A transparent highlight hides the tap background on a link.
        dialog.viewBinding.noticeText.highlightColor =
            ContextCompat.getColor(dialog.context!!, R.color.transparent)
        dialog.viewBinding.noticeText.text = spannable
        // LinkMovementMethod is what passes taps on to the spans.
        dialog.viewBinding.noticeText.movementMethod = LinkMovementMethod.getInstance()
    }
}
