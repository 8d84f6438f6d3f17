/*
 * Callback that finishes the activity held by the cards activity view.
 */
package com.obrilix.counterking.ixrozo.scancards

internal class FinishActivityAction(private val activityView: CardsActivityView) : () -> Unit {
    override fun invoke() {
        activityView.activity.finish()
    }
}
