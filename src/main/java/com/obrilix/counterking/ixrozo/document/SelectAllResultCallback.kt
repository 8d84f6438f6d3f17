/*
 * Receives the result of select-all. It first pushes the selected list into the fragment's
 * selection state, then replaces the adapter's items with the updated original list so the rows
 * redraw.
 */
package com.obrilix.counterking.ixrozo.document

import com.obrilix.counterking.ixrozo.bean.DocumentFileBean

internal class SelectAllResultCallback(
    private val fragment: IxrozoDocumentFragmentView
) : (List<DocumentFileBean>, List<DocumentFileBean>) -> Unit {
    override fun invoke(originList: List<DocumentFileBean>, selectedList: List<DocumentFileBean>) {
        fragment.updateSelectionState(selectedList)
        fragment.adapter.setItems(originList)
    }

}
