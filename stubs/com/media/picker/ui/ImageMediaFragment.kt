/*
 * Replacement for the media picker library's image page (com.media.picker, not on Maven Central):
 * the device's images (MediaStore), all of them and by folder (bucket); a tap selects an image or
 * takes it back, up to the screen's EXTRA_MAX_COUNT, numbered in the order picked.
 */
package com.media.picker.ui

import android.app.Activity
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.media.picker.R

class MediaFolder(val name: String, val images: List<Uri>)

class ImageMediaViewModel : ViewModel() {
    /** All images first, then one folder per bucket, newest first; null until loaded. */
    var folders: List<MediaFolder>? = null

    fun load(context: Context) {
        if (folders != null) return
        val all = ArrayList<Uri>()
        val buckets = LinkedHashMap<String, MutableList<Uri>>()
        val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val columns = arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
        context.contentResolver.query(collection, columns, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")?.use {
            while (it.moveToNext()) {
                val uri = ContentUris.withAppendedId(collection, it.getLong(0))
                all.add(uri)
                buckets.getOrPut(it.getString(1) ?: "") { ArrayList() }.add(uri)
            }
        }
        folders = listOf(MediaFolder(context.getString(R.string.media_picker_all), all)) +
            buckets.map { MediaFolder(it.key, it.value) }
    }
}

class ImageMediaFragment : Fragment() {
    var viewModel: ImageMediaViewModel? = null
    private val selected = ArrayList<Uri>()
    private var shown: List<Uri> = emptyList()
    private val adapter = ImageAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = ViewModelProvider(this)[ImageMediaViewModel::class.java].also { it.load(inflater.context) }
        showFolder(viewModel!!.folders!!.first())
        return RecyclerView(inflater.context).also {
            it.layoutManager = GridLayoutManager(inflater.context, 4)
            it.adapter = adapter
        }
    }

    fun showFolder(folder: MediaFolder) {
        shown = folder.images
        (requireActivity() as MediaPickerActivity).binding.tvTitle.text = folder.name
        adapter.notifyDataSetChanged()
    }

    /** Ends the screen with the selected images. */
    fun confirmSelection() {
        requireActivity().setResult(Activity.RESULT_OK, Intent().putParcelableArrayListExtra(MediaPickerActivity.EXTRA_PICKED, selected))
        requireActivity().finish()
    }

    private inner class ImageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = shown.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.media_picker_item, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val uri = shown[position]
            val image = holder.itemView.findViewById<ImageView>(R.id.picker_image)!!
            Glide.with(image).load(uri).into(image)
            val order = holder.itemView.findViewById<TextView>(R.id.picker_order)!!
            order.text = (selected.indexOf(uri) + 1).toString()
            order.visibility = if (uri in selected) View.VISIBLE else View.GONE
            holder.itemView.setOnClickListener {
                val maxCount = requireActivity().intent.getIntExtra(MediaPickerActivity.EXTRA_MAX_COUNT, 1)
                if (!selected.remove(uri) && selected.size < maxCount) selected.add(uri)
                notifyDataSetChanged()
            }
        }
    }
}
