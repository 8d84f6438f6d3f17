package com.obrilix.counterking.ixrozo.document

import android.view.View
import com.talmevan.kitcommon.log.LogHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.viewModelScope

/**
 * 切换模式
 */
internal class LayoutModeToggleAction(
    private val fragment: IxrozoDocumentFragmentView
) : (View) -> Unit {
    /**
     * Flips layoutMode between 1 (grid) and 0 (list). Returns early when the binding is gone, and
     * changes nothing without a view model.
     */
    override fun invoke(view: View) {
        val recyclerView = fragment.binding?.rvDocument ?: return
        val vm = fragment.viewModel as? IxrozoDocumentVM
        // 1 为 GRID，0 为 LIST
        val nextMode = if (vm != null && vm.layoutMode == 1) 0 else 1
        if (vm != null) {
            val onChange = LayoutModeChangeCallback(view, recyclerView, fragment)
            if (nextMode == vm.layoutMode) {
                LogHelper.d("IxrozoDocumentVM", "模式没有变化")
            } else {
                // The new mode is stored and every bean flipped on an IO thread, and the
                // RecyclerView is rebuilt on Main.
                vm.updateLayoutMode(nextMode, onChange)
            }
        }
    }

}
