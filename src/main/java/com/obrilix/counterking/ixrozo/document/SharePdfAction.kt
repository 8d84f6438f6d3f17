/*
 * Invoking this as a no-argument callback runs ShareByPdfTask for the held dialog, view and files
 * in a coroutine in the fragment's lifecycle scope, which cancels it on destroy.
 */
package com.obrilix.counterking.ixrozo.document

import androidx.lifecycle.lifecycleScope
import com.obrilix.counterking.ixrozo.bean.DocumentFileBean
import com.obrilix.counterking.ixrozo.dialog.share.DocumentShareDialog
import kotlinx.coroutines.launch

internal class SharePdfAction(
    private val view: IxrozoDocumentFragmentView,
    private val files: List<DocumentFileBean>,
    private val dialog: DocumentShareDialog
) : () -> Unit {
    override fun invoke() {
        view.fragment.lifecycleScope.launch {
            ShareByPdfTask(dialog, view, files).run()
        }
    }

}
