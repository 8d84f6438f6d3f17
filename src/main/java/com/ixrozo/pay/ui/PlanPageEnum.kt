package com.ixrozo.pay.ui

/**
 * The paywall pages; pageString is the plan code the server sends for a page.
 */
enum class PlanPageEnum(val pageString: String) {
    NONE(""),
    PLAN_ONE("plan_one"),
    PLAN_TWO("plan_two"),
    PLAN_THREE("plan_three");

    companion object {
        val pages: List<PlanPageEnum> = entries
    }
}
