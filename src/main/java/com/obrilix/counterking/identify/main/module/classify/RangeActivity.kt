/*
 * Hosts the distance flow with no toolbar and no menu; it loads the range nav graph through
 * ClassifyActivity.showGraph, which sets an empty "bundle" argument because start() adds no
 * extras.
 */
package com.obrilix.counterking.identify.main.module.classify

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.obrilix.counterking.databinding.CjjswAiActivityRangeBinding

/** Hosts the distance pages (the shots, then the result). */
class RangeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(CjjswAiActivityRangeBinding.inflate(layoutInflater, null, false).root)
        ClassifyActivity.showGraph(this, com.base.subscribe.R.xml.cjjsw_ai_nav_range)
    }

    companion object {
        fun start(context: Context) = context.startActivity(Intent(context, RangeActivity::class.java))
    }
}
