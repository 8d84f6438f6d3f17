/*
 * Immutable holder pairing an enabled flag with a path string.
 */
package com.obrilix.counterking.ixrozo.scranner.preview

class TakePhotoBean(
    val enabled: Boolean,
    val path: String
)
