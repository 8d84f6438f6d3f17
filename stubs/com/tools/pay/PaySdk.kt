/*
 * Stand-in for the maker's pay SDK (com.tools.pay), a billing service that is not rebuilt here.
 * It answers as for a visitor who has not paid: no user, not VIP, no functional plan.
 */
package com.tools.pay

import com.tools.pay.entity.FunctionalPlanGroup
import com.tools.pay.entity.User

object PaySdk {

    suspend fun queryUser(): User? = null

    suspend fun queryFunctionalPlanGroup(): FunctionalPlanGroup? = null

    fun isVip(): Boolean = false
}
