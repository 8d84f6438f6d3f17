/*
 * Immutable pair of a default-logging flag and a tag string.
 */
package com.jy.nethelper.data

data class LogParams(
    val useDefaultLog: Boolean,
    val tag: String
)
