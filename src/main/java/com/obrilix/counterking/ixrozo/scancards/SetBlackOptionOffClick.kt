package com.obrilix.counterking.ixrozo.scancards

import android.view.View

internal class SetBlackOptionOffClick(
    private val activityView: CardsActivityView
) : (View) -> Unit {

    override fun invoke(view: View) {
        activityView.mAdapter.cards[activityView.currentPage].useBlack = false
        // Only the current page is redrawn, then the filter selection is refreshed.
        activityView.mAdapter.notifyItemChanged(activityView.currentPage)
        activityView.updateFilterSelection()
    }
}
