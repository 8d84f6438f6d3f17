/*
 * Filesystem helpers for the scanner: one deletes a file or a whole directory tree, and the other
 * builds a PNG output file under AppConfig.path, optionally inside a subfolder that it creates
 * when missing.
 */
package com.obrilix.counterking.ixrozo.scranner

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import com.obrilix.counterking.ixrozo.config.AppConfig
import java.io.File

object CameraFileUtils {
    /**
     * Recursively deletes a file, or a directory with everything in it.
     */
    fun deleteRecursively(file: File): Boolean {
        // A path that does not exist counts as already deleted, so the result is true.
        if (file.exists()) {
            return if (file.isFile) {
                file.delete()
            } else if (file.isDirectory) {
                val files = file.listFiles()
                // listFiles() can return null, for example on an I/O error; then only deleting the
                // directory itself is attempted.
                if (files != null) {
                    for (i in files.indices) {
                        // Stops at the first child that cannot be deleted, leaving the remaining
                        // children and the directory in place.
                        if (!deleteRecursively(files[i])) {
                            return false
                        }
                    }
                }
                file.delete()
            } else {
                false
            }
        } else {
            return true
        }
    }

    fun createOutputFile(context: Context?, fileName: String?, parentFileName: String?): File? {
        if (context == null || fileName == null) {
            return null
        }
        val dir = AppConfig.path
        // A configured path equal to "-1" is treated as unusable, so no file is built.
        if (TextUtils.equals("-1", dir)) {
            return null
        }
        var path: File
        if (parentFileName != null) {
            path = File(dir, parentFileName)
            if (!path.exists()) path.mkdirs()
        } else {
            path = File(dir)
        }
        // The extension is the PNG format name lowercased, so fileName "scan" becomes "scan.png".
        return File(
            path,
            StringBuilder(fileName).append(".")
                .append(Bitmap.CompressFormat.PNG.toString().lowercase())
                .toString()
        )
    }
}
