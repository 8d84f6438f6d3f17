/*
 * Shows short toasts from any thread through UiRunner, with the text given directly or as a
 * resource id. Every variant ends in showToast(String).
 */
package com.talmevan.kitcommon.utils

import android.widget.Toast
import androidx.annotation.StringRes
import com.talmevan.kitcommon.manager.KitCommManager

fun showToast(message: String) {
    UiRunner.runOnUi { Toast.makeText(KitCommManager.getContext(), message, Toast.LENGTH_SHORT).show() }
}

/**
 * The resource is resolved on the calling thread. Only showing the toast moves to the main thread.
 */
fun showToast(@StringRes id: Int) = showToast(KitCommManager.getContext().getString(id))

@JvmName("showToastOf")
fun Int.showToast() = showToast(this)

fun showToastRes(@StringRes id: Int) = showToast(id)

fun showErrorToast(message: String) = showToast(message)
