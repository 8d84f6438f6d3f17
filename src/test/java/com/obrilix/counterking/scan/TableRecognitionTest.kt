/*
 * Runs ScannerPreviewPageManager.scanTable on drawn pictures and checks what it hands back through
 * ScanTableListener. Answer records whichever callback fires, and the test reads it after the
 * blocking call returns. A ruled 2 × 2 table must come back as four single-span cells in row
 * order, each with its words and keyed by the MD5 of the Base64 string sent. A picture without
 * rules must come back with no table.
 */
package com.obrilix.counterking.scan

import com.obrilix.counterking.AppSDKInitializer
import com.obrilix.counterking.identify.main.api.response.TableResultResponse
import com.obrilix.counterking.identify.main.utils.Base64Util
import com.obrilix.counterking.ixrozo.scranner.ScanTableListener
import com.obrilix.counterking.ixrozo.scranner.ScannerPreviewPageManager
import com.obrilix.counterking.ixrozo.scranner.TableDataHolder
import com.talmevan.kitcommon.utils.Md5Utils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TableRecognitionTest {
    /**
     * Keeps the last values passed in; error stays null unless onError is called.
     */
    private class Answer : ScanTableListener {
        var table: TableResultResponse? = null
        var holder: TableDataHolder? = null
        var error: String? = null
        override fun onScanResult(tableData: TableResultResponse, holder: TableDataHolder) {
            table = tableData
            this.holder = holder
        }

        override fun onError(error: String) {
            this.error = error
        }
    }

    @Test
    fun aRuledTableComesBackCellByCellKeyedByTheImageMd5() {
        val base64 = Base64Util.bitmapToBase64(drawTable(listOf(listOf("red apple", "Count"), listOf("", "42"))))
        val answer = Answer()
        // runBlocking waits for scanTable to return, and the answer is read only after that.
        runBlocking { ScannerPreviewPageManager.scanTable(base64, answer) }

        val table = answer.table!!
        assertEquals(0, table.error_code)
        assertEquals(1, table.table_num)
        val cells = table.tables_result!![0].body
        // Cells come in row-major order: (0,0), (0,1), (1,0), (1,1).
        assertEquals(listOf(0 to 0, 0 to 1, 1 to 0, 1 to 1), cells.map { it.row_start to it.col_start })
        // Each cell spans one row and one column, so each end equals its start + 1.
        assertTrue(cells.all { it.row_end == it.row_start + 1 && it.col_end == it.col_start + 1 })
        assertEquals(listOf("red apple", "Count", "", "42"), cells.map { it.words })
        // The holder's key is the MD5 of the same Base64 string that was sent.
        assertEquals(Md5Utils.md5(base64), answer.holder!!.md5OfBase64)
        // After the request, AppSDKInitializer holds a non-empty access token.
        assertNotEquals("", AppSDKInitializer.ACCESS_TOKEN.accessToken)
    }

    @Test
    fun aPictureWithoutRulesHasNoTable() {
        val answer = Answer()
        runBlocking { ScannerPreviewPageManager.scanTable(Base64Util.bitmapToBase64(drawPage(listOf("no table here"))), answer) }
        // The !! requires the result callback, not onError, even when no table is found.
        assertEquals(0, answer.table!!.table_num)
    }
}
