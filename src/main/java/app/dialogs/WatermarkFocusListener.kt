/*
 * When the watermark field gains focus while empty, fills it with the dialog's default text, then
 * puts the cursor at the end of the text. Only id 0 acts, and losing focus is only logged.
 */
package app.dialogs

import android.view.View

import com.obrilix.counterking.ixrozo.dialog.EditWatermarkDialog
import com.talmevan.kitcommon.log.LogHelper

class WatermarkFocusListener(
    val target: Any?,
    val id: Int,
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        when (id) {
            0 -> {
        val dialog = target as EditWatermarkDialog
        LogHelper.log(dialog.logTag, "hasFocus ".plus(hasFocus))
        if (hasFocus) {
            if (dialog.binding.etWatermark.getText()?.length == 0) {
                dialog.binding.etWatermark.setText(dialog.defaultText)
            }
            dialog.binding.etWatermark.setSelection(dialog.binding.etWatermark.getText()?.length ?: 0)
        }
            }
        }
    }
}
