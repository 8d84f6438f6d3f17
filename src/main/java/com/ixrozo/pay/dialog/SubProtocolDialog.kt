/*
 * Bottom-anchored dialog fragment that shows renewal or purchase terms for a given product.
 * onCreateDialog configures the window, onCreateView inflates and checks the layout and stores a
 * binding, and onViewCreated then fills the message text from that binding. For subscription
 * products the two agreement names become tappable spans that call callbacks held by PayHelper;
 * for other products the text is plain, and a null product leaves the layout text untouched.
 */
package com.ixrozo.pay.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.base.subscribe.base.SubBaseProtocolDialog
import com.base.subscribe.bean.ProductEntity
import com.ixrozo.pay.PayHelper
import com.ixrozo.pay.R
import com.ixrozo.pay.databinding.DialogRenewalProtocolBinding
import com.ixrozo.pay.utils.LinkSpan

class SubProtocolDialog(private val productEntity: ProductEntity?) : SubBaseProtocolDialog() {


    /**
     * Holds the binding created in onCreateView; onViewCreated reads it and returns without
     * changes while it is null.
     */
    private  var binding: DialogRenewalProtocolBinding? =null


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            // Dims the content behind by 0.6, anchors the window at the bottom and gives it full
            // width, content height and the show_bottom_in_out animation style; the edited
            // attributes are written back so they take effect, and nothing is applied when there
            // is no window.
            window?.setDimAmount(0.6f)
            window?.setGravity(Gravity.BOTTOM)
            window?.attributes?.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
                windowAnimations = R.style.show_bottom_in_out
            }.also {
                window?.attributes = it
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_renewal_protocol, container, false)
        // The layout root must be a ConstraintLayout or this cast throws ClassCastException.
        val root = view as ConstraintLayout
        // Looks up every required child view; throws naming the first one that is missing
        var missingId = R.id.dialog_msg
        val dialogMsg = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId)
        if (dialogMsg != null) {
            missingId = R.id.sub_cancel
            if (ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) != null) {
                missingId = R.id.sub_confirm
                if (ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) != null) {
                    missingId = R.id.title
                    if (ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) != null) {
                        // Only dialogMsg and the root are kept; the cancel, confirm and title
                        // views are checked for presence only.
                        binding = DialogRenewalProtocolBinding(dialogMsg, root)
                        return root
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        productEntity?.let {
            val binding = binding ?: return
            val tvAgreeTips: AppCompatTextView = binding.dialogMsg ?: return
            if (it.isSubProduct) {
                //订阅商品
                val proServiceString =
                    getString(R.string.pay_string_app_protocol_vip_service)
                val renewalString =
                    getString(R.string.pay_string_app_protocol_renewal)
                val protocolTips: String =
                    getString(R.string.pay_str_member_notice_dialog_renewal, proServiceString, renewalString)
                val spannableString = SpannableString(protocolTips)
                // Both names are located by their first occurrence in the formatted text, so the
                // format string must contain them; indexOf returns -1 otherwise and setSpan would
                // reject the range. Example: if the service name starts at index 10 and is 6
                // characters long, its span covers 10 to 16.
                val proServiceStart = protocolTips.indexOf(proServiceString)
                val renewalStart = protocolTips.indexOf(renewalString)
                // Tapping either span invokes the matching PayHelper callback when one is
                // registered, and does nothing when it is null.
                val proServiceSpan = object : LinkSpan(ContextCompat.getColor(tvAgreeTips.context, R.color.pay_color_464749)) {
                    override fun onClick(view: View) {
                        PayHelper.vipServiceProtocolCallback?.invoke()
                    }
                }

                val proRenewalSpan = object : LinkSpan(ContextCompat.getColor(tvAgreeTips.context, R.color.pay_color_464749)) {
                    override fun onClick(view: View) {
                        PayHelper.renewalProtocolCallback?.invoke()
                    }
                }
                spannableString.setSpan(
                    proServiceSpan,
                    proServiceStart,
                    proServiceStart + proServiceString.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    proRenewalSpan,
                    renewalStart,
                    renewalStart + renewalString.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )


                tvAgreeTips.highlightColor =  ContextCompat.getColor(tvAgreeTips.context,R.color.colorTranslate)
                tvAgreeTips.text = spannableString
                // LinkMovementMethod lets the text view deliver taps to the spans; the highlight
                // colour set above replaces the default tint drawn on a tapped link.
                tvAgreeTips.movementMethod =LinkMovementMethod.getInstance()
            } else {
                //非订阅商品
                val proServiceString =
                    getString(R.string.pay_string_app_protocol_vip_service)
                // Non-subscription products get only the service name inserted into the text, with
                // no clickable spans.
                val renewalTips: String = getString(R.string.pay_str_member_notice_bottom_forever, proServiceString)
                tvAgreeTips.text = renewalTips
            }
        }
    }

}
