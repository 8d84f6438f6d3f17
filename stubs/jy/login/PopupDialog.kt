/*
 * Stand-in for the sign-in SDK's popup (jy.login): a notice with close and agree; agree runs
 * callback, both close it (through ui.dialog.PopupButtonListener).
 */
package jy.login

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import ui.dialog.PopupButtonListener

class PopupDialog(context: Context, private val notice: CharSequence) : Dialog(context) {
    var callback: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).also { it.text = notice })
            addView(Button(context).also {
                it.setText(android.R.string.cancel)
                it.setOnClickListener(PopupButtonListener(this@PopupDialog, 0))
            })
            addView(Button(context).also {
                it.setText(android.R.string.ok)
                it.setOnClickListener(PopupButtonListener(this@PopupDialog, 1))
            })
        })
    }
}
