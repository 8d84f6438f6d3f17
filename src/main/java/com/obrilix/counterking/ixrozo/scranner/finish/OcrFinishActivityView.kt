/*
 * Builds the finish screen's view binding by hand and wires its controls when the lifecycle owner
 * is created. onCreate works only through the binding stored by inflateBinding, so if inflation
 * never ran it skips the listeners and the image load, though it still posts its event. The
 * displayed image comes from the shared OcrFinishManager.imagePath, and onDestroy clears that path
 * again, so it has to be set before each new screen is created. Edit, history and back clicks all
 * go to FinishClickListener, told apart by the codes 0, 1 and 2.
 */
package com.obrilix.counterking.ixrozo.scranner.finish

import com.obrilix.counterking.R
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

    /**
     * Set only by inflateBinding and stays null if inflation threw.
     */
    var binding: CjjswActivityOcrFinishBinding? = null

    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        val view = inflater.inflate(R.layout.cjjsw_activity_ocr_finish, null, false)
        // Every required child is looked up by id; the first missing one is reported.
        var id = R.id.cjjsw_simple_activity_ocr_finish_back_iv
        val backIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.cjjsw_simple_activity_ocr_finish_back_iv)
        if (backIcon != null) {
            id = R.id.cjjsw_simple_activity_ocr_finish_image
            val image = ViewBindings.findChildViewById<ImageView>(view, R.id.cjjsw_simple_activity_ocr_finish_image)
            if (image != null) {
                id = R.id.cjjsw_simple_activity_ocr_finish_status_bar
                // The status bar, card, title and description are only checked for presence, and
                // the binding built below is not given them.
                if (ViewBindings.findChildViewById<StatusBar>(view, R.id.cjjsw_simple_activity_ocr_finish_status_bar) != null) {
                    id = R.id.cjjsw_simple_activity_ocr_finish_card
                    if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cjjsw_simple_activity_ocr_finish_card) != null) {
                        id = R.id.cjjsw_simple_activity_ocr_finish_title
                        if (ViewBindings.findChildViewById<TextView>(view, R.id.cjjsw_simple_activity_ocr_finish_title) != null) {
                            id = R.id.cjjsw_simple_activity_ocr_finish_desc
                            if (ViewBindings.findChildViewById<TextView>(view, R.id.cjjsw_simple_activity_ocr_finish_desc) != null) {
                                id = R.id.cjjsw_simple_activity_ocr_finish_edit
                                val editButton = ViewBindings.findChildViewById<TextView>(view, R.id.cjjsw_simple_activity_ocr_finish_edit)
                                if (editButton != null) {
                                    id = R.id.cjjsw_simple_activity_ocr_finish_history_btn
                                    val historyButton = ViewBindings.findChildViewById<TextView>(view, R.id.cjjsw_simple_activity_ocr_finish_history_btn)
                                    if (historyButton != null) {
                                        // The root is cast to ConstraintLayout, so a layout whose
                                        // root is another type fails here with ClassCastException.
                                        val binding = CjjswActivityOcrFinishBinding(
                                            view as ConstraintLayout,
                                            backIcon, image, editButton, historyButton
                                        )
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
        // Reached only when some lookup returned null, and getResourceName turns the numeric id
        // into a readable name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Posted on every create, before the null check on binding, so it goes out even when the
        // listeners are not set.
        EventBus.getDefault().post(EventEmptyMsg(5))
        binding?.apply {
            cjjswSimpleActivityOcrFinishEdit.setOnClickListener(FinishClickListener(this@OcrFinishActivityView, 0))
            // Glide ties the request to the image view's context and reads imagePath at this
            // moment, so a later change to the path does not reload the image.
            Glide.with(cjjswSimpleActivityOcrFinishImage.context)
                .load(OcrFinishManager.imagePath)
                .into(cjjswSimpleActivityOcrFinishImage)
            cjjswSimpleActivityOcrFinishHistoryBtn.setOnClickListener(FinishClickListener(this@OcrFinishActivityView, 1))
            cjjswSimpleActivityOcrFinishBackIv.setOnClickListener(FinishClickListener(this@OcrFinishActivityView, 2))
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Clearing the shared path here means whoever opens this screen must set imagePath again
        // each time.
        OcrFinishManager.imagePath = ""
    }

}
