/*
 * The dialog fills its list in onCreate by inflating one row per entry of OPTIONS. The array's
 * order therefore sets both the rows shown and the sort type each row stands for.
 */
package com.obrilix.counterking.ixrozo.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.obrilix.counterking.R
import com.obrilix.counterking.ixrozo.manger.DocumentSortManager

/**
 * Picks the documents' order (sort types 1 to 6); the current one is ticked. A pick is stored as
 * DocumentSortManager.sortType, then handed to onPick.
 */
class DocumentSortDialog(context: Context, private val onPick: (Int) -> Unit) : Dialog(context, R.style.PopDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.cjjsw_dialog_document_sort)
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.attributes?.windowAnimations = R.style.BottomAnim
        findViewById<android.view.View>(R.id.iv_close)!!.setOnClickListener { dismiss() }
        // The !! makes a layout without these ids fail right here.
        val items = findViewById<LinearLayout>(R.id.ll_sort_items)!!
        OPTIONS.forEachIndexed { index, text ->
            val type = index + 1
            val row = LayoutInflater.from(context).inflate(R.layout.cjjsw_item_document_sort, items, false) as TextView
            row.setText(text)
            // Ticks the row whose type matches the stored one; if none matches, no row is ticked.
            row.isSelected = type == DocumentSortManager.sortType
            row.setCompoundDrawablesWithIntrinsicBounds(0, 0, if (row.isSelected) R.drawable.cjjsw_ic_sort_selected else 0, 0)
            row.setOnClickListener {
                // The type is stored before onPick runs, so the callback already sees the new
                // value.
                DocumentSortManager.sortType = type
                dismiss()
                onPick(type)
            }
            items.addView(row)
        }
    }

    companion object {
        /**
         * Two entries per key, with the pairs in the order modified time, created time, name.
         */
        private val OPTIONS = intArrayOf(
            R.string.cjjsw_app_str_document_sort_modif_time_1, R.string.cjjsw_app_str_document_sort_modif_time_2,
            R.string.cjjsw_app_str_document_sort_create_time_1, R.string.cjjsw_app_str_document_sort_create_time_2,
            R.string.cjjsw_app_str_document_sort_name_1, R.string.cjjsw_app_str_document_sort_name_2,
        )
    }
}
