/*
 * Replacement for the media picker library's screen (com.media.picker, not on Maven Central): a
 * title bar (close, the shown folder's name with its arrow, confirm) over ImageMediaFragment's
 * grid; a tap on the title opens the popup of folders under it. ImagePicker starts it with the
 * most images to select (EXTRA_MAX_COUNT); confirm ends it with the selected uris (EXTRA_PICKED).
 */
package com.media.picker.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.picker.PickerClickListener
import app.picker.PickerDismissListener
import com.media.picker.R

class MediaPickerActivity : AppCompatActivity() {

    class Binding(val root: View) {
        val ivClose: View = root.findViewById(R.id.picker_close)!!
        val layoutTitle: View = root.findViewById(R.id.picker_title_layout)!!
        val tvTitle: TextView = root.findViewById(R.id.picker_title)!!
        val ivArrow: ImageView = root.findViewById(R.id.picker_arrow)!!
        val tvConfirm: View = root.findViewById(R.id.picker_confirm)!!
    }

    lateinit var binding: Binding
    var imageMediaFragment: ImageMediaFragment? = null
    val folderPopup = lazy { FolderPopup(this).also { it.setOnDismissListener(PickerDismissListener(this)) } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = Binding(layoutInflater.inflate(R.layout.media_picker_activity, null))
        setContentView(binding.root)
        binding.ivClose.setOnClickListener(PickerClickListener(this, 0))
        binding.layoutTitle.setOnClickListener(PickerClickListener(this, 1))
        binding.tvConfirm.setOnClickListener(PickerClickListener(this, 2))
        imageMediaFragment = ImageMediaFragment().also {
            supportFragmentManager.beginTransaction().replace(R.id.picker_grid, it).commitNow()
        }
    }

    /** The folders, each with its image count; a tap shows that folder in the grid. */
    class FolderPopup(private val activity: MediaPickerActivity) :
        PopupWindow(ListView(activity), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true) {
        var folders: List<MediaFolder>? = null
            set(value) {
                field = value
                (contentView as ListView).adapter = ArrayAdapter(activity, android.R.layout.simple_list_item_1,
                    value.orEmpty().map { "${it.name} (${it.images.size})" })
            }

        init {
            setBackgroundDrawable(ColorDrawable(Color.WHITE))
            (contentView as ListView).setOnItemClickListener { _, _, position, _ ->
                activity.imageMediaFragment?.showFolder(folders!![position])
                dismiss()
            }
        }
    }

    companion object {
        const val EXTRA_MAX_COUNT = "max_count"
        const val EXTRA_PICKED = "picked"
    }
}
