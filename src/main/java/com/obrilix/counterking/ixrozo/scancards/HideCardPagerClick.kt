/*
 * Click handler that hides the export options panel, using INVISIBLE so it keeps its layout space.
 */
package com.obrilix.counterking.ixrozo.scancards

import android.view.View

internal class HideCardPagerClick(
    private val activityView: CardsActivityView
) : (View) -> Unit {

    override fun invoke(view: View) {
        activityView.viewBinding.llExportOptions.visibility = View.INVISIBLE
    }
}
