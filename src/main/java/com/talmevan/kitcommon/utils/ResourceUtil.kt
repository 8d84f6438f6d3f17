/*
 * Looks up string resources through the application context held by KitCommManager, formatting
 * them with any arguments given. The two other names call getString.
 */
package com.talmevan.kitcommon.utils

import androidx.annotation.StringRes
import com.talmevan.kitcommon.manager.KitCommManager

object ResourceUtil {

    /**
     * The spread passes args as format arguments. With none, the plain string comes back.
     */
    fun getString(@StringRes id: Int, vararg args: Any?): String =
        KitCommManager.getContext().getString(id, *args)

    fun formatString(@StringRes id: Int, vararg args: Any?): String = getString(id, *args)

    fun getFormatString(@StringRes id: Int, vararg args: Any?): String = getString(id, *args)
}
