/*
 * Runs one document-screen UI step, chosen by the integer action: hiding the keyboard, dismissing
 * or showing a loading dialog, or updating the empty-state layout. Show and dismiss steps share
 * the dialog through the view's loadingDialog field, so a later dismiss closes the instance a show
 * created.
 */
package app.document.ui

import android.view.View
import androidx.lifecycle.Lifecycle
import com.obrilix.counterking.ixrozo.document.IxrozoDocumentFragmentView
import com.obrilix.counterking.ixrozo.document.IxrozoDocumentVM
import com.ixrozo.pay.ui.LoadingProgressDialog
import com.talmevan.kitcommon.base.KeyboardUtils

// action selects which posted UI step runs on the document screen
class DocumentViewTask(
    private val documentView: IxrozoDocumentFragmentView,
    private val action: Int
) : Runnable {
    override fun run() {
        // Any action other than 0, 1 or 2 shows the empty layout when the view model's originList
        // is empty and hides it otherwise; a null view model or list leaves visibility unchanged.
        when (action) {
            0 -> {
                KeyboardUtils.hideSoftInput(documentView.binding?.searchInput)
                documentView.binding?.searchInput?.clearFocus()
            }

            1 -> {
                documentView.loadingDialog?.dismiss()
            }

            2 -> {
                // The dialog is built once and kept on the view; with no activity attached nothing
                // is created, and the show below then does nothing.
                if (documentView.loadingDialog == null) {
                    val activity = documentView.fragment.activity
                    if (activity != null) {
                        documentView.loadingDialog = LoadingProgressDialog(activity)
                    }
                }
                // The dialog is shown only while the fragment is resumed, so a step that runs
                // after a pause leaves it hidden.
                if (documentView.fragment.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    documentView.loadingDialog?.show()
                }
            }

            else -> {
                (documentView.viewModel as IxrozoDocumentVM?)?.let { vm ->
                    vm.originList?.let { list ->
                        documentView.binding?.includeEmpty?.emptyLayout?.visibility =
                            if (list.isEmpty()) View.VISIBLE else View.GONE
                    }
                }
            }
        }
    }
}
