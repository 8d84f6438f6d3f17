/*
 * The dialog builds its view in onCreate and hands the labels to a nested adapter, which keeps a
 * reference back to the dialog. The labels are fixed at construction, and the list is not
 * refreshed afterwards.
 */
package com.obrilix.counterking.ixrozo.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.events.ClickActionDispatcher
import com.obrilix.counterking.databinding.CjjswDialogBottomItemBinding
import com.obrilix.counterking.databinding.CjjswItemDialogItemBinding

/**
 * A titled list of choices at the bottom of the screen. A tap hands the chosen label to
 * [onItemSelected] and closes the dialog.
 */
class BottomItemDialog(context: Context, private val title: String, private val items: List<String>) :
    Dialog(context) {
    var onItemSelected: ((String) -> Unit)? = null
    /**
     * Set in onCreate; reading it before the dialog is first created throws.
     */
    lateinit var binding: CjjswDialogBottomItemBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CjjswDialogBottomItemBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Bottom gravity, together with full width and wrapped height, pins the sheet across the
        // bottom edge of the screen.
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.tvTitle.text = title
        binding.rvItems.layoutManager = LinearLayoutManager(context)
        binding.rvItems.adapter = BottomItemAdapter(this).also { it.items = items }
    }

    class BottomItemAdapter(val dialog: BottomItemDialog) :
        RecyclerView.Adapter<BottomItemAdapter.ItemHolder>() {
        /**
         * Starts empty and is filled by the dialog right after the adapter is built.
         */
        var items: List<String> = emptyList()

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder =
            ItemHolder(CjjswItemDialogItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ItemHolder, position: Int) {
            val data = items[position]
            holder.binding.itemText.text = data
            // The listener is replaced on each bind, so a recycled row carries its current label
            // rather than the one it showed when it was created.
            holder.binding.root.setOnClickListener(ClickActionDispatcher(this, data, 1))
        }

        class ItemHolder(val binding: CjjswItemDialogItemBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
