/*
 * Applies a loaded document list to the screen by posting a DocumentViewTask to the UI thread,
 * writing the item count into the count label, handing the list to the adapter, and then calling
 * updateOnMainThread.
 */
package com.obrilix.counterking.ixrozo.document

import com.obrilix.counterking.R
import com.obrilix.counterking.ixrozo.bean.DocumentFileBean
import com.talmevan.kitcommon.utils.ResourceUtil
import com.talmevan.kitcommon.utils.UiRunner
import app.document.ui.DocumentViewTask

internal class InitDataCallback(
    private val fragment: IxrozoDocumentFragmentView
) : (List<DocumentFileBean>) -> Unit {

    override fun invoke(dataList: List<DocumentFileBean>) {
        UiRunner.runOnUiThread(DocumentViewTask(fragment, 3))
        val count = dataList.size
        // The count is formatted into R.string.document_num as text, so an empty list shows "0".
        val desc = ResourceUtil.getString(R.string.document_num, count.toString())
        // Safe calls skip the label when the binding is null, but the adapter is still given the
        // list.
        fragment.binding?.tvDocumentCount?.text = desc
        fragment.adapter.setItems(dataList)
        fragment.updateOnMainThread()
    }

}
