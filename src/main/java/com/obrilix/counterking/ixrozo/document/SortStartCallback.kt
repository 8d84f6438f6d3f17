/*
 * Runs just before a sort is launched and only shows the view's loading dialog.
 */
package com.obrilix.counterking.ixrozo.document

class SortStartCallback(private val view: IxrozoDocumentFragmentView) : () -> Unit {
    override fun invoke() {
        view.showLoadingDialog()
    }
}
