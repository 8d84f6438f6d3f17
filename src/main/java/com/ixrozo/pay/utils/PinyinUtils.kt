package com.ixrozo.pay.utils

import net.sourceforge.pinyin4j.PinyinHelper

object PinyinUtils {

    /** The first pinyin letter of each Chinese character; other characters are kept as they are. */
    @JvmStatic
    fun getPinyinFirstLetters(text: String?): String {
        val sb = StringBuilder()
        text?.forEach { c ->
            val pinyin = PinyinHelper.toHanyuPinyinStringArray(c)?.firstOrNull()
            sb.append(if (pinyin.isNullOrEmpty()) c else pinyin[0])
        }
        return sb.toString()
    }
}
