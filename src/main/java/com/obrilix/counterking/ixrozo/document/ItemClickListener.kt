/*
 * Routes a tap on a document row to a screen chosen by the entity's type, and wires the selection
 * icon of each attached row to a SelectClickAction. Rows of type 2 or 3 open ScanImageActivity
 * with their image path. Rows of type 4 or 5 open ShowCardsActivity with the row's id as
 * "parent_id". Type 1 and any other type open ScanResultActivity from the database. The grid and
 * list layouts are told apart by the holder's view type, which must equal the grid layout id for
 * grid cells.
 */
package com.obrilix.counterking.ixrozo.document

import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.obrilix.counterking.R
import com.obrilix.counterking.ixrozo.bean.DocumentFileBean
import com.obrilix.counterking.ixrozo.scan.ScanImageActivity
import com.obrilix.counterking.ixrozo.scanresult.ScanResultActivity
import com.obrilix.counterking.ixrozo.scranner.ScannerPreviewPageManager
import com.obrilix.counterking.ixrozo.showcards.ShowCardsActivity
import com.obrilix.counterking.ixrozo.widget.adapter.itembinder2.ItemViewHolder
import com.obrilix.counterking.ixrozo.widget.adapter.itembinder2.OnItemListener
import com.talmevan.kitcommon.utils.setClickListener

class ItemClickListener(
    private val fragment: IxrozoDocumentFragmentView,
    private val recyclerView: RecyclerView
) : OnItemListener<DocumentFileBean> {

    override fun onItemClick(view: View, holder: ItemViewHolder, item: DocumentFileBean) {
        // Only the entity's type and id (plus imgPath for types 2 and 3) are read, so the bean's
        // selection state does not affect where a tap goes.
        val type = item.entity.type
        val previewManager = ScannerPreviewPageManager
        val context = recyclerView.context

        if (type == 1) {
            ScanResultActivity.startFromDatabase(context, item.entity.id)
        } else if (type == 2) {
            // Types 2 and 3 differ only in the type value passed through, so the image screen
            // receives the same number as the entity type.
            ScanImageActivity.start(view.context, item.entity.imgPath, 2, item.entity.id, true)
        } else if (type == 3) {
            ScanImageActivity.start(view.context, item.entity.imgPath, 3, item.entity.id, true)
        } else if (type == 5) {
            // The type value and id travel as Intent extras, so ShowCardsActivity must read the
            // keys "type" and "parent_id" exactly.
            val intent = Intent(view.context, ShowCardsActivity::class.java)
            intent.putExtra("type", 5)
            intent.putExtra("parent_id", item.entity.id)
            view.context.startActivity(intent)
        } else if (type == 4) {
            val intent = Intent(view.context, ShowCardsActivity::class.java)
            intent.putExtra("type", 4)
            intent.putExtra("parent_id", item.entity.id)
            view.context.startActivity(intent)
        } else {
            // Types not handled above, including 0 and negative values, fall back to the same
            // result screen as type 1.
            ScanResultActivity.startFromDatabase(context, item.entity.id)
        }

    }

    /**
     * Which views are looked up depends on the holder's layout, grid or list. The !! throw if the
     * item layout lacks these ids, so each layout must contain them.
     */
    override fun onItemAttached(holder: ItemViewHolder) {
        // 这里将itemView的点击事件 给使用起来，主要是将 选择去绑定 收起和Grid 模式下  选择点击事件
        val clickView: ImageView
        val itemLayout: ConstraintLayout
        if (holder.itemViewType == R.layout.cjjsw_item_document_grid) {
            clickView = holder.findCachedView<ImageView>(R.id.grid_ic_selected)!!
            itemLayout = holder.findCachedView<ConstraintLayout>(R.id.grid_ll_item)!!
        } else {
            clickView = holder.findCachedView<ImageView>(R.id.ic_selected)!!
            itemLayout = holder.findCachedView<ConstraintLayout>(R.id.ll_item)!!
        }
        // The action holds the holder, not a bean, so it looks up the item from the holder's
        // current position at click time.
        setClickListener(clickView, SelectClickAction(clickView, itemLayout, holder, fragment))
    }

}
