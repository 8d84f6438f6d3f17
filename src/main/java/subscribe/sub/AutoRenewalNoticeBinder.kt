/*
 * Builds the auto-renewal notice binding. It inflates the dialog layout with the dialog's inflater
 * and no parent, then looks up the confirm, content, msg and title children in that order.
 */
package subscribe.sub

import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.base.subscribe.R
import com.ixrozo.pay.dialog.PayAutoRenewalNoticeDialog

class AutoRenewalNoticeBinder(val dialog: PayAutoRenewalNoticeDialog) : () -> AutoRenewalBinding {
    override fun invoke(): AutoRenewalBinding {
        val view = dialog.layoutInflater.inflate(R.layout.dialog_auto_renewal_notice, null, false)
        // id always holds the id being looked up, so after the first missing view the thrown
        // message names that view.
        var id = R.id.confirm
        val confirm = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
        if (confirm != null) {
            id = R.id.content
            val content = ViewBindings.findChildViewById<LinearLayout>(view, id)
            if (content != null) {
                id = R.id.msg
                val msg = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                if (msg != null) {
                    id = R.id.title
                    val title = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                    if (title != null) {
                        // The layout root must be a ConstraintLayout, or this cast throws.
                        return AutoRenewalBinding(view as ConstraintLayout, confirm, content, msg, title)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
