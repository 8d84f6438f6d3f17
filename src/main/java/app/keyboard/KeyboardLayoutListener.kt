/*
 * Reacts to layout changes by measuring the hidden part of the window's decor view, taken as the
 * soft keyboard height. It hands that height to one of three screens, chosen by the callback's
 * screen id. The id 9 and id 10 dialogs log the height and drop input focus when it reaches zero.
 * Any other id moves a scan result bottom bar up by that height. The one-element array holds the
 * last height seen, so layout passes with no change do nothing.
 */
package app.keyboard

import android.view.ViewTreeObserver
import android.view.Window
import androidx.constraintlayout.widget.ConstraintLayout
import com.obrilix.counterking.ixrozo.dialog.EditWatermarkDialog
import com.obrilix.counterking.ixrozo.dialog.RenameDialog
import com.obrilix.counterking.ixrozo.scanresult.ScanResultView
import com.talmevan.kitcommon.base.KeyboardUtils
import com.talmevan.kitcommon.log.LogHelper

class KeyboardLayoutListener(private val window: Window,
                             private val lastHeight: IntArray,
                             private val listener: SoftInputCallback?,
                             private val action: Int) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        when (action) {
            0 -> {
                val callback = listener as SoftInputCallback
                val height = KeyboardUtils.getDecorViewInvisibleHeight(window)
                // Only a changed height is acted on; the array is updated after the screen handles
                // it, so the next equal value is skipped.
                if (lastHeight[0] != height) {
                    // the listener's id selects which screen reacts to the keyboard change
                    when (callback.screenId) {
                        9 -> {
                            val dialog = callback.screen as EditWatermarkDialog
                            LogHelper.log(dialog.logTag, "\u952e\u76d8 height = " + height)
                            if (height == 0) {
                                LogHelper.log(dialog.logTag, "\u952e\u76d8\u5173\u95ed")
                                dialog.binding.etWatermark.clearFocus()
                            }
                        }
                        10 -> {
                            val dialog = callback.screen as RenameDialog
                            LogHelper.log(dialog.logTag, "\u952e\u76d8 height = " + height)
                            if (height == 0) {
                                LogHelper.log(dialog.logTag, "\u952e\u76d8\u5173\u95ed")
                                dialog.binding.etName.clearFocus()
                            }
                        }
                        else -> {
                            val view = callback.screen as ScanResultView
                            val params = view.mViewBinding.bottomBar.layoutParams as ConstraintLayout.LayoutParams
                            // A margin equal to the keyboard height lifts the bar above it, and a
                            // height of 0 returns the bar to the bottom.
                            params.bottomMargin = height
                            view.mViewBinding.bottomBar.layoutParams = params
                        }
                    }
                    lastHeight[0] = height
                }
            }
        }
    }
}
