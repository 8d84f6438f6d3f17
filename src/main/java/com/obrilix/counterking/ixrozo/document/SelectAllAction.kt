/*
 * On click, calls updateAllSelectedStatus with true and a SelectAllResultCallback. It does nothing
 * when the view model is not an IxrozoDocumentVM.
 */
package com.obrilix.counterking.ixrozo.document

import android.view.View

internal class SelectAllAction(
    private val fragment: IxrozoDocumentFragmentView
) : (View) -> Unit {
    override fun invoke(view: View) {
        (fragment.viewModel as? IxrozoDocumentVM)?.updateAllSelectedStatus(true, SelectAllResultCallback(fragment))
    }
}
