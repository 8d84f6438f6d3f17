/*
 * Toggles the selection of one row when its select icon is tapped. The new state is copied to the
 * row layout and the bean. The view model's selectedList and typeCountMap are then kept in step,
 * and the fragment is told the current selection.
 */
package com.obrilix.counterking.ixrozo.document

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.obrilix.counterking.ixrozo.bean.DocumentFileBean
import com.obrilix.counterking.ixrozo.widget.adapter.itembinder2.ItemAdapter
import com.obrilix.counterking.ixrozo.widget.adapter.itembinder2.ItemViewHolder
import com.talmevan.kitcommon.log.LogHelper

/**
 * 点击Item的 选择按键
 */
internal class SelectClickAction(
    private val selectedIcon: ImageView,
    private val layoutRef: ConstraintLayout,
    private val holder: ItemViewHolder,
    private val fragment: IxrozoDocumentFragmentView
) : (View) -> Unit {
    override fun invoke(view: View) {
        // The icon's selected flag is the source of truth, and the layout and bean copy it, so all
        // three stay equal after each tap.
        selectedIcon.isSelected = !selectedIcon.isSelected
        layoutRef.isSelected = selectedIcon.isSelected
        // A position of -1 or one past the last index gives a null bean. The icon and layout still
        // toggle, but no list or count changes.
        val bean = if (holder.getItemPosition() < 0 || holder.hubCallback == null || holder.getItemPosition() > (holder.hubCallback as ItemAdapter<*>).items.size - 1) {
            null
        } else {
            (holder.hubCallback as ItemAdapter<*>).getItem(holder.getItemPosition()) as DocumentFileBean?
        }
        if (bean != null) {
            // The bean is updated before the view model is checked, so its flag changes even when
            // the view model is of another class.
            bean.isSelected = selectedIcon.isSelected
            // 更新选中数据
            val vm = fragment.viewModel as? IxrozoDocumentVM
            if (vm != null) {
                val onChange = SelectedListUpdate(fragment)
                LogHelper.d("IxrozoDocumentVM", "changeSelectedDataList() bean isNull = false")
                val type = bean.entity.type
                val selected = bean.isSelected
                val selectedList = vm.selectedList
                val typeCountMap = vm.typeCountMap
                // typeCountMap counts selected items per entity type. A type with none
                // selected has no key, so the map size is the number of distinct selected types.
                if (selected) {
                    LogHelper.d("IxrozoDocumentVM", "增加一个选中")
                    selectedList.add(bean)
                    if (typeCountMap.containsKey(type)) {
                        val count = typeCountMap[type]
                        if (count != null) {
                            typeCountMap[type] = count + 1
                        }
                    } else {
                        typeCountMap[type] = 1
                    }
                } else {
                    LogHelper.d("IxrozoDocumentVM", "移除一个选中，类型为 " + type)
                    // Removal matches by equals on the bean, and if the bean is not in the list,
                    // only the count below changes.
                    selectedList.remove(bean)
                    // A type with no key is left untouched, so the count never goes below 1 or
                    // appears for a type that was never added.
                    if (typeCountMap.containsKey(type)) {
                        val count = typeCountMap[type]
                        if (count != null) {
                            if (count == 1) {
                                typeCountMap.remove(type)
                            } else {
                                typeCountMap[type] = count - 1
                            }
                        }
                    }
                }
                LogHelper.d(
                    "IxrozoDocumentVM",
                    "当前选中数量 " + selectedList.size + "， 类型数量 = " + typeCountMap.size
                )
                // The view model's own mutable list is passed on, not a copy.
                onChange.invoke(selectedList)
            }
        }
    }

}
