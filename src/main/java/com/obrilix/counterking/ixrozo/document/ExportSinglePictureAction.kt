/*
 * Invoking this as a no-argument callback runs exportSinglePicture for the held files and share
 * dialog in a coroutine in the fragment's lifecycle scope, which cancels it on destroy.
 */
package com.obrilix.counterking.ixrozo.document

import androidx.lifecycle.lifecycleScope
import com.obrilix.counterking.ixrozo.bean.DocumentFileBean
import com.obrilix.counterking.ixrozo.dialog.share.DocumentShareDialog
import kotlinx.coroutines.launch

internal class ExportSinglePictureAction(
    private val view: IxrozoDocumentFragmentView,
    private val files: List<DocumentFileBean>,
    private val dialog: DocumentShareDialog
) : () -> Unit {
    override fun invoke() {
        view.fragment.lifecycleScope.launch {
            exportSinglePicture(dialog, view, files)
        }
    }
}
