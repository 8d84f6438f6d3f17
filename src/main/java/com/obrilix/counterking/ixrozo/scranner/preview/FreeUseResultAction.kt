/*
 * Free-use result handler that takes a photo whatever the Boolean result is.
 */
package com.obrilix.counterking.ixrozo.scranner.preview

class FreeUseResultAction(private val fragmentView: CameraPreviewFragmentView) :
    (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        fragmentView.takePhoto()
    }
}
