/*
 * Replacement for the subscription framework's feature entry (com.base.subscribe): an icon and its
 * text.
 */
package com.base.subscribe.bean

class FeatureInfo(val icon: Int, val msg: String)
