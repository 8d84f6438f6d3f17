/*
 * Click handler that makes the export options panel visible again.
 */
package com.obrilix.counterking.ixrozo.scancards

import android.view.View

internal class ShowCardPagerClick(private val activityView: CardsActivityView) : (View) -> Unit {
    override fun invoke(view: View) {
        activityView.viewBinding.llExportOptions.visibility = View.VISIBLE
    }
}
