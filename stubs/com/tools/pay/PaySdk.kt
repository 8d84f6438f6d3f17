/*
 * Stand-in for the maker's pay SDK (com.tools.pay), a billing service that is not rebuilt here.
 * It answers as for a visitor who has not paid: not VIP, no subscription, no functional plan, and
 * every purchase ends unpaid. Sign-in (PhoneLoginHelper stand-in) only puts a local user who is not
 * VIP here; signing out takes it away, leaving a visitor.
 */
package com.tools.pay

import android.app.Activity
import com.google.gson.JsonObject
import com.google.gson.Gson
import com.tools.pay.entity.FunctionalPlanGroup
import com.tools.pay.entity.Sku
import com.tools.pay.entity.SubscribeInfo
import com.tools.pay.entity.User

object PaySdk {

    /** The locally signed-in user, never VIP; null while signed out. */
    internal var localUser: User? = null

    internal fun signIn(nickName: String) {
        localUser = Gson().fromJson(JsonObject().apply { addProperty("nickName", nickName) }, User::class.java)
    }

    internal fun signOut() {
        localUser = null
    }

    fun isLogin(): Boolean = localUser != null

    /** The signed-in user, or while signed out a visitor: no name, not VIP. */
    suspend fun queryUser(): User? = localUser ?: User()

    suspend fun queryFunctionalPlanGroup(): FunctionalPlanGroup? = null

    suspend fun isOnSubscribe(): Boolean = false

    suspend fun querySubscribeInfo(payChannel: Int): SubscribeInfo? = null

    fun isVip(): Boolean = false

    /** Starts a purchase of sku; returns whether it was paid, which here it never is. */
    suspend fun pay(activity: Activity, sku: Sku, payChannel: Int): Boolean = false
}
