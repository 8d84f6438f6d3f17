/*
 * The number is read from the layout's text view right after inflation. Both buttons use that same
 * string and then close the dialog.
 */
package com.obrilix.counterking.ixrozo.dialog

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import com.obrilix.counterking.R
import com.obrilix.counterking.databinding.CjjswDialogOnlineCustomerBinding
import com.talmevan.kitcommon.utils.showToast

/**
 * Online customer service: the service number, which the user can copy or call.
 */
class OnlineCustomerDialog(context: Context) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = CjjswDialogOnlineCustomerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val phone = binding.onlineTvPhone.text.toString()
        binding.onlineTvCopy.setOnClickListener {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The number serves as both the clip's label and its text.
            clipboard.setPrimaryClip(ClipData.newPlainText(phone, phone))
            showToast(R.string.cjjsw_string_copy_to_clipboard_done)
            dismiss()
        }
        binding.onlineTvDial.setOnClickListener {
            // ACTION_DIAL opens the dialer with the number filled in; the user still places the
            // call, and no call permission is needed.
            context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
            dismiss()
        }
    }
}
