package com.obrilix.counterking.ixrozo.document

import android.view.View
import app.document.ui.DocumentViewTask
import com.obrilix.counterking.R
import com.obrilix.counterking.ixrozo.bean.DocumentFileBean
import com.obrilix.counterking.ixrozo.dialog.ConfirmCancelDialog
import com.obrilix.counterking.ixrozo.dialog.share.DocumentShareBean
import com.obrilix.counterking.ixrozo.dialog.share.DocumentShareDialog
import org.greenrobot.eventbus.EventBus

/** The home bar's cancel: clears the selection. */
internal class OnCancelAction(private val view: IxrozoDocumentFragmentView) : () -> Unit {
    override fun invoke() = view.cancelAllSelected()
}

/** The home bar's share: offers the selected documents (all of one type) in the share dialog. */
internal class OnShareAction(private val view: IxrozoDocumentFragmentView, private val list: List<Any>) : () -> Unit {
    override fun invoke() {
        val files = list.filterIsInstance<DocumentFileBean>()
        val activity = view.fragment.activity ?: return
        if (files.isEmpty()) return
        val bean = DocumentShareBean(files.size, files[0].entity.type, ArrayList(files.map { it.entity.imgPath }))
        DocumentShareDialog(activity, bean, ShowShareDialogCallback(view, files)).show()
    }
}

/** The home bar's delete: after a confirm, deletes the selected documents and their files. */
internal class OnDeletedAction(private val view: IxrozoDocumentFragmentView) : () -> Unit {
    override fun invoke() {
        val context = view.fragment.context ?: return
        ConfirmCancelDialog(context).apply {
            setTitleText(context.getString(R.string.cjjsw_string_delete_dialog_title))
            setMessageText(context.getString(R.string.cjjsw_string_delete_dialog_msg))
            setCancelText(context.getString(R.string.cjjsw_dialog_cancel))
            setConfirmText(context.getString(R.string.cjjsw_string_delete))
            onConfirm = {
                (view.viewModel as? IxrozoDocumentVM)?.delete { origin, selected ->
                    view.updateSelectionState(selected)
                    view.adapter.setItems(origin)
                    DocumentViewTask(view, 3).run()
                }
            }
        }.show()
    }
}

/** Shows a search result. */
internal class ExecSearchResult(private val view: IxrozoDocumentFragmentView) : (ArrayList<DocumentFileBean>) -> Unit {
    override fun invoke(result: ArrayList<DocumentFileBean>) {
        view.adapter.setItems(result)
        DocumentViewTask(view, 0).run()
        view.updateOnMainThread()
    }
}

/** After a reload while searching, runs the search again over the new rows. */
internal class ReQueryCallback(private val view: IxrozoDocumentFragmentView) : (ArrayList<DocumentFileBean>) -> Unit {
    override fun invoke(list: ArrayList<DocumentFileBean>) {
        view.updateOnMainThread()
        view.performSearch()
    }
}

/** The header's search icon: shows the search bar in place of the header and the home tabs. */
internal class SearchOpenAction(private val view: IxrozoDocumentFragmentView) : (View) -> Unit {
    override fun invoke(v: View) {
        val binding = view.binding ?: return
        binding.headerLayout.visibility = View.GONE
        binding.searchLayout.visibility = View.VISIBLE
        binding.searchInput.requestFocus()
        view.getHomeViewModel()?.isSearching = true
        view.getHomeViewModel()?.navigationVisible?.value = false
        EventBus.getDefault().post(DocumentSearchingEvent(SearchResetAction(view)))
    }
}
