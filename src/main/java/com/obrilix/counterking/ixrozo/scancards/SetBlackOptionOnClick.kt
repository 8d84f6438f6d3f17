/*
 * Sets useBlack on the current page's card alone, rebinds just that adapter item, then calls
 * updateFilterSelection.
 */
package com.obrilix.counterking.ixrozo.scancards

import android.view.View

internal class SetBlackOptionOnClick(
    private val activityView: CardsActivityView
) : (View) -> Unit {

    override fun invoke(view: View) {
        // currentPage must be a valid index into cards, or this throws.
        activityView.adapter.cards[activityView.currentPage].useBlack = true
        activityView.adapter.notifyItemChanged(activityView.currentPage)
        activityView.updateFilterSelection()
    }
}
