/*
 * Stand-in entity of the pay SDK (com.tools.pay): the strategy server's answer, whether the user's
 * IP lies in a blocked area (null: not known).
 */
package com.tools.pay.entity

class StrategyResult(private val black: Boolean?) {
    fun isBlack(): Boolean? = black
}
