package com.obrilix.counterking.ixrozo.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import com.obrilix.counterking.R

/**
 * Tells why a permission is asked, at the top of the screen while the system asks for it.
 * [afterShowListener] runs once the dialog shows, and makes the request; its callbacks dismiss
 * the dialog.
 */
class KitPermissionDecCommonDialog(
    context: Context,
    @StringRes titleRes: Int,
    @StringRes descRes: Int
) : Dialog(context) {

    interface AfterShowListener {
        fun onAfterShow(dialog: KitPermissionDecCommonDialog)
    }

    var afterShowListener: AfterShowListener? = null

    init {
        setContentView(R.layout.cjjsw_dialog_permission_dec)
        setCancelable(false)
        findViewById<TextView>(R.id.tv_title)!!.setText(titleRes)
        findViewById<TextView>(R.id.tv_message)!!.setText(descRes)
        window?.apply {
            setGravity(Gravity.TOP)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun show() {
        super.show()
        afterShowListener?.onAfterShow(this)
    }
}
