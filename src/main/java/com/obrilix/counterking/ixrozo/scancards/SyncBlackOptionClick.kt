/*
 * Copies the current page's useBlack value to every card, then refreshes the whole adapter because
 * any item may change.
 */
package com.obrilix.counterking.ixrozo.scancards

import android.view.View

internal class SyncBlackOptionClick(
    private val activityView: CardsActivityView
) : (View) -> Unit {

    override fun invoke(view: View) {
        // For example, if the current card has useBlack true, every card ends with true, whatever
        // it held before.
        val enabled = activityView.adapter.cards[activityView.currentPage].useBlack
        activityView.adapter.cards.forEach { card ->
            card.useBlack = enabled
        }
        activityView.adapter.notifyDataSetChanged()
    }
}
