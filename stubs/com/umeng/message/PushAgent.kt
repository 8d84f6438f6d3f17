/*
 * Stand-in for the push SDK (com.umeng.message): no push service is reached.
 */
package com.umeng.message

import android.content.Context

class PushAgent private constructor() {

    fun onAppStart() {}

    companion object {
        private val instance = PushAgent()

        @JvmStatic
        fun getInstance(context: Context): PushAgent = instance
    }
}
