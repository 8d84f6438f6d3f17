/*
 * Stand-in entity of the pay SDK (com.tools.pay): the functional plan group, plan type to plan code.
 */
package com.tools.pay.entity

class FunctionalPlanGroup(val planTypeToCodeMap: Map<String, String>?)
