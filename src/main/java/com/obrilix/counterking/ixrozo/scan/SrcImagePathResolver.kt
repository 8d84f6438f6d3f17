/*
 * Stores the view's source image path in imgPath, first copying it into app storage when it lies
 * outside the app directory.
 */
package com.obrilix.counterking.ixrozo.scan

import com.obrilix.counterking.ixrozo.config.AppConfig
import com.obrilix.counterking.ixrozo.scranner.ScannerPreviewPageManager

/**
 * Returns null and leaves imgPath unchanged when srcImgPath is null; otherwise returns Unit.
 */
internal fun resolveSrcImagePath(view: ScanImageActivityView): Unit? {
    var srcOriPath = view.srcImgPath ?: return null
    // Paths outside the app's own storage are copied in first
    if (!srcOriPath.contains(AppConfig.getAppDirPath())) {
        srcOriPath = ScannerPreviewPageManager.copyUriToFile(view.activity, srcOriPath)
    }
    view.imgPath = srcOriPath
    return Unit
}
