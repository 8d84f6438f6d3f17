package com.ixrozo.pay.utils

import com.ixrozo.pay.PayHelper

object NumberUtils {
    /**
     * Cents as text to yuan for the renewal texts: "19800" gives "198", "1250" gives "12.5".
     */
    fun formatPrice(cents: String): String = PayHelper.formatPrice(cents.toLong())
}
