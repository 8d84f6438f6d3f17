package com.ixrozo.pay.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ixrozo.pay.R
import com.ixrozo.pay.base.ui.BaseActivity

/**
 * The paywall: hosts the page of the plan it is started with.
 */
class SubMultiProductsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sub_multi_productes_layout)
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
