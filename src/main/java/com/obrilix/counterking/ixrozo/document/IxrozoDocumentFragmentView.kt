/*
 * Runs a document list screen: it inflates the binding, sets up a RecyclerView whose
 * DocumentFileBean items go to either a grid or a list binder, and attaches click actions to the
 * toolbar views. Data comes from IxrozoDocumentVM through the initAll, reLoadData and querySearch
 * callbacks. Selection changes come back through updateSelectionState, which swaps the header and
 * selection views and posts a DocumentStatusEvent on EventBus. The view registers on EventBus when
 * created and unregisters when destroyed, and binding is nulled at that point, so every binding
 * access is null-safe.
 */
package com.obrilix.counterking.ixrozo.document

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.document.ui.DocumentEditorActionListener
import app.document.ui.DocumentViewTask
import com.obrilix.counterking.R
import com.obrilix.counterking.ixrozo.bean.DocumentFileBean
import com.obrilix.counterking.ixrozo.eventbus.Event
import com.obrilix.counterking.ixrozo.eventbus.EventEmptyMsg
import com.obrilix.counterking.ixrozo.eventbus.EventMsg
import com.obrilix.counterking.ixrozo.widget.adapter.itembinder2.ItemAdapter
import com.obrilix.counterking.ixrozo.widget.adapter.itembinder2.Register
import com.obrilix.counterking.databinding.CjjswIxrozoFragmentDocumentBinding
import com.obrilix.counterking.identify.base.report.ReporterHelper
import com.obrilix.counterking.permission.PermissionHelper
import com.ixrozo.pay.ui.LoadingProgressDialog
import com.pellenor.manager.charging.permission.PermissionRequest
import com.talmevan.kitcommon.base.FragmentView
import com.talmevan.kitcommon.base.KeyboardUtils
import com.talmevan.kitcommon.log.LogHelper
import com.talmevan.kitcommon.utils.ResourceUtil
import com.talmevan.kitcommon.utils.UiRunner
import com.talmevan.kitcommon.utils.setOnSingleClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class IxrozoDocumentFragmentView : FragmentView() {
    /**
     * Set by inflateBinding and cleared in onFragmentViewDestroyed; every use goes through ?. so a
     * call after destruction leaves the views untouched.
     */
    var binding: CjjswIxrozoFragmentDocumentBinding? = null

    /**
     * The lazy caches its first result, null included, so if the fragment is not a
     * IxrozoDocumentFragment the home view model stays null for this view's lifetime.
     */
    private val viewModelLazy = lazy { (fragment as? IxrozoDocumentFragment)?.homeViewModelLazy?.value }

    /**
     * Main-looper handler; all of its pending callbacks and messages are dropped when the view is
     * destroyed.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding {
        return CjjswIxrozoFragmentDocumentBinding.inflate(inflater, parent, false).also {
            binding = it
        }
    }

    /**
     * A single adapter serves the whole lifetime of this object, so it is reconfigured each time
     * the view is created.
     */
    val adapter = ItemAdapter<Any>()

    /**
     * Checked by showLoadingDialog so a second dialog is not queued while one is already showing.
     */
    var loadingDialog : LoadingProgressDialog? = null

    override fun onFragmentViewDestroyed(owner: LifecycleOwner) {
        // Pending handler work is removed first so nothing queued runs against a binding that is
        // about to be nulled.
        handler.removeCallbacksAndMessages(null)
        super.onFragmentViewDestroyed(owner)
        // EventBus throws if the same subscriber registers twice; the matching guards here and in
        // onFragmentViewCreated keep repeated create and destroy cycles balanced.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        binding = null
    }

    override fun onFragmentViewCreated(owner: LifecycleOwner) {
        super.onFragmentViewCreated(owner)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        binding?.documentList?.let {
            it.layoutManager = LinearLayoutManager(
                it.context, RecyclerView.VERTICAL,
                false
            )
            val itemBinderGrid = ItemDocumentGridBinder(R.layout.cjjsw_item_document_grid)
            val itemBinderList = ItemDocumentBinder(R.layout.cjjsw_item_document)
            // The adapter field survives view re-creation, so the old DocumentFileBean mapping is
            // removed before a new Register adds binders for it again.
            adapter.unregisterType(DocumentFileBean::class.java)
            val register = Register(adapter.types)
            register.targetClass = DocumentFileBean::class.java
            // One bean class maps to two binders; the type callback picks grid or list per item.
            register.registerItemBinder(itemBinderGrid, itemBinderList)
            register.registerItemType(ItemTypeCallback(itemBinderGrid, itemBinderList))
            // The click listener is given the RecyclerView it serves as well as this view.
            adapter.setOnItemClickListener(ItemClickListener(this, it))
            it.adapter = adapter
        }
        binding?.toolIcon?.let {
            setOnSingleClickListener(it, LayoutModeToggleAction(this))
        }
        binding?.selectionOptionText?.let {
            setOnSingleClickListener(it, SelectAllAction(this))
        }
        binding?.selectionActionText?.let {
            setOnSingleClickListener(it, CancelSelectAction(this))
        }
        binding?.actionIcon?.let {
            // Both actionIcon and actionText open the same sort action.
            setOnSingleClickListener(it, SortClickAction(this))
        }
        binding?.headerIcon?.let {
            setOnSingleClickListener(it, SearchOpenAction(this))
        }
        binding?.actionText?.let {
            setOnSingleClickListener(it, SortClickAction(this))
        }
        binding?.searchView?.let {
            // The lambda builds a new SearchResetAction on each click and invokes it at once.
            setOnSingleClickListener(it) { SearchResetAction(this)() }
        }
        binding?.searchInput?.setOnEditorActionListener(
            DocumentEditorActionListener(this)
        )
        // The loading dialog is requested before initAll starts; InitDataCallback receives the
        // loaded data.
        showLoadingDialog()
        (viewModel as? IxrozoDocumentVM)?.initAll(InitDataCallback(this))
    }

    fun updateOnMainThread() {
        // Posts DocumentViewTask with code 1 to the UI thread.
        UiRunner.runOnUiThread(DocumentViewTask(this, 1))
    }

    /**
     * With a non-empty selection, the posted status carries cancel, share and delete actions plus
     * a flag that is true only when typeCountMap holds exactly one entry. With an empty selection,
     * it posts false and nulls. For example, three selected files of one type give a true flag and
     * put "3" into selectedTitle.
     */
    fun updateSelectionState(list: List<Any>) {
        if (list.isNotEmpty()) {
            EventBus.getDefault().post(
                EventMsg(
                    2,
                    DocumentStatusEvent(
                        true,
                        (viewModel as? IxrozoDocumentVM)?.typeCountMap?.size == 1,
                        OnCancelAction(this),
                        OnShareAction(this, list),
                        OnDeletedAction(this)
                    )
                )
            )
        } else {
            EventBus.getDefault().post(EventMsg(2, DocumentStatusEvent(false, false, null, null, null)))
        }
        // The selection panel and the three header views are always set to opposite visibilities.
        val shouldShowPanel = list.isNotEmpty()
        LogHelper.log(
            "IxrozoDocument_FV", "顶部选择区域是否展示 = $shouldShowPanel"
        )
        binding?.selectionLayout?.visibility =
            if (shouldShowPanel) View.VISIBLE else View.GONE
        binding?.headerText?.visibility =
            if (shouldShowPanel) View.GONE else View.VISIBLE
        binding?.headerIcon?.visibility =
            if (shouldShowPanel) View.GONE else View.VISIBLE
        binding?.headerLayout?.visibility =
            if (shouldShowPanel) View.GONE else View.VISIBLE
        if (shouldShowPanel) {
            binding?.selectedTitle?.text = ResourceUtil.getString(R.string.cjjsw_document_view_tile_select_with_num, list.size.toString())
        } else {
            (viewModel as? IxrozoDocumentVM)?.originList?.let {
                binding?.documentTitle?.text = ResourceUtil.getString(R.string.cjjsw_document_view_tile_default_with_num, it.size.toString())
            }
        }
    }

    fun cancelAllSelected() {
        (viewModel as? IxrozoDocumentVM)?.updateAllSelectedStatus(false) { origin, selected ->
            updateSelectionState(selected)
            adapter.setItems(origin)
        }
    }

    fun resetSearchView(v: View?) {
        // Restores the normal layout: it hides the search bar, shows the header, list and
        // navigation again, and feeds the adapter originList, which may be null.
        UiRunner.runOnUiThread(DocumentViewTask(this, 3))
        getHomeViewModel()?.isSearching = false
        KeyboardUtils.hideSoftInput(v)
        binding?.searchInput?.apply {
            clearFocus()
            text?.clear()
        }
        binding?.searchLayout?.visibility = View.GONE
        binding?.headerIcon?.visibility = View.VISIBLE
        binding?.headerText?.visibility = View.VISIBLE
        binding?.headerLayout?.visibility = View.VISIBLE
        binding?.documentList?.visibility = View.VISIBLE
        getHomeViewModel()?.navigationVisible?.value = true
        val list = (viewModel as? IxrozoDocumentVM)?.originList
        adapter.setItems(list)
    }

    fun performSearch() {
        binding?.searchInput?.let {
            // The predicate c <= ' ' trims spaces and control characters at both ends, so "
            // report\n" becomes "report".
            val keyword = it.text.toString().trim { c -> c <= ' ' }
            (viewModel as? IxrozoDocumentVM)?.querySearch(keyword, ExecSearchResult(this))
        }
    }

    /**
     * Returns the value cached by viewModelLazy, computed on the first call.
     */
    fun getHomeViewModel() = viewModelLazy.value

    fun reloadData() {
        showLoadingDialog()
        // The selection is cleared before the reload so that no stale selected items or status
        // event remain.
        cancelAllSelected()
        (viewModel as? IxrozoDocumentVM)?.reLoadData(InitDataCallback(this))
    }

    fun refreshData() {
        // While the search bar is open, re-run the query instead of a full reload
        binding?.searchLayout?.let {
            if (it.visibility == View.VISIBLE) {
                LogHelper.log("IxrozoDocument_FV", "reQueryDb() 处于搜索中")
                showLoadingDialog()
                (viewModel as? IxrozoDocumentVM)?.initAll(ReQueryCallback(this))
            } else {
                reloadData()
            }
        } ?: reloadData()
    }

    fun showLoadingDialog() {
        // Returns early while a dialog is already visible; otherwise posts DocumentViewTask code 2
        // to the UI thread.
        if (loadingDialog?.isShowing == true) {
            return
        }
        UiRunner.runOnUiThread(DocumentViewTask(this, 2))
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        ReporterHelper.report("page_document_show", "page", "document_page", ReporterHelper.Type.UM)
    }

    /**
     * Delivered on the main thread, so refreshData can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getEventBusMsg(event: Event) {
        if (event is EventEmptyMsg) {
            // Only EventEmptyMsg codes 3 and 4 are handled, and both lead to refreshData; other
            // events are ignored.
            when (event.what) {
                3 -> {
                    refreshData()
                }
                4 -> {
                    LogHelper.log("IxrozoDocument_FV", "更新一个新文档")
                    refreshData()
                }
            }
        }
    }

    fun tryRequestWritePermission(callback: () -> Unit) {
        // Up to API 28 (P), write permissions are requested at runtime; on newer versions the
        // callback runs immediately.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            // If the fragment has no activity, no request is made and the callback never runs.
            fragment.activity?.let { targetActivity ->
                val permissionRequests = mutableListOf<PermissionRequest>()
                PermissionHelper.getWritePermissions().forEach {
                    // Each write permission gets its own request with a no-op dialog action and a
                    // denial action bound to this activity.
                    permissionRequests.add(
                        PermissionRequest(
                            it, NoOpDialogAction,
                            WritePermissionDeniedAction(this, targetActivity)
                        )
                    )
                }
                PermissionHelper.requestPermissions(
                    targetActivity,
                    permissionRequests,
                    PermissionCallbackAction(callback),
                    PermissionInfoProvider
                )
            }
        } else {
            callback.invoke()
        }
    }
}
