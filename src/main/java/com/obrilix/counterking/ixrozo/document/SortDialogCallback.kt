/*
 * Reacts to a sort choice by showing the loading dialog and setting the view model's ascending
 * flag from DocumentSortManager.sortType. It then launches sort on Dispatchers.IO in the
 * view-model scope, and SortCallback receives the result. The type argument itself is never read.
 */
package com.obrilix.counterking.ixrozo.document

import androidx.lifecycle.viewModelScope
import com.obrilix.counterking.ixrozo.bean.DocumentFileBean
import com.obrilix.counterking.ixrozo.manger.DocumentSortManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 监听排序Dialog选择
 */
class SortDialogCallback(
    private val view: IxrozoDocumentFragmentView
) : (Int) -> Unit {
    override fun invoke(type: Int) {
        (view.viewModel as? IxrozoDocumentVM)?.apply {
            val onSortStart: () -> Unit = SortStartCallback(view)
            val onSorted: (ascending: Boolean, List<DocumentFileBean>) -> Unit = SortCallback(view)
            // Nothing happens, not even the loading dialog, when originList is empty or the view
            // model is not an IxrozoDocumentVM.
            if (originList.isEmpty()) return
            onSortStart()
            // Sort types 1, 3 and 6 count as ascending; e.g. type 2 gives false.
            ascending =
                DocumentSortManager.sortType == 1
                        || DocumentSortManager.sortType == 3
                        || DocumentSortManager.sortType == 6
            // Cancels any earlier sort job before replacing it with the new one.
            pendingJob?.cancel()
            // 在协程中进行排序
            pendingJob = viewModelScope.launch(Dispatchers.IO) {
                sort(onSorted)
            }
        }
    }
}
