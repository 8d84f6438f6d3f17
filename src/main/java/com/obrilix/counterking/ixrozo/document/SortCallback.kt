/*
 * Puts the sorted list into the adapter and then calls view.updateOnMainThread; the ascending flag
 * goes unused.
 */
package com.obrilix.counterking.ixrozo.document

import com.obrilix.counterking.ixrozo.bean.DocumentFileBean

class SortCallback(private val view: IxrozoDocumentFragmentView) : (Boolean, List<DocumentFileBean>) -> Unit {
    override fun invoke(ascending: Boolean, result: List<DocumentFileBean>) {
        view.adapter.setData(result)
        view.updateOnMainThread()
    }
}
