/*
 * A second retention dialog that lazily inflates its layout, verifies five child views and keeps
 * four of them in a DialogRetentionSecondBinding for callers. onCreate installs that root, blocks
 * cancelling, stretches the window to full width and colours the start of tvDesc2.
 */
package com.ixrozo.pay.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.base.subscribe.widget.FontTextview
import com.ixrozo.pay.R
import com.ixrozo.pay.databinding.DialogRetentionSecondBinding

class RetentionSecondDialog(context: Context) : Dialog(context, R.style.DialogTheme) {

    companion object {
        const val INITIAL_STATE = 0
    }

    // Looks up every required child view; throws naming the first one that is missing
    private val viewBinding: DialogRetentionSecondBinding by lazy {
        val view = layoutInflater.inflate(R.layout.dialog_retention_second, null, false)
        var missingId = R.id.btnGiveUp
        val btnGiveUp = ViewBindings.findChildViewById<FontTextview>(view, missingId)
        if (btnGiveUp != null) {
            missingId = R.id.btnUpgrade
            val btnUpgrade = ViewBindings.findChildViewById<FontTextview>(view, missingId)
            if (btnUpgrade != null) {
                missingId = R.id.tvDesc1
                if (ViewBindings.findChildViewById<TextView>(view, missingId) != null) {
                    missingId = R.id.tvDesc2
                    val tvDesc2 = ViewBindings.findChildViewById<FontTextview>(view, missingId)
                    if (tvDesc2 != null) {
                        missingId = R.id.tvTitle
                        if (ViewBindings.findChildViewById<FontTextview>(view, missingId) != null) {
                            // tvDesc1 and tvTitle only need to exist; btnGiveUp, btnUpgrade and
                            // tvDesc2 are passed on with the root, which must be a FrameLayout for
                            // the cast to succeed.
                            return@lazy DialogRetentionSecondBinding(view as FrameLayout, btnGiveUp, btnUpgrade, tvDesc2)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Callers set the button listeners through this, as with RetentionFirstDialog.
     */
    val binding: DialogRetentionSecondBinding
        get() = viewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the same lazy instance that binding returns, so listeners set through binding
        // before show stay attached.
        setContentView(viewBinding.root)

        setCancelable(false)
        setCanceledOnTouchOutside(false)

        window?.let {
            val lp = it.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            it.attributes = lp
        }

        // 设置文字颜色
        viewBinding.tvDesc2.text = SpannableString(viewBinding.tvDesc2.text).let {
            // Colours characters 0 and 1 of whatever text the layout gave tvDesc2 with #FF1143;
            // for text "ABcd" only "AB" changes. The text needs at least two characters, or
            // setSpan throws IndexOutOfBoundsException.
            it.setSpan(ForegroundColorSpan(Color.parseColor("#FF1143")), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            it
        }
    }

}
