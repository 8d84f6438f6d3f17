/*
 * Replacement for the subscription framework's channel config (com.base.subscribe): the pay
 * channels a paywall page offers (1 Alipay, 5 Huawei).
 */
package com.base.subscribe.bean

class PayChanelConfig(val channels: List<Int>)
