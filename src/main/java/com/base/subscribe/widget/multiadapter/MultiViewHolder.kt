/*
 * Wraps a ViewBinding-backed row whose root becomes the item view, stores a bound model object,
 * and wires click handlers by view id.
 */
package com.base.subscribe.widget.multiadapter

import android.view.View
import androidx.annotation.IdRes
import androidx.collection.SparseArrayCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import subscribe.sub.Repository

class MultiViewHolder(internal val viewBinding: ViewBinding) :
    RecyclerView.ViewHolder(viewBinding.root) {

    private val _datas: SparseArrayCompat<Any> = SparseArrayCompat()

    /**
     * Set only through setModel; reading it before setModel has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var _data: Any
        private set

    @Suppress("UNCHECKED_CAST")
    fun <VB : ViewBinding> getViewBinding(): VB {
        // The cast is unchecked, so a wrong VB fails with ClassCastException where the caller uses
        // the result.
        return viewBinding as VB
    }

    fun setMRepository(mRepository: Repository?) {
    }


    fun getMRepository(): Repository? {
        return null
    }

    fun <R : Repository> getRepository(): R? {
        return null
    }


    fun <T : View> onClick(@IdRes id: Int, block: (v: View) -> Unit) {
        // A missing id returns null, and no handler is attached.
        itemView.findViewById<View>(id)?.setOnClickListener {
            block(it)
        }
    }

    fun setModel(model: Any) {
        _data = model
    }


}
