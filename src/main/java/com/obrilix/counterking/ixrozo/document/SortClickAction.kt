/*
 * Opens DocumentSortDialog when clicked, handing it a SortDialogCallback tied to the fragment.
 */
package com.obrilix.counterking.ixrozo.document

import android.view.View
import com.obrilix.counterking.ixrozo.dialog.DocumentSortDialog

internal class SortClickAction(
    private val fragment: IxrozoDocumentFragmentView
) : (View) -> Unit {

    override fun invoke(view: View) {
        // The dialog is built with the clicked view's context, so it attaches to that view's
        // window.
        val context = view.context
        DocumentSortDialog(context, SortDialogCallback(fragment)).show()
    }

}
