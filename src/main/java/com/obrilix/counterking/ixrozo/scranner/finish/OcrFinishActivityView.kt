package com.obrilix.counterking.ixrozo.scranner.finish

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

import app.scan.finish.FinishClickListener

import com.obrilix.counterking.ixrozo.eventbus.EventEmptyMsg
import com.obrilix.counterking.databinding.CjjswActivityOcrFinishBinding
import com.bumptech.glide.Glide
import com.talmevan.kitcommon.base.ActivityView
import com.talmevan.kitcommon.widget.StatusBar

import org.greenrobot.eventbus.EventBus

class OcrFinishActivityView : ActivityView() {

    var binding: CjjswActivityOcrFinishBinding? = null

    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        val view = inflater.inflate(2131492915, null, false)
        // Every required child is looked up by id; the first missing one is reported.
        var id = 2131297161
        // Views are checked in order, and id is always set first, so a missing view is reported by
        // its own id.
        val firstImage = ViewBindings.findChildViewById<ImageView>(view, 2131297161)
        if (firstImage != null) {
            id = 2131297162
            val secondImage = ViewBindings.findChildViewById<ImageView>(view, 2131297162)
            if (secondImage != null) {
                id = 2131297163
                // The status bar, container and two text views must exist even though only four
                // children reach the binding.
                if (ViewBindings.findChildViewById<StatusBar>(view, 2131297163) != null) {
                    id = 2131297164
                    if (ViewBindings.findChildViewById<ConstraintLayout>(view, 2131297164) != null) {
                        id = 2131297165
                        if (ViewBindings.findChildViewById<TextView>(view, 2131297165) != null) {
                            id = 2131297166
                            if (ViewBindings.findChildViewById<TextView>(view, 2131297166) != null) {
                                id = 2131297167
                                val firstText = ViewBindings.findChildViewById<TextView>(view, 2131297167)
                                if (firstText != null) {
                                    id = 2131297168
                                    val secondText = ViewBindings.findChildViewById<TextView>(view, 2131297168)
                                    if (secondText != null) {
                                        val binding = CjjswActivityOcrFinishBinding(
                                            view as ConstraintLayout,
                                            firstImage, secondImage, firstText, secondText
                                        )
                                        // This is kept for onCreate, and stays null if inflation
                                        // throws.
                                        this.binding = binding
                                        return binding
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id names the view that failed.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        EventBus.getDefault().post(EventEmptyMsg(5))
        // Nothing is wired if inflateBinding never stored a binding.
        binding?.apply {
            // All three views share FinishClickListener and are told apart by the index 0, 1 or 2.
            cjjswSimpleActivityOcrFinishEdit.setOnClickListener(FinishClickListener(this@OcrFinishActivityView, 0))
            Glide.with(cjjswSimpleActivityOcrFinishImage.context)
                .load(OcrFinishManager.imagePath)
                .into(cjjswSimpleActivityOcrFinishImage)
            cjjswSimpleActivityOcrFinishHistoryBtn.setOnClickListener(FinishClickListener(this@OcrFinishActivityView, 1))
            cjjswSimpleActivityOcrFinishBackIv.setOnClickListener(FinishClickListener(this@OcrFinishActivityView, 2))
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Resets the shared path so the next screen does not load a stale image.
        OcrFinishManager.imagePath = ""
    }

}
