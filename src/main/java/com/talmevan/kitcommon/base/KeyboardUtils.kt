/*
 * Shows and hides the soft keyboard and measures its height. addKeyboardListener and
 * removeKeyboardListener pair up on one window: the first registers a global-layout listener on
 * the content view and stores it under tag key -8, the second reads that tag to unregister it.
 * getDecorViewInvisibleHeight measures the strip the visible frame leaves uncovered, and
 * systemBarsHeight carries the system-bar part of that strip between calls.
 */
package com.talmevan.kitcommon.base

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.os.Build
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatEditText
import app.keyboard.KeyboardLayoutListener
import app.keyboard.SoftInputCallback
import com.talmevan.kitcommon.manager.KitCommManager
import com.talmevan.kitcommon.utils.ScreenUtil
import kotlin.math.abs

object KeyboardUtils {

    /**
     * Last gap judged to be system bars only; subtracted from larger gaps, and 0 until such a gap
     * is seen.
     */
    var systemBarsHeight: Int = 0

    /**
     * Listener for soft input changed.
     */
    interface OnSoftInputChangedListener

    /**
     * Show the soft input.
     *
     * @param editText The FocusEditText.
     * @param delay    The delay time in milliseconds.
     */
    fun showSoftInput(editText: AppCompatEditText?, delay: Int) {
        if (editText == null) return
        // Focus is requested before waiting and again when the delayed call re-enters with delay
        // 0.
        if (!editText.requestFocus()) {
            Log.w("ZooKeyboardUtils", "showSoftInput() can not get focus")
            return
        }
        if (delay > 0) {
            // Re-enters with delay 0, so the second pass reaches the else branch; e.g. delay 300
            // shows the keyboard about 300 ms later.
            editText.postDelayed({ showSoftInput(editText, 0) }, delay.toLong())
        } else {
            val imm = editText.context.applicationContext.getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    /**
     * Hide the soft input.
     *
     * @param view The view.
     */
    fun hideSoftInput(view: View?) {
        if (view == null) return
        val imm = view.context.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        // HIDE_NOT_ALWAYS leaves a keyboard up if it was shown with SHOW_FORCED.
        imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    /**
     * Add the soft input changed listener.
     *
     * @param window   The window.
     * @param listener The soft input changed listener.
     */
    fun addKeyboardListener(window: Window?, listener: SoftInputCallback?) {
        if (window == null) return
        if ((window.attributes.flags and WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) != 0) {
            //导致键盘计算不对
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
        //获取DecorView的子view
        val decorView = window.findViewById<FrameLayout>(android.R.id.content)!!
        // The baseline gap is measured once, before the listener is attached, and passed in a
        // one-element array.
        val heights = intArrayOf(getDecorViewInvisibleHeight(window))
        val keyboardLayoutListener = KeyboardLayoutListener(window, heights, listener, 0)
        decorView.viewTreeObserver.addOnGlobalLayoutListener(keyboardLayoutListener)
        //便于生命周期管理
        decorView.setTag(-8, keyboardLayoutListener)
    }

    /**
     * Remove the soft input changed listener.
     *
     * @param window The window.
     */
    fun removeKeyboardListener(window: Window?) {
        if (window == null) return
        // 取消FLAG_LAYOUT_NO_LIMITS设置
        if ((window.attributes.flags and WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) != 0) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }

        val decorView = window.findViewById<FrameLayout>(android.R.id.content)!!
        // Null when addKeyboardListener never ran on this window; the type check below then skips
        // removal.
        val keyboardLayoutListener = decorView.getTag(-8)


        if (keyboardLayoutListener is ViewTreeObserver.OnGlobalLayoutListener) {
            decorView.viewTreeObserver.removeOnGlobalLayoutListener(
                //将保存的监听取出并做移除操作
                keyboardLayoutListener
            )
        }
    }

    fun getDecorViewInvisibleHeight(window: Window?): Int {
        if (window == null) return 0
        val decorView = window.decorView
        val outRect = Rect()
        decorView.getWindowVisibleDisplayFrame(outRect)
        Log.d(
            "ZooKeyboardUtils",
            "getDecorViewInvisibleHeight: " + (decorView.bottom - outRect.bottom)
        )
        // The gap between the decor view's bottom and the visible frame's bottom, which the
        // keyboard or system bars cover; abs keeps it non-negative.
        var diff = abs(decorView.bottom - outRect.bottom)
        val context = KitCommManager.getContext()
        // With no context the nav-bar allowance is 0, so only the status bar height counts.
        val navBarHeight = if (context != null) {
            val wm =
                context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            getNavigationBarHeight(wm)
        } else {
            0
        }

        // E.g. nav bar 126 and status bar 63 give a limit of 189: a gap of 126 is stored and 0
        // returned, and a later gap of 900 returns 900 - 126 = 774.
        if (diff <= navBarHeight + ScreenUtil.getStatusBarHeight()) {
            systemBarsHeight = diff
            return 0
        }

        diff -= systemBarsHeight

        return diff
    }


    private fun getNavigationBarHeight(wm: WindowManager): Int {
        var height = 0
        // Below API 30 (R) the size comes from the system dimension resource, 0 if absent; from R
        // on it is the navigation inset, counted even while the bar is hidden.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            val resources = Resources.getSystem()
            val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
            //获取NavigationBar的高度
            if (resourceId > 0) {
                height += resources.getDimensionPixelSize(resourceId)
            }
        } else {
            val metrics = wm.currentWindowMetrics
            val insets = metrics.windowInsets
            val navigationInsets =
                insets.getInsetsIgnoringVisibility(WindowInsets.Type.navigationBars())
            // Only the bottom edge counts, so a navigation bar on a side gives 0.
            height = navigationInsets.bottom
            return height
        }
        return height
    }


}
