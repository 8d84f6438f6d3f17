/*
 * Screen for scanning an image. start builds the launch Intent and opens it. The activity creates
 * its view and a ViewModel, and hands back presses to the view.
 */
package com.obrilix.counterking.ixrozo.scan

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talmevan.kitcommon.base.ActivityView
import com.talmevan.kitcommon.base.BaseActivity

class ScanImageActivity : BaseActivity() {

    companion object {

        const val DEFAULT_TYPE = 0

        fun start(
            context: Context,
            img: String,
            type: Int,
            dbId: Long,
            isDocumentList: Boolean
        ) {
            // The extras keys img, is_documentList, type and db_id must match the keys the
            // receiving side reads.
            val intent = Intent(context, ScanImageActivity::class.java)
            intent.putExtra("img", img)
            intent.putExtra("is_documentList", isDocumentList)
            intent.putExtra("type", type)
            intent.putExtra("db_id", dbId)
            context.startActivity(intent)
        }
    }

    override fun createActivityView(): ActivityView {
        return ScanImageActivityView()
    }

    override fun createViewModel(): ViewModel? {
        // Scoped to this activity, so the same ScanImageVM is returned across configuration
        // changes.
        return ViewModelProvider(this).get(ScanImageVM::class.java)
    }

    /**
     * Does not call super. activityView must be the ScanImageActivityView from createActivityView,
     * and handleBack decides what back does.
     */
    override fun onBackPressed() {
        (activityView as ScanImageActivityView).handleBack()
    }
}
