package com.ixrozo.pay.push

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.tools.pay.PayPush

/**
 * Tells onUnReadChange the number of unread push messages each time the screen comes back.
 */
class MessageUnReadManager(private val activity: Activity) : DefaultLifecycleObserver {
    var onUnReadChange: ((Int) -> Unit)? = null

    override fun onResume(owner: LifecycleOwner) {
        onUnReadChange?.invoke(PayPush.unReadCount(activity))
    }
}
