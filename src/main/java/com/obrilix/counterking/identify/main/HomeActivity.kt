/*
 * Hosts the three main pages behind bottom tabs and swaps the bottom bar between the tabs and a
 * selection action bar. selectTab shows one page and hides the others through fragment
 * transactions keyed by tag. EventBus events from the documents page set the selection and
 * searching state, which updateBottomBar and the back handler read. The view model's
 * navigationVisible can hide the whole bar. Back either leaves search, cancels the selection, or
 * needs a second press within two seconds to exit.
 */
package com.obrilix.counterking.identify.main

import android.os.Bundle
import android.os.SystemClock
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.obrilix.counterking.R
import com.obrilix.counterking.databinding.CjjswActivityHomeBinding
import com.obrilix.counterking.identify.main.report.MainReporter
import com.obrilix.counterking.ixrozo.document.DocumentSearchingEvent
import com.obrilix.counterking.ixrozo.document.DocumentStatusEvent
import com.obrilix.counterking.ixrozo.document.IxrozoDocumentFragment
import com.obrilix.counterking.ixrozo.eventbus.EventEmptyMsg
import com.obrilix.counterking.ixrozo.eventbus.EventMsg
import com.obrilix.counterking.ixrozo.home.IxrozoHomeFragment
import com.obrilix.counterking.ixrozo.setting.IxrozoSettingFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The main screen: the home, documents and settings pages behind bottom tabs. The pages stay
 * alive while hidden.
 */
class HomeActivity : AppCompatActivity() {

    private lateinit var binding: CjjswActivityHomeBinding

    private val homeViewModel: HomeViewModel by viewModels()

    /**
     * lazy defers reading binding until first use, which comes after onCreate assigns it. The list
     * order defines the tab index used by selectTab, TAB_SOURCES and tagOf.
     */
    private val tabs by lazy { listOf(binding.tabHome, binding.tabDocument, binding.tabSetting) }

    /** The documents page's selection while its action bar shows in place of the tabs. */
    private var selection: DocumentStatusEvent? = null

    /** How the documents page leaves its search, while it searches. */
    private var searching: DocumentSearchingEvent? = null

    /**
     * Starting at minus the interval means the first press never counts as a second one. For
     * example, at elapsedRealtime 500, 500 - (-2000) = 2500, which is not below 2000.
     */
    private var lastBackTime = -EXIT_INTERVAL

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CjjswActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        tabs.forEachIndexed { index, tab ->
            tab.setOnClickListener {
                MainReporter.reportTabClick(TAB_SOURCES[index])
                selectTab(index)
            }
        }
        // Each button forwards to the callback the documents page supplied; with no selection or a
        // null callback, the click does nothing.
        binding.tvSelectCancel.setOnClickListener { selection?.onCancel?.invoke() }
        binding.tvSelectShare.setOnClickListener { selection?.onShareAction?.invoke() }
        binding.tvSelectDelete.setOnClickListener { selection?.onDeletedAction?.invoke() }
        homeViewModel.navigationVisible.observe(this) { updateBottomBar() }
        onBackPressedDispatcher.addCallback(this) { onBack() }
        EventBus.getDefault().register(this)
        // After a re-creation the restored page that was showing stays selected.
        selectTab(tabs.indices.firstOrNull { supportFragmentManager.findFragmentByTag(tagOf(it))?.isHidden == false } ?: 0)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    fun selectTab(index: Int) {
        val manager = supportFragmentManager
        // An existing page, including one restored after re-creation, is found by its tag and
        // reused; createPage runs only for a missing page. An index outside 0 to 2 returns without
        // any change.
        val page = manager.findFragmentByTag(tagOf(index)) ?: createPage(index) ?: return
        val transaction = manager.beginTransaction()
        tabs.indices.filter { it != index }.forEach { other ->
            manager.findFragmentByTag(tagOf(other))?.let { transaction.hide(it) }
        }
        // An added page is only shown, so its state survives tab switches; a new page is added
        // under its tag so later lookups find it.
        if (page.isAdded) transaction.show(page) else transaction.add(R.id.fl_container, page, tagOf(index))
        transaction.commitNow()
        tabs.forEachIndexed { i, tab -> tab.isSelected = i == index }
    }

    /** The page of a tab; null while that page is not part of the app. */
    private fun createPage(index: Int): Fragment? = when (index) {
        0 -> IxrozoHomeFragment()
        1 -> IxrozoDocumentFragment()
        2 -> IxrozoSettingFragment()
        else -> null
    }

    private fun updateBottomBar() {
        // A null value counts as visible; only an explicit false hides the bar. While the bar is
        // visible, exactly one of the selection bar and the tabs shows, depending on whether a
        // selection exists.
        val visible = homeViewModel.navigationVisible.value != false
        binding.llSelection.isVisible = visible && selection != null
        binding.llTabs.isVisible = visible && selection == null
    }

    private fun onBack() {
        // Search takes priority over selection. In search mode the press is consumed even if no
        // searching event has arrived yet.
        if (homeViewModel.isSearching) {
            searching?.onCancel?.invoke()
            return
        }
        val current = selection
        if (current != null) {
            current.onCancel?.invoke()
            return
        }
        val now = SystemClock.elapsedRealtime()
        // Two presses less than 2000 ms apart exit. For example, presses at 10000 and 11500 differ
        // by 1500, so the second finishes the activity; a second press at 12500 would instead
        // reset the timer and show the toast again.
        if (now - lastBackTime < EXIT_INTERVAL) {
            finish()
        } else {
            lastBackTime = now
            Toast.makeText(this, R.string.cjjsw_string_one_more_back, Toast.LENGTH_SHORT).show()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMsg(event: EventMsg) {
        val status = event.payload as? DocumentStatusEvent
        // Only messages with what equal to 2 and a DocumentStatusEvent payload count. A status
        // with isShowSelectedView false clears the selection, and the share button's enabled state
        // follows isCanShare either way.
        if (event.what == 2 && status != null) {
            selection = status.takeIf { it.isShowSelectedView }
            binding.tvSelectShare.isEnabled = status.isCanShare
            updateBottomBar()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDocumentSearching(event: DocumentSearchingEvent) {
        searching = event
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventEmptyMsg(event: EventEmptyMsg) {
        if (event.what == 1) {
            selectTab(1)
        }
    }

    companion object {
        private val TAB_SOURCES = listOf("home", "document", "setting")
        private const val EXIT_INTERVAL = 2000L

        private fun tagOf(index: Int) = "home_tab_$index"
    }
}
