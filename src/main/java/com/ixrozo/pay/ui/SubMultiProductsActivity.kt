/*
 * start puts the plan's enum name in the intent, and onCreate maps it to one of three page
 * fragments. The hosted page calls updateUI to switch the loading and network-error overlays, and
 * a tap on the error overlay reloads that page. Back presses go to the page's exit flow when a
 * page is present.
 */
package com.ixrozo.pay.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.ixrozo.pay.R
import com.ixrozo.pay.base.ui.BaseActivity

/**
 * The paywall: hosts the page of the plan it is started with.
 */
class SubMultiProductsActivity : BaseActivity() {

    private val page: SubBaseCustomFragment?
        get() = supportFragmentManager.findFragmentById(R.id.subMultiProductsContainer) as? SubBaseCustomFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sub_multi_productes_layout)
        findViewById<View>(R.id.clNetError)!!.setOnClickListener { page?.loadData() }
        // Only on first creation: after a restore the fragment manager already holds the page, and
        // replacing it would reset its state.
        if (savedInstanceState == null) {
            // A missing extra fails on !!, and an unknown name fails valueOf. Both fall back to
            // PLAN_ONE, and NONE also lands on the first page in the when below.
            val plan = runCatching { PlanPageEnum.valueOf(intent.getStringExtra(KEY_PLAN_PAGE)!!) }
                .getOrDefault(PlanPageEnum.PLAN_ONE)
            val fragment = when (plan) {
                PlanPageEnum.PLAN_TWO -> SubMultiProducts2Fragment()
                PlanPageEnum.PLAN_THREE -> SubMultiProducts3Fragment()
                else -> SubMultiProductsFragment()
            }
            supportFragmentManager.beginTransaction().replace(R.id.subMultiProductsContainer, fragment).commit()
        }
    }

    fun updateUI(state: PageState) {
        findViewById<View>(R.id.subLoading)!!.visibility = if (state == PageLoading) View.VISIBLE else View.GONE
        findViewById<View>(R.id.clNetError)!!.visibility = if (state == PageNetError) View.VISIBLE else View.GONE
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        page?.exit() ?: super.onBackPressed()
    }

    companion object {
        const val KEY_PLAN_PAGE = "plan_page"

        fun start(context: Context, planPage: PlanPageEnum) {
            val intent = Intent(context, SubMultiProductsActivity::class.java)
                .putExtra(KEY_PLAN_PAGE, planPage.name)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
