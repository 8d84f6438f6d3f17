/*
 * Hosts the cards screen, built by CardsActivityView with no view model; back presses finish it
 * during an export and otherwise show the view's cancel dialog.
 */
package com.obrilix.counterking.ixrozo.scancards

import androidx.lifecycle.ViewModel
import com.talmevan.kitcommon.base.ActivityView
import com.talmevan.kitcommon.base.BaseActivity

class CardsActivity : BaseActivity() {
    companion object{
        const val DEFAULT_FROM = 0
    }
    override fun createViewModel() :ViewModel?{
        return null
    }

    override fun createActivityView(): ActivityView {
        return CardsActivityView()
    }

    override fun onBackPressed() {
        val activityViewLocal  = activityView as CardsActivityView
        // While exporting, back leaves at once; otherwise the user must confirm first.
        if(activityViewLocal.exporting){
            activityViewLocal.activity.finish()
        }else{
            activityViewLocal.cancelDialog.let {
                it.show()
            }
        }
    }
}
