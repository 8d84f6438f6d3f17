/*
 * Crop-button handler: it calls ScanDataManager.releaseCrops, logs the current page, then launches
 * CardCropActivity with that page index as its last argument.
 */
package com.obrilix.counterking.ixrozo.scancards

import android.view.View
import com.talmevan.kitcommon.log.LogHelper

internal class OpenCropClick(
    private val activityView: CardsActivityView
) : (View) -> Unit {

    override fun invoke(view: View) {
        ScanDataManager.releaseCrops()
        LogHelper.d(activityView.logTag, "mPosition " + activityView.currentPage)
        CardCropActivity.launch(
            activityView.activity,
            1,
            activityView.currentPage
        )
    }
}
