/*
 * Stand-in for the sign-in SDK's confirm dialog (jy.login): a message with cancel and confirm;
 * confirm runs callback, both close it (through ui.dialog.DialogButtonListener).
 */
package jy.login

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import ui.dialog.DialogButtonListener

class ConfirmDialog(context: Context, private val message: CharSequence) : Dialog(context) {
    var callback: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).also { it.text = message })
            addView(Button(context).also {
                it.setText(android.R.string.cancel)
                it.setOnClickListener(DialogButtonListener(this@ConfirmDialog, 0))
            })
            addView(Button(context).also {
                it.setText(android.R.string.ok)
                it.setOnClickListener(DialogButtonListener(this@ConfirmDialog, 1))
            })
        })
    }
}
