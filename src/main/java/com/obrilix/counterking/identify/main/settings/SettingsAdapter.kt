/*
 * Shows a fixed list of settings rows in a RecyclerView, using each item's type ordinal as the
 * view type to choose between a text row and a radio row. onCreateViewHolder inflates the matching
 * layout, and each holder's bind casts the item and sets its title, divider and click handler.
 * Partial updates go to the payload overload, which for radio rows sets only the checked state.
 */
package com.obrilix.counterking.identify.main.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.obrilix.counterking.R
import com.obrilix.counterking.databinding.CjjswAiSettingsItemRadioBinding
import com.obrilix.counterking.databinding.CjjswAiSettingsItemTxtBinding

class SettingsAdapter(private val data: List<Item>): RecyclerView.Adapter<SettingsAdapter.SettingsHolder>() {

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * onCreateViewHolder compares against this ordinal, so any type other than TEXT gets a radio
     * row.
     */
    override fun getItemViewType(position: Int): Int {
        return data[position].type.ordinal
    }

    override fun onBindViewHolder(holder: SettingsHolder, position: Int) {
        holder.bind(position, data[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingsHolder {
        // Any view type that is not TEXT ends up here as a RadioHolder, so the item must be a
        // RadioItem or bind's cast throws.
        return if(viewType == ItemType.TEXT.ordinal){
            val view = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.cjjsw_ai_settings_item_txt, parent, false)

            val binding = CjjswAiSettingsItemTxtBinding.bind(view)

            TextHolder(binding)
        }else{
            val view = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.cjjsw_ai_settings_item_radio, parent, false)

            val binding = CjjswAiSettingsItemRadioBinding.bind(view)

            RadioHolder(binding)
        }

    }

    override fun onBindViewHolder(
        holder: SettingsHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // The super call forwards to the two-argument onBindViewHolder, so the whole row is
        // rebound before any payload is applied.
        super.onBindViewHolder(holder, position, payloads)

        when(holder){
            is TextHolder->{

            }
            is RadioHolder->{
                // Only the first payload is read, and it must be a Boolean: notifyItemChanged(i,
                // true) checks the button, and any other payload type throws.
                if(payloads.isNotEmpty()){
                    val payload = payloads[0]
                    val checked = payload as Boolean
                    holder.binding.radioButton.isChecked = checked
                }
            }
        }
    }

    /**
     * Both bindings' root views are ConstraintLayouts, which this constructor requires.
     */
    abstract class SettingsHolder(itemView: ConstraintLayout): RecyclerView.ViewHolder(itemView) {
        abstract fun bind(position: Int, data: Any?)
    }

    class TextHolder(val binding: CjjswAiSettingsItemTxtBinding): SettingsHolder(binding.root){
        override fun bind(position: Int, data: Any?) {
            data as TextItem
            binding.title.text = data.title
            binding.divider.visibility = if(data.visible) View.VISIBLE else View.GONE

            val clickListener = View.OnClickListener {
                // The position passed on is the one captured when the row was bound.
                data.onClick?.invoke(it, position)
            }
            binding.root.setOnClickListener(clickListener)
        }

        companion object {
            const val TYPE_ID = 0
        }
    }

    class RadioHolder(val binding: CjjswAiSettingsItemRadioBinding): SettingsHolder(binding.root){
        override fun bind(position: Int, data: Any?) {
            data as RadioItem
            binding.title.text = data.title
            binding.divider.visibility = if(data.visible) View.VISIBLE else View.GONE

            // The checked state is restored from the item on every bind, since holders are reused
            // across positions.
            binding.radioButton.isChecked = data.checked
            binding.radioButton.setOnClickListener {
                // The flip comes first, so a callback that sets data.checked itself is not undone.
                data.checked = !data.checked

                data.onCheckedChange?.invoke(data.checked, position)
            }
        }

        companion object {
            const val TYPE_ID = 0
        }
    }
}
