/*
 * The content is set at construction, so the dialog can be shown at once; nothing else about it is
 * configured.
 */
package com.obrilix.counterking.identify.picker

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.obrilix.counterking.databinding.CjjswAiFragmentLoadingBinding

/** A small waiting box over the page. */
class LoadingDialog(activity: Activity) : Dialog(activity) {
    init {
        setContentView(CjjswAiFragmentLoadingBinding.inflate(activity.layoutInflater, null, false).root)
        // A transparent window background leaves only the layout's own shape visible.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
