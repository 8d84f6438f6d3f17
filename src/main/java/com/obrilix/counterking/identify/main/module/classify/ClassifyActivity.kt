/*
 * Opens the AI identify flow for one menu: start() puts the menu number into the intent, onCreate
 * sets the toolbar title from it and then loads the classify nav graph through showGraph.
 * showGraph hands the whole intent extras to the graph as its "bundle" argument, which is how
 * PictureTakeFragment later reads the menu back. RangeActivity reuses showGraph with its own
 * graph.
 */
package com.obrilix.counterking.identify.main.module.classify

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavArgument
import androidx.navigation.fragment.NavHostFragment
import com.obrilix.counterking.R
import com.obrilix.counterking.databinding.CjjswAiActivityClassifyBinding

/** Hosts the AI identify pages (take a photo, crop, result) for one menu. */
class ClassifyActivity : AppCompatActivity() {

    lateinit var binding: CjjswAiActivityClassifyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CjjswAiActivityClassifyBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        binding.toolBar.setup()
        binding.toolBar.setBackBtnImage(com.base.subscribe.R.drawable.icon_back_white)
        binding.toolBar.setTitleColor(getColor(com.base.subscribe.R.color.white2))
        // Menus 0, 3, 4 and 5 pick their own titles; a missing extra reads as 1 and, like 2 or any
        // other number, falls to the multi classify title.
        binding.toolBar.setTitle(when (intent.getIntExtra("menu", 1)) {
            0 -> com.base.subscribe.R.string.cjjsw_ai_object_classify
            3 -> com.base.subscribe.R.string.cjjsw_ai_animal_classify
            4 -> com.base.subscribe.R.string.cjjsw_ai_plant_classify
            5 -> com.base.subscribe.R.string.cjjsw_ai_dish_classify
            else -> R.string.cjjsw_ai_multi_classify
        })
        binding.toolBar.setBackListener { finish() }
        showGraph(this, com.base.subscribe.R.xml.cjjsw_ai_nav_classify)
    }

    companion object {
        fun start(context: Context, menu: Int) =
            context.startActivity(Intent(context, ClassifyActivity::class.java).putExtra("menu", menu))

        /**
         * Sets the nav graph [graphRes] (an XML resource) on the activity's host; the activity's
         * extras reach its pages as the graph's "bundle" argument.
         */
        fun showGraph(activity: AppCompatActivity, graphRes: Int) {
            // The layout must hold a NavHostFragment with id nav_host, or this cast throws.
            val navController = (activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController
            val graph = navController.navInflater.inflate(graphRes)
            // Added before the graph is set, so pages see it from the start; with no extras an
            // empty Bundle is used and readers fall back to their own defaults.
            graph.addArgument("bundle", NavArgument.Builder().setDefaultValue(activity.intent.extras ?: Bundle()).build())
            // Setting the graph opens its start destination.
            navController.graph = graph
        }
    }
}
