/*
 * Forwards a changed selection list to the fragment's updateSelectionState. SelectClickAction
 * invokes it after each toggle.
 */
package com.obrilix.counterking.ixrozo.document

import com.obrilix.counterking.ixrozo.bean.DocumentFileBean

internal class SelectedListUpdate(
    private val fragment: IxrozoDocumentFragmentView
) : (List<DocumentFileBean>) -> Unit {
    override fun invoke(selectedList: List<DocumentFileBean>) {
        fragment.updateSelectionState(selectedList)
    }

}
