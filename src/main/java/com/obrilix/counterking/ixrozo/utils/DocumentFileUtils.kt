package com.obrilix.counterking.ixrozo.utils

import android.graphics.Bitmap
import com.obrilix.counterking.ixrozo.config.AppConfig
import com.obrilix.counterking.repository.db.DbManager
import com.obrilix.counterking.repository.db.entity.DataContentEntity
import com.obrilix.counterking.repository.db.entity.ScanDataEntity
import com.talmevan.kitcommon.log.LogHelper
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

/**
 * Stores documents: their images in the app's folders and their rows in t_data and t_info. A
 * document lists only with at least one t_info row.
 */
object DocumentFileUtils {
    private const val TAG = "DocumentFileUtils"

    /** The folder of a document type's files: 2 the PDFs, 3 the Excel tables. */
    @JvmStatic
    fun getDirName(type: Int): String = when (type) {
        2 -> "pdf"
        3 -> "table"
        else -> "image"
    }

    /**
     * Saves a text (type 1) document: copies its image into the app's image folder, then inserts
     * the t_data row and its one t_info row. Null if the image can't be copied or a row not
     * inserted.
     */
    suspend fun saveDocument(type: Int, entity: ScanDataEntity, imgPath: String): ScanDataEntity? {
        val copy = File(AppConfig.getImageDir(), "${System.currentTimeMillis()}_${File(imgPath).name}")
        if (!File(imgPath).isFile || !PoiHelper.saveStream(FileInputStream(imgPath), copy.absolutePath)) return null
        entity.imgPath = copy.absolutePath
        return insertWithContent(type, entity)
    }

    /** Saves a PDF (2) or table (3) document with thumb as its image; see saveDocument. */
    suspend fun saveScanData(type: Int, record: ScanDataEntity, thumb: String): ScanDataEntity? =
        saveDocument(type, record, thumb)

    /**
     * Saves the first image of a card (4) or ID card (5) document and inserts only its t_data
     * row; entity gets the image path, type, time and id in place. The caller inserts the pages.
     */
    suspend fun saveScanData(type: Int, bitmap: Bitmap, entity: ScanDataEntity): ScanDataEntity? {
        entity.imgPath = saveBitmap(bitmap) ?: return null
        entity.type = type
        entity.time = System.currentTimeMillis()
        val id = DbManager.getScanDataDao().insertEntity(entity) ?: return null
        if (id < 0) return null
        entity.id = id
        return entity
    }

    suspend fun saveScanBitmap(type: Int, bitmap: Bitmap, entity: ScanDataEntity): ScanDataEntity? =
        saveScanData(type, bitmap, entity)

    /** Saves one more page of parent: the image file and its t_info row. */
    fun saveDataContent(bitmap: Bitmap, parent: ScanDataEntity): DataContentEntity? {
        val content = DataContentEntity()
        content.imgPath = saveBitmap(bitmap) ?: return null
        content.content = ""
        content.parentId = parent.id
        content.time = System.currentTimeMillis()
        val id = DbManager.getDataContentDao().insert(content)
        if (id < 0) return null
        content.id = id
        return content
    }

    /** Copies a document's private "excel" or "pdf" file into Downloads under name. */
    fun exportFile(privatePath: String?, kind: String, name: String): UriWrapper? {
        if (privatePath.isNullOrEmpty() || !File(privatePath).exists()) return null
        val ips = FileInputStream(privatePath)
        return if (kind == "excel") PoiHelper.saveStreamToDownloads(ips, name)
        else PDFHelper.saveStreamToDownloads(ips, name)
    }

    private suspend fun insertWithContent(type: Int, entity: ScanDataEntity): ScanDataEntity? {
        entity.type = type
        entity.time = System.currentTimeMillis()
        val id = DbManager.getScanDataDao().insertEntity(entity) ?: return null
        if (id < 0) return null
        entity.id = id
        val content = DataContentEntity()
        content.parentId = id
        content.imgPath = entity.imgPath
        content.content = entity.content
        content.time = entity.time
        content.id = DbManager.getDataContentDao().insert(content)
        LogHelper.log(TAG, "saved document $id, content ${content.id}")
        return if (content.id < 0) null else entity
    }

    private fun saveBitmap(bitmap: Bitmap): String? {
        val file = File(AppConfig.getImageDir(), "${System.currentTimeMillis()}_${bitmap.hashCode()}.jpg")
        return try {
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
            file.absolutePath
        } catch (e: Exception) {
            LogHelper.log(TAG, "saveBitmap ${e.message}")
            null
        }
    }
}
