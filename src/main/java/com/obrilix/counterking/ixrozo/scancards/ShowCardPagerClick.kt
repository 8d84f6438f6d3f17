package com.obrilix.counterking.ixrozo.scancards

import android.view.View

internal class ShowCardPagerClick(private val acwtivityView: CardsActivityView) : (View) -> Unit {
    override fun invoke(view: View) {
        // Restores the pager that HideCardPagerClick made invisible.
        acwtivityView.viewBinding.llExportOptions.visibility = View.VISIBLE
    }
}
