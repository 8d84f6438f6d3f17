/*
 * Holds the settings screen's subscription and user state, loaded from the pay helpers inside
 * viewModelScope so the work stops when the view model is cleared. queryIsOnSubscribe writes a
 * boolean to LiveData, while queryUserInfo publishes a success or failure Action to a StateFlow
 * that observers read through actionFlow. Each call starts a new coroutine, so with overlapping
 * calls whichever finishes last sets the value.
 */
package com.obrilix.counterking.ixrozo.setting

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixrozo.pay.PayHelper
import com.talmevan.kitcommon.log.LogHelper
import com.tools.pay.PaySdk
import com.tools.pay.entity.SubscribeInfo
import com.tools.pay.entity.User

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class IxrozoSettingVM : ViewModel() {

    sealed class Action {
        class QueryUserInfoFailedAction : Action()

        class QueryUserInfoSuccessAction(val userInfo: User?, val subscribeInfo: SubscribeInfo?) : Action() {
            /**
             * Creation time in milliseconds, cut down to Int; because equals compares it, two
             * results with the same user and subscription data still differ, so the StateFlow,
             * which drops equal values, emits them again.
             */
            val timestamp: Int = System.currentTimeMillis().toInt()
            override fun toString(): String {
                return "QueryUserInfoSuccessAction(userInfo=$userInfo, subscribeInfo=$subscribeInfo, time=${timestamp})"
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is QueryUserInfoSuccessAction) return false
                return userInfo == other.userInfo && subscribeInfo == other.subscribeInfo && timestamp == other.timestamp
            }

            override fun hashCode(): Int {
                var result = userInfo?.hashCode() ?: 0
                result = result * 31 + (subscribeInfo?.hashCode() ?: 0)
                return result * 31 + timestamp
            }
        }
    }

    /**
     * Starts at null, meaning no query has finished yet.
     */
    val actionState = MutableStateFlow<Action?>(null)
    val actionFlow = actionState.asStateFlow()

    val isOnSubscribe = MutableLiveData<Boolean>(false)
    fun queryIsOnSubscribe(){
        viewModelScope.launch {
            // A logged-out user counts as not subscribed, and the SDK is not asked.
            isOnSubscribe.value = if(PaySdk.isLogin()) {
                PaySdk.isOnSubscribe()
            } else{
                false
            }
        }
    }

    fun queryUserInfo(isForce: Boolean = false){
        viewModelScope.launch {
            try{
                val userInfo = PayHelper.queryUser()
                // A missing user counts as failure, and the subscription query is skipped.
                if(userInfo == null) {
                    actionState.value = Action.QueryUserInfoFailedAction()
                    return@launch
                }

                // A forced refresh passes 5 instead of 1 to querySubscribeInfo.
                val status: SubscribeInfo? = if(isForce){
                    PaySdk.querySubscribeInfo(5)
                }else{
                    PaySdk.querySubscribeInfo(1)
                }

                LogHelper.log("IxrozoSettingVM","refresh before:${userInfo}${status?.renewalStatus}")
                actionState.value = Action.QueryUserInfoSuccessAction(userInfo, status)
                LogHelper.log("IxrozoSettingVM","refresh after:${userInfo}${status?.renewalStatus}")
            }catch (e: Exception){
                actionState.value = Action.QueryUserInfoFailedAction()
            }
        }
    }
}
