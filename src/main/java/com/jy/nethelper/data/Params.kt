/*
 * Immutable bundle of package, version and channel values plus tk and ch.
 */
package com.jy.nethelper.data

data class Params(
    val pkg: String,
    val versionCode: Int,
    val versionName: String,
    val phoneChannel: String,
    val tk: String,
    val ch: String
)
