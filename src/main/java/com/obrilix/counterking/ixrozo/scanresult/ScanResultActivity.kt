/*
 * Screen that shows a scan result, opened either with an image path and text or with a database
 * id. Each launcher sets is_form_document_list, and ScanResultView uses that flag to decide what
 * Back does.
 */
package com.obrilix.counterking.ixrozo.scanresult

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talmevan.kitcommon.base.ActivityView
import com.talmevan.kitcommon.base.BaseActivity

class ScanResultActivity : BaseActivity() {

    companion object {
        const val DEFAULT_MODE = 0

        /**
         * Sets the flag to false, so Back shows the cancel dialog.
         */
        fun startWithImage(
            activity: FragmentActivity,
            imgPath: String,
            text: String
        ) {
            val intent = Intent(activity, ScanResultActivity::class.java)
            intent.putExtra("img", imgPath)
            intent.putExtra("text", text)
            intent.putExtra("is_form_document_list", false)
            activity.startActivity(intent)
        }

        /**
         * Sets the flag to true, so Back simply closes the screen.
         */
        fun startFromDatabase(context: Context, id: Long?) {
            val intent = Intent(context, ScanResultActivity::class.java)
            intent.putExtra("db_id", id!!)
            intent.putExtra("is_form_document_list", true)
            context.startActivity(intent)
        }
    }

    override fun createActivityView(): ActivityView {
        return ScanResultView()
    }

    override fun createViewModel(): ViewModel =
        ViewModelProvider(this).get(ScanResultVM::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE blocks screenshots and hides the window's content on non-secure displays.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    /**
     * super is not called, so Back never runs the default close.
     */
    override fun onBackPressed() {
        val view = activityView as ScanResultView
        if (view.isFromDocumentList) {
            view.activity.finish()
            return
        }
        view.cancelDialog.value.show()
    }
}
