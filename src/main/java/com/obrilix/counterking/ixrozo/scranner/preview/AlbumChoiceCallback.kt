/*
 * Callback that always opens album choice on the owner, ignoring the granted flag.
 */
package com.obrilix.counterking.ixrozo.scranner.preview

class AlbumChoiceCallback(
    private val owner: CameraPreviewFragmentView
) : Function1<Boolean, Unit> {

    override fun invoke(granted: Boolean) {
        owner.chooseFromAlbum()
    }
}
