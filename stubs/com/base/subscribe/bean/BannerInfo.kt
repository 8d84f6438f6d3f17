/*
 * Replacement for the subscription framework's banner entry (com.base.subscribe): the image of one
 * banner page.
 */
package com.base.subscribe.bean

class BannerInfo(val imgRes: Int)
