/*
 * Stand-in for the pay SDK's coroutine scope (com.tools.pay): background work that outlives screens.
 */
package com.tools.pay

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object PayScopes {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
}
