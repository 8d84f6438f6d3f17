/*
 * Shows the pictures of one stored document in a vertical list. onCreate reads the type and
 * parent_id extras, wires the back button and attaches the nested adapter. It then loads the rows
 * for parent_id on the IO dispatcher inside the activity's lifecycle scope, and hands them to the
 * adapter on the main thread before redrawing. The adapter loads each row's imgPath into the
 * item's image with Glide.
 */
package com.obrilix.counterking.ixrozo.showcards

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.obrilix.counterking.databinding.CjjswActivityShowCardsBinding
import com.obrilix.counterking.databinding.CjjswItemCardImageBinding
import com.obrilix.counterking.repository.db.DbManager
import com.obrilix.counterking.repository.db.entity.DataContentEntity
import com.talmevan.kitcommon.base.ActivityView
import com.talmevan.kitcommon.log.LogHelper
import com.talmevan.kitcommon.utils.onClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A stored multi-card (type 4) or ID-card (type 5) document: the pictures stored under parent_id,
 * one under the other.
 */
class ShowCardsActivityView : ActivityView() {
    lateinit var viewBinding: CjjswActivityShowCardsBinding
    val adapter = CardImageAdapter()

    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        viewBinding = CjjswActivityShowCardsBinding.inflate(inflater)
        return viewBinding
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        val type = activity.intent.getIntExtra("type", 4)
        // When the extra is missing this is -1, and the query below then runs with -1 as the
        // parent.
        val parentId = activity.intent.getLongExtra("parent_id", -1)
        LogHelper.d("ShowCardsActivityView", "type $type parent $parentId")
        viewBinding.ivBack.onClick { activity.finish() }
        viewBinding.rvCards.layoutManager = LinearLayoutManager(activity)
        viewBinding.rvCards.adapter = adapter
        // The coroutine belongs to the activity's lifecycle scope, so it is cancelled when the
        // activity is destroyed. withContext moves only the query off the main thread, so the
        // assignment and the notify run back on the main thread.
        activity.lifecycleScope.launch {
            adapter.items = withContext(Dispatchers.IO) {
                DbManager.getDataContentDao().getByParentId(parentId)
            }
            adapter.notifyDataSetChanged()
        }
    }

    class CardImageAdapter : RecyclerView.Adapter<CardImageAdapter.CardImageHolder>() {
        /**
         * Starts empty, so getItemCount is 0 until the query in onCreate returns and assigns the
         * list.
         */
        var items: List<DataContentEntity> = emptyList()

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardImageHolder =
            CardImageHolder(CjjswItemCardImageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: CardImageHolder, position: Int) {
            // The request is bound to the holder's view, so when a recycled holder loads a new
            // picture, Glide replaces the view's earlier request.
            Glide.with(holder.binding.cardImage).load(items[position].imgPath).into(holder.binding.cardImage)
        }

        class CardImageHolder(val binding: CjjswItemCardImageBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
