/*
 * Confirmation dialog for logging out. onCreate inflates the layout, checks that four child views
 * exist and wraps the root and the two buttons in the binding. It then makes both buttons dismiss
 * the dialog, and the confirm button also runs confirmAction. show() skips display or swallows the
 * failure when the host activity can no longer hold a window.
 */
package com.ixrozo.pay.ui

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings
import com.ixrozo.pay.R
import com.ixrozo.pay.databinding.DialogLogoutLayoutBinding

class LogoutDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {
  var binding: DialogLogoutLayoutBinding? = null
  /**
   * This is read at click time, so it can be assigned any time before the confirm tap; if it is
   * null, confirm just closes the dialog.
   */
  var confirmAction: (() -> Unit)? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val inflate: View = layoutInflater.inflate(R.layout.dialog_logout_layout, null, false)
    val tvCancel: AppCompatTextView? = ViewBindings.findChildViewById<AppCompatTextView>(inflate, R.id.tv_cancel)
    if (tvCancel != null) {
      val tvConfirm: AppCompatTextView? = ViewBindings.findChildViewById<AppCompatTextView>(inflate, R.id.tv_confirm)
      if (tvConfirm != null) {
        // tv_logout_info and tv_perm_title are only checked for presence; the binding keeps just
        // the root and the two buttons.
        if (ViewBindings.findChildViewById<AppCompatTextView>(inflate, R.id.tv_logout_info) != null) {
          if (ViewBindings.findChildViewById<AppCompatTextView>(inflate, R.id.tv_perm_title) != null) {
            val rootView = inflate as FrameLayout
            binding = DialogLogoutLayoutBinding(rootView, tvCancel, tvConfirm)
            setContentView(rootView)
            setCanceledOnTouchOutside(false)
            // With both flags off, back presses and outside taps are ignored, so the dialog closes
            // only through its two buttons.
            setCancelable(false)
            binding?.tvCancel?.setOnClickListener { dismiss() }
            binding?.tvConfirm?.setOnClickListener {
              // The dialog is dismissed before the action runs, so it is already closing when
              // confirmAction executes.
              dismiss()
              confirmAction?.invoke()
            }
            return
          }
          // Each missing view ends in a NullPointerException naming its resource. Views are
          // checked in the order cancel, confirm, logout info, title, and the first one absent is
          // reported.
          val resourceName = inflate.getResources().getResourceName(R.id.tv_perm_title)
          throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val resourceName = inflate.getResources().getResourceName(R.id.tv_logout_info)
        throw NullPointerException("Missing required view with ID: " + resourceName)
      }
      val resourceName = inflate.getResources().getResourceName(R.id.tv_confirm)
      throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    val resourceName = inflate.getResources().getResourceName(R.id.tv_cancel)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }

  public override fun show() {
    val context = getContext()
    if (context is Activity) {
      // A finishing or destroyed activity has no usable window, so showing is skipped here.
      if (context.isFinishing() || context.isDestroyed()) {
        return
      }
    }
    // BadTokenException is swallowed, so if the token turns invalid after the check above, the
    // dialog simply stays hidden.
    try {
      super.show()
    } catch (_: WindowManager.BadTokenException) {
    }
  }
}
