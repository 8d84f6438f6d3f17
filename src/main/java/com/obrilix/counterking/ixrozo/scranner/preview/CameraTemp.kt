/*
 * Immutable holder pairing two path strings, sourcePath and cardPath.
 */
package com.obrilix.counterking.ixrozo.scranner.preview

class CameraTemp(
    val sourcePath: String,
    val cardPath: String
)
