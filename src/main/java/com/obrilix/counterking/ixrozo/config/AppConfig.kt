package com.obrilix.counterking.ixrozo.config

import com.talmevan.kitcommon.manager.KitCommManager
import java.io.File

/**
 * Where the app keeps its files: everything under the app's private files folder, caches under
 * its cache folder.
 */
object AppConfig {

    /** The folder of captured and cropped images. */
    @JvmStatic
    val path: String get() = getImageDir()

    @JvmStatic
    fun appDir(): String = KitCommManager.getContext().filesDir.absolutePath

    @JvmStatic
    fun getAppDirPath(): String = appDir()

    /** The image folder, created if missing, with a trailing separator. */
    @JvmStatic
    fun getImageDir(): String = getStoragePath("image") + File.separator

    /** A folder under the app's files folder, created if missing. */
    @JvmStatic
    fun getStoragePath(dir: String): String = File(appDir(), dir).also { it.mkdirs() }.absolutePath

    /** A folder under the app's cache folder, created if missing. */
    @JvmStatic
    fun getCacheDir(dir: String): String =
        File(KitCommManager.getContext().cacheDir, dir).also { it.mkdirs() }.absolutePath
}
