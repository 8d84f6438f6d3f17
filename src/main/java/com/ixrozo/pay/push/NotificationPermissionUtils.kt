/*
 * A single helper that hands the app's package name to the system notification-settings screen.
 */
package com.ixrozo.pay.push

import android.content.Context
import android.content.Intent
import android.provider.Settings

object NotificationPermissionUtils {
    /** Opens the system page of this app's notification settings. */
    fun openNotificationSettings(context: Context) {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        // Outside an Activity, startActivity needs the new-task flag or the platform throws.
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
