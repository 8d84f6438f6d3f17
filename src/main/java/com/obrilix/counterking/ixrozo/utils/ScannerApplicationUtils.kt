/*
 * Reaches the system through a context: it opens this app's settings page, and it reads string
 * resources through the context from KitCommManager.
 */
package com.obrilix.counterking.ixrozo.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.annotation.StringRes
import com.talmevan.kitcommon.manager.KitCommManager

object ScannerApplicationUtils {

    /** Opens this app's page in the system settings; nothing without a context. */
    @JvmStatic
    fun openAppSettings(context: Context?) {
        context ?: return
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.fromParts("package", context.packageName, null))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity start this screen.
        context.startActivity(intent)
    }

    @JvmStatic
    fun getString(@StringRes id: Int): String = KitCommManager.getContext().getString(id)
}
