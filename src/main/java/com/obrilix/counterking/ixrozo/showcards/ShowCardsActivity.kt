/*
 * Plugs into BaseActivity by returning a new ShowCardsActivityView as its view and null as its
 * ViewModel; initialState is a constant 0.
 */
package com.obrilix.counterking.ixrozo.showcards

import androidx.lifecycle.ViewModel

import com.talmevan.kitcommon.base.ActivityView
import com.talmevan.kitcommon.base.BaseActivity

class ShowCardsActivity : BaseActivity() {

    companion object{
        const val initialState = 0
    }

    override fun createViewModel(): ViewModel? = null


    override fun createActivityView(): ActivityView? {
        return ShowCardsActivityView()
    }
}
