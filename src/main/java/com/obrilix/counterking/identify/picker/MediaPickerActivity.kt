/*
 * The activity builds the whole list in onCreate. One media store query collects the image uris, a
 * four-column RecyclerView shows them through the nested adapter, and the adapter's onItemClick
 * callback returns the chosen uri to the caller. Thumbnails are loaded by Glide at bind time, so
 * the list holds only uris, not pictures.
 */
package com.obrilix.counterking.identify.picker

import android.content.ContentUris
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.events.ClickActionDispatcher
import com.bumptech.glide.Glide
import com.obrilix.counterking.databinding.CjjswAiMediaPickerItemBinding
import com.obrilix.counterking.identify.picker.data.PickerInfo

/**
 * The AI pages' album: a grid of the device's images, newest first. A tap on one ends the page
 * with RESULT_OK and the image's uri as the result's data.
 */
class MediaPickerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val images = ArrayList<PickerInfo>()
        val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        // Only the _ID column is asked for, so the cursor's column 0 is the id, and DATE_ADDED
        // DESC puts the newest first. A null cursor leaves the list empty, and use closes the
        // cursor when the loop ends.
        contentResolver.query(collection, arrayOf(MediaStore.Images.Media._ID), null, null,
            MediaStore.Images.Media.DATE_ADDED + " DESC")?.use {
            // Appending the id to the collection uri gives the image's content uri; for example,
            // id 42 becomes the collection uri with /42 on the end.
            while (it.moveToNext()) images.add(PickerInfo(ContentUris.withAppendedId(collection, it.getLong(0))))
        }
        val adapter = MediaPickerAdapter(images)
        adapter.onItemClick = { _, info ->
            setResult(RESULT_OK, Intent().setData(info.uri))
            finish()
        }
        setContentView(RecyclerView(this).also {
            it.layoutManager = GridLayoutManager(this, 4)
            it.adapter = adapter
        })
    }

    class MediaPickerVH(val binding: CjjswAiMediaPickerItemBinding) : RecyclerView.ViewHolder(binding.root)

    class MediaPickerAdapter(val items: List<PickerInfo>) : RecyclerView.Adapter<MediaPickerVH>() {
        /**
         * Set by the activity; it receives the item's position and the item.
         */
        var onItemClick: ((Int, PickerInfo) -> Unit)? = null

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            MediaPickerVH(CjjswAiMediaPickerItemBinding.inflate(LayoutInflater.from(parent.context), parent)).also {
                // The listener is attached once per holder, when the holder is created, rather
                // than on every bind.
                it.binding.root.setOnClickListener(ClickActionDispatcher(it, this, 3))
            }

        override fun onBindViewHolder(holder: MediaPickerVH, position: Int) {
            // Glide.with(view) ties the request to the view, so when a holder is recycled, its
            // older load gives way to the new one.
            Glide.with(holder.binding.mediaImage).load(items[position].uri).into(holder.binding.mediaImage)
        }
    }
}
