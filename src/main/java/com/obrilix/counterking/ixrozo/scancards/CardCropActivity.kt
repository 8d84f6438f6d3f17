/*
 * Starts the card crop screen with "from" and "position" intent extras, builds its UI from
 * CardCropActivityView without a view model, and routes back presses to that view's quit dialog.
 */
package com.obrilix.counterking.ixrozo.scancards

import android.content.Intent
import androidx.lifecycle.ViewModel
import com.talmevan.kitcommon.base.ActivityView
import com.talmevan.kitcommon.base.BaseActivity

class CardCropActivity : BaseActivity() {
    companion object{
        const val DEFAULT_FROM = 0
        /**
         * Callers must pass position; from falls back to DEFAULT_FROM, which is 0.
         */
        fun launch(context: BaseActivity, from: Int = DEFAULT_FROM, position: Int) {
            val intent = Intent(context, CardCropActivity::class.java)
            intent.putExtra("from", from)
            intent.putExtra("position", position)
            context.startActivity(intent)
        }
    }
    override fun createViewModel() :ViewModel?{
        return null
    }

    override fun createActivityView(): ActivityView {
        return CardCropActivityView()
    }

    override fun onBackPressed() {
        (activityView as CardCropActivityView).let {
            it.mQuitDialog.show()
        }
    }
}
