/*
 * Invoking this as a no-argument callback constructs a ShareExcelCoroutine with the dialog, view
 * and files, then invokes it inside a coroutine in the fragment's lifecycle scope.
 */
package com.obrilix.counterking.ixrozo.document

import androidx.lifecycle.lifecycleScope
import com.obrilix.counterking.ixrozo.bean.DocumentFileBean
import com.obrilix.counterking.ixrozo.dialog.share.DocumentShareDialog
import kotlinx.coroutines.launch

internal class ShareExcelAction(
    private val view: IxrozoDocumentFragmentView,
    private val files: List<DocumentFileBean>,
    private val dialog: DocumentShareDialog
) : () -> Unit {
    override fun invoke() {
        view.fragment.lifecycleScope.launch {
            ShareExcelCoroutine(dialog, view, files)()
        }
    }
}
