/*
 * Suspending extension that empties capturedPhotos first, optionally waits half a second, then
 * calls showGuideDialog(false).
 */
package com.obrilix.counterking.ixrozo.scranner.preview

import kotlinx.coroutines.delay

suspend fun CameraPreviewFragmentView.backChoiceCardViewDelay(withDelay: Boolean) {
    capturedPhotos.clear()
    if (withDelay) {
        delay(500)
    }
    showGuideDialog(false)
}
