/*
 * Stand-in entity of the pay SDK (com.tools.pay): the state of a subscription.
 */
package com.tools.pay.entity

class SubscribeInfo(val isOnSubscribe: Boolean, val payChannel: Int, val renewalStatus: Int = 0)
