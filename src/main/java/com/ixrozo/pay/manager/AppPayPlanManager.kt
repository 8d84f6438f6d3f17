package com.ixrozo.pay.manager

/**
 * The functional plans fetched at start: plan type to plan code.
 */
object AppPayPlanManager {
    val planTypeToCode: MutableMap<String, String> = mutableMapOf()
}
