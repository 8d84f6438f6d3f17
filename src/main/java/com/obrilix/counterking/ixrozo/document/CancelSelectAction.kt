/*
 * Click handler that clears the selection through the fragment's cancelAllSelected.
 */
package com.obrilix.counterking.ixrozo.document

import android.view.View

internal class CancelSelectAction(
    private val fragment: IxrozoDocumentFragmentView
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.cancelAllSelected()
    }

}
