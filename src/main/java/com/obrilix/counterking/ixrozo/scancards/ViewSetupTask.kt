/*
 * Runs one of four deferred UI jobs on a card screen, chosen by step: 0 and 1 close the loading
 * dialog and report export success or save failure; 2 builds the card pager from
 * ScanDataManager.cropsSecondary; any other value sets up the crop pager. Each branch casts view
 * to CardsActivityView or CardCropActivityView, so the caller must pair each step with the
 * matching view type. Both pager branches read sizes from the layout, and Android reports a width
 * and height of zero until a view has been laid out.
 */
package com.obrilix.counterking.ixrozo.scancards

import android.view.View
import app.scan.PageSwitchListener
import com.obrilix.counterking.R
import com.ixrozo.pay.manager.FreeUseManager
import com.talmevan.kitcommon.base.ActivityView
import com.talmevan.kitcommon.utils.DimensionUtil
import com.talmevan.kitcommon.utils.setThrottledClickListener
import com.talmevan.kitcommon.utils.showToast

/**
 * Deferred UI work for the card screens; [step] selects which part runs.
 */
class ViewSetupTask(
    private val view: ActivityView,
    private val step: Int
) : Runnable {

    override fun run() {
        // Any step other than 0, 1 or 2 falls through to the crop branch.
        when (step) {
            0 -> {
                (view as CardsActivityView).loadingDialog.hide()
                // A free use is consumed only on the success path; step 1 leaves the count alone.
                FreeUseManager.useFreeCount()
                showToast(R.string.cjjsw_string_export_success)
            }

            1 -> {
                (view as CardsActivityView).loadingDialog.hide()
                showToast(R.string.cjjsw_string_save_failed)
            }

            2 -> {
                // After this cast, view is treated as CardsActivityView for the rest of the
                // branch, and a view of another type throws ClassCastException here.
                view as CardsActivityView
                view.width = view.viewBinding.cardContainer.width
                view.height = view.viewBinding.cardContainer.height
                val activity = view.getActivity()
                val blackOption = view.blackOption
                val waterMarkDrawable = view.waterMarkDrawable
                // A new adapter is built on every run and replaces any earlier one on the view.
                view.adapter = CardsActivityView.CardsAdapter().apply {
                    this.context = activity
                    this.glideOptions = blackOption
                    this.waterMarkDrawable = waterMarkDrawable
                    this.cards = arrayListOf()
                }
                // The list is read from shared ScanDataManager state, so it must be filled before
                // this step runs.
                val cards = ScanDataManager.cropsSecondary
                view.adapter.cards = cards
                view.viewBinding.viewPager.adapter = view.adapter
                view.viewBinding.viewPager.registerOnPageChangeCallback(
                    CardPageChangeListener(
                        view
                    )
                )
                view.viewBinding.pageNumberView.total = view.adapter.cards.size
                // With no cards, current is left unchanged and only total becomes 0.
                if (view.viewBinding.pageNumberView.total >= 1) {
                    view.viewBinding.pageNumberView.current = 0
                }
                view.viewBinding.pageNumberView.updatePage()
                view.viewBinding.pageNumberView.refresh()
                // The same listener class gets 1 here and 0 in the crop branch.
                view.viewBinding.pageNumberView.setmListener(PageSwitchListener(view, 1))
            }

            else -> {
                view as CardCropActivityView
                // The measured sizes are not used further
                view.mViewBinding.viewPager.height - DimensionUtil.dpToPx(20)
                view.mViewBinding.viewPager.width - DimensionUtil.dpToPx(20)
                // Source 0 shows a single crop taken from cropsPrimary; for example, position 2
                // gives an adapter with the one item cropsPrimary[2]. Any other source shows the
                // view's own cards and tracks page changes.
                if (view.source == 0) {
                    val activity = view.getActivity()
                    val adapter = CardCropActivityView.CardsCropAdapter(activity)
                    val crops = arrayListOf<CardCropData>()
                    crops.add(ScanDataManager.cropsPrimary[view.position])
                    adapter.items = crops
                    adapter.notifyDataSetChanged()
                    view.mAdapter = adapter
                } else {
                    val activity = view.getActivity()
                    val adapter = CardCropActivityView.CardsCropAdapter(activity)
                    adapter.items = view.cards!!
                    adapter.notifyDataSetChanged()
                    view.mAdapter = adapter
                    view.mViewBinding.viewPager.registerOnPageChangeCallback(
                        CardCropPageChangeCallback(view)
                    )
                }
                // Swiping is turned off, so pages change only through pageNumberView or code.
                view.mViewBinding.viewPager.isUserInputEnabled = false
                view.mViewBinding.viewPager.adapter = view.mAdapter
                // The page indicator is hidden for source 0.
                if (view.source == 0) {
                    view.mViewBinding.pageNumberView.visibility = View.INVISIBLE
                } else {
                    view.mViewBinding.pageNumberView.visibility = View.VISIBLE
                }
                view.mViewBinding.pageNumberView.total = view.mAdapter.items.size
                if (view.mViewBinding.pageNumberView.total >= 1) {
                    view.mViewBinding.pageNumberView.current = 0
                }
                view.mViewBinding.pageNumberView.updatePage()
                view.mViewBinding.pageNumberView.refresh()
                view.mViewBinding.pageNumberView.setmListener(PageSwitchListener(view, 0))
                // The indicator and the pager both move to view.position, and the pager jumps
                // there without animation.
                view.mViewBinding.pageNumberView.setCurrent(view.position)
                view.mViewBinding.viewPager.setCurrentItem(view.position, false)
                // Delete is hidden for source 0 and wired only when the view's own cards list is
                // shown.
                if (view.source == 0) {
                    view.mViewBinding.tvDelete.visibility = View.INVISIBLE
                } else {
                    view.updateIndicatorVisibility()
                    view.mViewBinding.tvDelete.setThrottledClickListener(CardCropDeleteClickAction(view))
                }
                view.updateSelectText()
            }
        }
    }
}
