package com.obrilix.counterking.ixrozo.scancards

import android.view.View

/**
 * A tap on the filter row only highlights the current card's filter again.
 */
internal class FilterClick(private val activityView: CardsActivityView) : (View) -> Unit {
    override fun invoke(view: View) {
        activityView.updateFilterSelection()
    }
}
