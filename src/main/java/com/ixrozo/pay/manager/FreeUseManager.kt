/*
 * Counts free uses for non-VIP users in shared preferences and shows a toast with the remaining
 * count.
 */
package com.ixrozo.pay.manager

import android.content.Context
import com.ixrozo.pay.PayHelper
import com.ixrozo.pay.R
import com.talmevan.kitcommon.utils.showToast
import sp.BaseSharedPrefs
import sp.FreeUseCountSp

object FreeUseManager {
    /**
     * 非VIP时记录免费使用的次数，并提示剩余次数
     */
    fun useFreeCount(){
        // VIP users are neither counted nor shown a toast.
        if(PayHelper.isVip()){return}
        val freeUseSp: BaseSharedPrefs = FreeUseCountSp
        // The preferences are opened on first use, so the count survives without prior setup.
        if(freeUseSp.prefs == null){
            freeUseSp.prefs = BaseSharedPrefs.application.getSharedPreferences("AppFreeUseCountSp", Context.MODE_PRIVATE)
        }
        val useNumbers = freeUseSp.prefs!!.getInt("key_free_count_num", 0) + 1
        if(freeUseSp.prefs == null){
            freeUseSp.prefs = BaseSharedPrefs.application.getSharedPreferences("AppFreeUseCountSp", Context.MODE_PRIVATE)
        }
        freeUseSp.prefs!!.edit().putInt("key_free_count_num", useNumbers).apply()
        // With an allowance of one, a stored count of 0 becomes 1, leaving max(0, 0) = 0, so the
        // finish message is shown.
        val leftNumbers = (1 - useNumbers).coerceAtLeast(0)
        // With no app context the new count is already saved, but no toast appears.
        val mContext = PayHelper.localConfig.app ?: return
        if(leftNumbers > 0){
            val message = mContext.getString(R.string.pay_str_free_remainder_count,leftNumbers)
            showToast(message)
        }else{
            val message = mContext.getString(R.string.pay_str_free_count_finish)
            showToast(message)
        }
    }
}
