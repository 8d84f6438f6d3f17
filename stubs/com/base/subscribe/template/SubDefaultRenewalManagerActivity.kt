/*
 * Replacement for the subscription framework's renewal manager screen (com.base.subscribe): the
 * signed-in user and the auto-renewing subscription, or a note that there is none (which is all the
 * billing stand-in ever has).
 */
package com.base.subscribe.template

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.base.subscribe.R
import com.tools.pay.PaySdk
import kotlinx.coroutines.launch

abstract class SubDefaultRenewalManagerActivity : FragmentActivity() {

    abstract fun onBindingLayout(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(onBindingLayout())
        findViewById<View>(R.id.sub_back)?.setOnClickListener { finish() }
        setUserInfo()
        lifecycleScope.launch {
            val onSubscribe = PaySdk.isOnSubscribe()
            findViewById<View>(R.id.sub_manager_empty)?.visibility = if (onSubscribe) View.GONE else View.VISIBLE
        }
    }

    open fun setUserInfo() {
        lifecycleScope.launch {
            val user = PaySdk.queryUser() ?: return@launch
            findViewById<TextView>(R.id.renewal_nick_name)?.text = user.nickName
            findViewById<View>(R.id.renewal_vip_badge)?.visibility = if (user.isVip) View.VISIBLE else View.GONE
        }
    }
}
