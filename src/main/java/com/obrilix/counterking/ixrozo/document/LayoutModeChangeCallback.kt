/*
 * Rebuilds the document list after the layout mode has changed. Grid mode gets 8 dp side padding,
 * a three-column grid and the "to list" icon. List mode gets zero padding, a vertical linear list
 * and the change icon. It then rebinds all cells.
 */
package com.obrilix.counterking.ixrozo.document

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obrilix.counterking.R
import com.talmevan.kitcommon.utils.DimensionUtil

internal class LayoutModeChangeCallback(
    private val view: View,
    private val recyclerView: RecyclerView,
    private val fragment: IxrozoDocumentFragmentView
) : (Boolean) -> Unit {
    override fun invoke(isCurrentModeGrid: Boolean) {
        val iconRes = if (isCurrentModeGrid) {
            // 已转换为 GRID，手动更新 UI
            val paddingDp = 8f
            // The padding is converted once and applied to the left and right sides only, keeping
            // the grid's edge columns off the screen edges.
            val paddingPx = DimensionUtil.dpToPx(paddingDp)
            recyclerView.setPadding(paddingPx, 0, paddingPx, 0)
            // A new layout manager is created on each switch, because RecyclerView cannot reuse
            // one manager across two lists.
            recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 3)
            R.drawable.item_document_to_list
        } else {
            // 已转换为 LIST，手动更新 UI
            recyclerView.setPadding(0, 0, 0, 0)
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.VERTICAL, false)
            R.drawable.document_change_icon
        }
        // The icon shows the mode a tap would switch to, not the current mode.
        fragment.binding?.ivLayoutMode?.setImageResource(iconRes)
        // The beans now carry the new mode, so every cell is bound again with its binder.
        fragment.adapter.notifyDataSetChanged()
    }

}
