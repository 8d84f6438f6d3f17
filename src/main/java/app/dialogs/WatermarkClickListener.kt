/*
 * Handles every button in the watermark editing dialog, chosen by id. Confirm builds a
 * ScannerWaterMarkerConfig from the dialog's transparency, color hex, slider text size and entered
 * text, hands it to the confirm callback and then dismisses. The other ids cancel, clear the text
 * or select one of six colors by index.
 */
package app.dialogs

import android.graphics.Color
import android.view.View

import com.obrilix.counterking.R
import com.obrilix.counterking.ixrozo.dialog.EditWatermarkDialog
import com.obrilix.counterking.ixrozo.widget.ScannerWaterMarkerConfig
import com.talmevan.kitcommon.log.LogHelper
import com.talmevan.kitcommon.utils.DimensionUtil
import com.talmevan.kitcommon.utils.showToast


class WatermarkClickListener(
    val dialog: EditWatermarkDialog,
    val id: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (id) {
            0 -> {
                dialog.binding.etWatermark.clearFocus()
                dialog.dismiss()
            }
            1 -> {
                // Empty text blocks confirm with a toast and leaves the dialog open.
                if (dialog.binding.etWatermark.getText().length == 0) {
                    showToast(R.string.content_is_empty)
                } else {
                    dialog.binding.etWatermark.clearFocus()
                        // Transparency percent as a two-digit hex alpha prefix.
                    var hexString = Integer.toString((((dialog.transparency * 255) / 100.0).toInt()), 16)
                    // Example: transparency 50 gives 127.5, truncated to 127, which is hex 7f;
                    // transparency 5 gives 12, hex c, padded to 0c so the alpha is always two
                    // digits.
                    hexString = hexString.padStart(2, '0')
                    val colorString = "#" + hexString + dialog.colorHex
                    val logTag = dialog.logTag
                    var sb: StringBuilder = StringBuilder()
                    LogHelper.log(logTag, sb.append("trans ").append(hexString).append(" color ").append(colorString).append(" ").toString())
                    val textSizeValue = dialog.textSizeValue
                    val minTextSize = dialog.minTextSize
                    sb = StringBuilder()
                    // Logs the same size formula used below, truncated to an Int before dp
                    // conversion; e.g. value 50 of maxProgress 100 with sizes 10 to 30 gives 20.
                    LogHelper.log(logTag, sb.append("mTextSizeValue ").append(textSizeValue).append(" textSize ").append(((textSizeValue * 1.0) / dialog.maxProgress * (dialog.maxTextSize - minTextSize) + minTextSize).toInt()).toString())
                    // Color.parseColor throws IllegalArgumentException if the combined string is
                    // not a color it accepts.
                    val parseColor = Color.parseColor(colorString)
                    // Maps the slider value onto the min..max text size range.
                    val textSize = DimensionUtil.dpToPx(((dialog.textSizeValue * 1.0 / dialog.maxProgress * (dialog.maxTextSize - minTextSize) + minTextSize).toInt()))
                    val list = ArrayList<String>()
                    LogHelper.log(logTag, " getEtText() ".plus(dialog.binding.etWatermark.getText().toString()))
                    list.add(dialog.binding.etWatermark.getText().toString())
                    // The entered text becomes the config's single list entry.
                    val scannerWaterMarkerConfig = ScannerWaterMarkerConfig(parseColor, textSize, list, 4)
                    val callback = dialog.onConfirm
                    if (callback != null) {
                        callback.invoke(scannerWaterMarkerConfig)
                    }
                    // Dismissal comes after the callback has received the config.
                    dialog.dismiss()
                }
            }
            2 -> {
                dialog.binding.etWatermark.setText("")
            }
            // Ids 3 through 7 select colors 0 to 4, and any other unmatched id, including
            // negatives, selects color 5.
            3 -> {
                dialog.selectColor(0)
            }
            4 -> {
                dialog.selectColor(1)
            }
            5 -> {
                dialog.selectColor(2)
            }
            6 -> {
                dialog.selectColor(3)
            }
            7 -> {
                dialog.selectColor(4)
            }
            else -> {
                dialog.selectColor(5)
            }
        }
    }
}
