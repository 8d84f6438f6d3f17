/*
 * Shared holder of the image path that the finish screen loads, then clears.
 */
package com.obrilix.counterking.ixrozo.scranner.finish

object OcrFinishManager {

    var imagePath: String = ""

}
