/*
 * Shows a bottom sheet with a title built from the document count, a horizontal strip of image
 * previews, and up to three share rows chosen by the bean's functionType. Tapping a row shows a
 * loading overlay, then passes the dialog and an operate code to onShare. Nothing in the dialog
 * hides that overlay again, so it stays until hideLoading is called or the dialog is dismissed.
 * The binding exists only after onCreate, so calling hideLoading before that does nothing.
 */
package com.obrilix.counterking.ixrozo.dialog.share

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obrilix.counterking.R
import com.obrilix.counterking.ixrozo.widget.adapter.itembinder2.ItemAdapter
import com.obrilix.counterking.ixrozo.widget.adapter.itembinder2.Register
import binder.item.BinderItemTypeCallback
import com.obrilix.counterking.databinding.CjjswDialogDocumentShareLayoutBinding
import com.talmevan.kitcommon.utils.click

class DocumentShareDialog(
    context: FragmentActivity,
    private val bean: DocumentShareBean,
    private val onShare: (dialog: DocumentShareDialog, operate: Int) -> Unit,
) : Dialog(context, R.style.PopDialog) {

    /**
     * Null until onCreate inflates the layout, and every later use goes through safe calls.
     */
    private var binding: CjjswDialogDocumentShareLayoutBinding? = null

    fun hideLoading() {
        binding?.loadingLayout?.visibility = View.GONE
    }

    override fun dismiss() {
        super.dismiss()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CjjswDialogDocumentShareLayoutBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        window?.setGravity(Gravity.BOTTOM)
        // Taps outside the sheet don't close it, so the close icon is the explicit way out.
        this.setCanceledOnTouchOutside(false)
        window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        // The height is 90% of the full display height; for example, 2000 px gives 1800 px.
        window?.attributes?.height = (Resources.getSystem().displayMetrics.heightPixels * 0.9).toInt()
        window?.attributes?.windowAnimations = R.style.BottomAnim
        binding?.tvTitle?.text = context.getString(R.string.cjjs_v2_share_doc, bean.size.toString())

        binding?.ivClose?.click { dismiss() }

        binding?.recyclerView?.let { recycler ->
            recycler.layoutManager = LinearLayoutManager(recycler.context, RecyclerView.HORIZONTAL, false)
            val adapter = ItemAdapter<Any>()
            val binder = ItemShareImageBinder(R.layout.cjjsw_item_document_share_layout)
            // String is unregistered and then registered again with ItemShareImageBinder, so the
            // String paths set below bind through that binder.
            adapter.unregisterType(String::class.java)
            val register = Register(adapter.types)
            register.targetClass = String::class.java
            register.registerItemBinder(binder)
            // One binder only, so every item takes its view type.
            register.registerItemType(BinderItemTypeCallback(binder))
            recycler.adapter = adapter
            adapter.setItems(bean.imgPathList)
        }

        // Types 1, 2, 3 and any unknown value keep only the first row, type 5 hides the third row,
        // and type 4 keeps all three; type 3 also swaps the first row's icon and label for the
        // Excel ones.
        when (bean.functionType) {
            1 -> {
                binding?.llShareSecond?.visibility = View.GONE
                binding?.dividerSecond?.visibility = View.GONE
                binding?.llShareThird?.visibility = View.GONE
                binding?.dividerThird?.visibility = View.GONE
            }
            2 -> {
                binding?.llShareSecond?.visibility = View.GONE
                binding?.dividerSecond?.visibility = View.GONE
                binding?.llShareThird?.visibility = View.GONE
                binding?.dividerThird?.visibility = View.GONE
            }
            3 -> {
                binding?.llShareSecond?.visibility = View.GONE
                binding?.dividerSecond?.visibility = View.GONE
                binding?.llShareThird?.visibility = View.GONE
                binding?.dividerThird?.visibility = View.GONE
                binding?.ivShareFile?.setImageResource(R.drawable.ic_excel_share_icon)
                binding?.tvShareFile?.setText(R.string.share_excel_string)
            }
            4 -> {
            }
            5 -> {
                binding?.dividerThird?.visibility = View.GONE
                binding?.llShareThird?.visibility = View.GONE
            }
            else -> {
                binding?.llShareSecond?.visibility = View.GONE
                binding?.dividerSecond?.visibility = View.GONE
                binding?.llShareThird?.visibility = View.GONE
                binding?.dividerThird?.visibility = View.GONE
            }
        }

        binding?.llShareFile?.click {
            binding?.loadingLayout?.visibility = View.VISIBLE
            // The first row sends operate 2 only for type 3 and 1 otherwise; for example, type 5
            // sends 1.
            val operate = when(bean.functionType){
                3 -> 2
                else -> 1
            }
            onShare(this, operate)
        }
        // The second and third rows always send 3 and 4 whatever the type, and each shows the
        // loading overlay before calling back.
        binding?.llShareSecond?.click {
            binding?.loadingLayout?.visibility = View.VISIBLE
            onShare(this, 3)
        }

        binding?.llShareThird?.click {
            binding?.loadingLayout?.visibility = View.VISIBLE
            onShare(this, 4)
        }
    }
}
