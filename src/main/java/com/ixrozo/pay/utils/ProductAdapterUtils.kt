package com.ixrozo.pay.utils

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.TextView
import com.ixrozo.pay.R
import com.ixrozo.pay.view.DrawableFontTextView
import com.talmevan.kitcommon.manager.KitCommManager
import java.text.DecimalFormat

object ProductAdapterUtils {


    /**
     * The pulse of the last view passed to pulse(); a new view gets its own.
     */
    private var pulseAnimator: AnimatorSet? = null

    /***
     * 价格从起始值（分）动画变化到目标值（分）
     */
    fun animatePriceReduce(
        priceTextView: TextView?,
        fromPrice: Long,
        toPrice: Long,
        prefixSize: Int,
        suffixSize: Int
    ) {
        // Cents become whole units as Float, e.g. 1999 -> 19.99, and the animation runs between
        // these values.
        val startPrice = fromPrice / 100.0f
        val endPrice = toPrice / 100.0f
        val priceAnim = ValueAnimator.ofFloat(startPrice, endPrice)
        priceAnim.duration = 500

        // 目标价格去掉末尾的 0 之后的小数位数
        val endText = endPrice.toString()
        val dotIndex = endText.indexOf('.')
        // Counts decimals up to the last non-zero digit: 19.9 prints as "19.9" and gives 1, while
        // 20.0 prints as "20.0" and gives 0.
        val decimalCount = if (dotIndex != -1) {
            val decimals = endText.substring(dotIndex + 1)
            if (decimals.isNotEmpty()) decimals.indexOfLast { it != '0' } + 1 else 0
        } else 0

        val formatter = DecimalFormat("0")
        val moneySymbol = KitCommManager.getContext().getString(R.string.pay_str_sub_money_symbol)

        // Each frame is rendered with the whole-number "0" format; the exact decimals are set only
        // once the animation ends.
        priceAnim.addUpdateListener {
            priceTextView?.text =
                buildPriceSpannable(moneySymbol + formatter.format(it.animatedValue), moneySymbol, prefixSize, suffixSize, 12)
        }
        priceAnim.addListener(object : Animator.AnimatorListener {
            // The final format has exactly decimalCount places, e.g. 2 gives "0.00".
            private val pattern =
                if (decimalCount > 0) "0." + "0".repeat(decimalCount.coerceAtLeast(0)) else "0"

            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                var text: String = DecimalFormat(pattern).format(endPrice)
                if (text.contains(".")) {
                    // Trims trailing zeros after the point, e.g. "19.90" -> "19.9" and "20.00" ->
                    // "20.0", which the next step turns into "20".
                    text = text.replace("(\\.\\d*?[1-9])0+$".toRegex(), "$1").replace("(\\.0+)0+$".toRegex(), "$1")
                    if (text.endsWith(".0")) {
                        text = text.removeSuffix(".0")
                    }
                }
                val priceText = StringBuilder().append(moneySymbol).append(text).toString()
                priceTextView?.text = buildPriceSpannable(priceText, moneySymbol, prefixSize, suffixSize, 12)
                priceAnim.cancel()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        priceAnim.start()
    }

    /**
     * 循环缩放动画
     * @param tvSwitch
     */
    fun pulse(tvSwitch: DrawableFontTextView?) {
        if (tvSwitch == null) return
        val scaleX = ObjectAnimator.ofFloat(
            tvSwitch, "scaleX", 1f, 1.05f, 1f, 1.04f
        )
        val scaleY = ObjectAnimator.ofFloat(
            tvSwitch, "scaleY", 1f, 1.05f, 1f, 1.03f
        )

        // A set still running on an earlier view stops, and the new view gets its own set.
        pulseAnimator?.cancel()
        pulseAnimator = AnimatorSet().apply {
            // The set's duration overrides each child's, so every reversing pass lasts 1500 ms
            // and repeats without end.
            duration = 1500
            scaleX.repeatCount = ObjectAnimator.INFINITE
            scaleY.repeatCount = ObjectAnimator.INFINITE
            scaleX.repeatMode = ObjectAnimator.REVERSE
            scaleY.repeatMode = ObjectAnimator.REVERSE
            playTogether(scaleX, scaleY)
            start()
        }

        // Restarts from the beginning; right after first creation the set is already running, so
        // it is cancelled and started again.
        if (pulseAnimator!!.isRunning) pulseAnimator!!.cancel()
        pulseAnimator!!.start()
        // The pulse ends when its view leaves the window, so no set keeps running for a closed page.
        val set = pulseAnimator
        tvSwitch.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}
            override fun onViewDetachedFromWindow(v: View) {
                v.removeOnAttachStateChangeListener(this)
                set?.cancel()
                if (pulseAnimator === set) pulseAnimator = null
            }
        })
    }


    /**
     * Styling applies only when the symbol starts the string; otherwise the text comes back
     * unstyled. For "X19.9/m" with symbol "X", "X" gets prefixSize dp, "19.9" gets numberSize dp
     * and "/m" gets suffixSize dp. A null moneyIcon stands for the app's currency symbol.
     */
    fun buildPriceSpannable(
        priceText: String,
        moneyIcon: String?,
        prefixSize: Int,
        numberSize: Int,
        suffixSize: Int
    ): SpannableString {
        val symbolString = moneyIcon ?: KitCommManager.getContext().getString(R.string.pay_str_sub_money_symbol)




        // 判断货币符号是否在开头位置 (index 0)
        val symbolIndex = priceText.indexOf(symbolString)
        val slashString = "/"
        val slashIndex = priceText.indexOf(slashString)
        val spannable = SpannableString(priceText)

        if (symbolIndex == 0) {
            // 定义货币符号的字体大小
            val symbolSizeSpan = AbsoluteSizeSpan(prefixSize, true)

            // 定义价格数值的字体大小
            val valueSizeSpan = AbsoluteSizeSpan(numberSize, true)
            val slashSpan = AbsoluteSizeSpan(suffixSize, true)

            // 应用样式：
            // 1. 货币符号部分
            if (slashIndex > -1) {
                spannable.setSpan(
                    symbolSizeSpan, symbolIndex, symbolString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // 2. 数值部分
                spannable.setSpan(
                    valueSizeSpan, symbolString.length, slashIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(slashSpan, slashIndex, priceText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else {
                spannable.setSpan(
                    symbolSizeSpan, symbolIndex, symbolString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // 2. 数值部分
                spannable.setSpan(
                    valueSizeSpan, symbolString.length, priceText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

        }
        // 返回设置样式后的字符串
        return spannable
    }
}
