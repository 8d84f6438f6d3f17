/*
 * Chooses each row's view type from the bean itself. Beans that report grid mode get the grid
 * binder's type, and all others get the list binder's type, so flipping the beans' mode changes
 * which binder draws them.
 */
package com.obrilix.counterking.ixrozo.document

import com.obrilix.counterking.ixrozo.bean.DocumentFileBean
import com.obrilix.counterking.ixrozo.widget.adapter.itembinder2.IViewItemTypeCallback

class ItemTypeCallback(
    private val gridBinder: ItemDocumentGridBinder,
    private val listBinder: ItemDocumentBinder
) : IViewItemTypeCallback<DocumentFileBean> {

    override fun getItemType(item: DocumentFileBean): Int {
        return if (item.isGridModel()) {
            gridBinder.itemType
        } else {
            listBinder.itemType
        }
    }

}
