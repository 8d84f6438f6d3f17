/*
 * Turns an amount in hundredths into a decimal string with trailing zeros dropped: 1200 gives
 * "12", 1250 gives "12.5", 1234 gives "12.34".
 */
@file:JvmName("SkuExternalKt")

package com.ixrozo.pay.bean

import java.util.Locale

fun Long.formatPrice(): String {
    // 先判断保留小数点第二位能不能整除100
    return if (this.toFloat() % 100 == 0f) {
        "${this / 100}"
    } else if (this.toFloat() % 10 == 0f) {
        "%.1f".format(Locale.ENGLISH, this.toFloat() / 100)
    } else {
        "%.2f".format(Locale.ENGLISH, this.toFloat() / 100)
    }
}
