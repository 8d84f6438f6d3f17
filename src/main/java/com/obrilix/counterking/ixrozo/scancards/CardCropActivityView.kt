/*
 * Lets the user review scanned card images in a pager and drag crop corners on each one. onCreate
 * chooses the working list. A source of 0 uses ScanDataManager.cropsPrimary. Any other source
 * rebuilds cropsTertiary from cropsSecondary, so the dialogs and buttons edit that list.
 * CardsCropAdapter shows each CardCropData either as a plain image or as a crop view holding the
 * decoded bitmap and its stored corners; the Done handler reads those corners back, crops where
 * needed, posts EventEmptyMsg(6) and finishes. The shared position field is set by the page
 * callback and read by the delete dialog, crop toggle and Done handler, and mAdapter must be
 * assigned before any of them runs.
 */
package com.obrilix.counterking.ixrozo.scancards

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Point
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.obrilix.counterking.R
import com.obrilix.counterking.ixrozo.dialog.ConfirmCancelDialog
import com.obrilix.counterking.ixrozo.eventbus.EventEmptyMsg
import com.obrilix.counterking.databinding.CjjswActivityCardCropBinding
import com.obrilix.counterking.databinding.CjjswItemCropCardsBinding
import com.bumptech.glide.Glide
import com.talmevan.kitcommon.base.ActivityView
import com.talmevan.kitcommon.base.BaseActivity
import com.talmevan.kitcommon.log.LogHelper
import com.talmevan.kitcommon.utils.ResourceUtil
import com.talmevan.kitcommon.utils.onClick

import org.greenrobot.eventbus.EventBus

import kotlin.math.abs

class CardCropActivityView : ActivityView() {
    lateinit var mViewBinding: CjjswActivityCardCropBinding
    /**
     * 0 selects the single-card path, where every action works on item 0; any other value works on
     * the current page.
     */
    var source = 0
    /**
     * Index of the page currently shown; CardCropPageChangeCallback keeps it in step with the
     * pager.
     */
    var position = 0
    var cards: ArrayList<CardCropData>? = null
    lateinit var mAdapter: CardsCropAdapter
    internal val tag = "CardCropActivityView"
    /**
     * Built on first use, because activity and mAdapter are not available when the view object is
     * created.
     */
    val mDeleteDialog by lazy {
        ConfirmCancelDialog(activity).apply {
            setTitleText(ResourceUtil.getString(R.string.cjjsw_string_delete_this_page))
            hideContent = true
            setCancelText(ResourceUtil.getString(R.string.cjjsw_a_c_u))
            setConfirmText(ResourceUtil.getString(R.string.cjjsw_a_c))
            onCancel = { }
            // Removes the current page, then notifies a range change so later pages rebind and
            // their holders pick up shifted bindPosition values. The Delete button is hidden when
            // one item is left, so at least one item remains after this.
            onConfirm = {
                mAdapter.items.removeAt(position)
                mAdapter.notifyItemRemoved(position)
                mAdapter.notifyItemRangeChanged(position, mAdapter.items.size - position)
                val size = mAdapter.items.size
                if (size <= position) {
                    // If the deleted page was the last one, the counter moves to the new last
                    // page. For example, with 3 items and position 2, size becomes 2, 2 <= 2, and
                    // setCurrent(1) runs. Otherwise the counter stays on position, which now shows
                    // the following page.
                    mViewBinding.pageNumberView.apply {
                        total = size
                        setCurrent(size - 1)
                    }
                } else {
                    mViewBinding.pageNumberView.apply {
                        total = size
                        setCurrent(position)
                    }
                }
                updateIndicatorVisibility()
            }
        }
    }
    /**
     * Confirming discards the working copy in cropsTertiary and closes without posting
     * EventEmptyMsg(6).
     */
    internal val mQuitDialog by lazy {
        ConfirmCancelDialog(activity).apply {
            setTitleText(ResourceUtil.getString(R.string.cjjsw_str_abadon_pic_change))
            setContentText(ResourceUtil.getString(R.string.cjjsw_str_abadon_pic_change_des))
            setCancelText(ResourceUtil.getString(R.string.cjjsw_a_c_u))
            setConfirmText(ResourceUtil.getString(R.string.cjjsw_a_c))
            onCancel = { }
            onConfirm = {
                ScanDataManager.cropsTertiary.clear()
                activity.finish()
            }
        }
    }

    /**
     * mViewBinding is assigned only here, so every other member that touches views depends on this
     * having run first.
     */
    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        return CjjswActivityCardCropBinding.inflate(inflater).also {
            mViewBinding = it
        }
    }

    /**
     * Delete is shown only when more than one item exists, so the last page can never be removed;
     * INVISIBLE keeps its layout space.
     */
    fun updateIndicatorVisibility() {
        mViewBinding.apply {
            if (mAdapter.items.size > 1) {
                tvDelete.visibility = View.VISIBLE
            } else {
                tvDelete.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * The label follows inCropState of the item being edited. For example, with source 1 on page 2
     * it reads items[2], and with source 0 it always reads items[0].
     */
    fun updateSelectText() {
        val select = if (source == 0) {
            0
        } else {
            position
        }
        mViewBinding.tvCrop.apply {
            text = if (mAdapter.items[select].inCropState) {
                ResourceUtil.getString(R.string.cjjsw_str_cancel_crop_edge)
            } else {
                ResourceUtil.getString(R.string.cjjsw_str_crop_edge)
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // A missing "from" extra counts as 0, the single-card path.
        source = activity.intent.getIntExtra("from", 0)
        if (source == 0) {
            cards = ScanDataManager.cropsPrimary
        } else {
            // Cleared first so reopening the screen does not add the same cards again.
            ScanDataManager.cropsTertiary.clear()
            for (data in ScanDataManager.cropsSecondary) {
                ScanDataManager.cropsTertiary.add(
                    CardCropData(
                        originPath = data.originPath,
                        realPath = data.realPath,
                        useCropImg = data.useCropImg,
                        useBlack = data.useBlack,
                        originBitmap = data.originBitmap,
                        cropBitmap = data.cropBitmap,
                        cropPositions = data.cropPositions,
                        inCropState = data.inCropState,
                        originPositions = data.originPositions,
                    )
                )
            }
            cards = ScanDataManager.cropsTertiary
        }
        // A missing "position" extra starts at the first page.
        position = activity.intent.getIntExtra("position", 0)
        mViewBinding.apply {
            ivBack.onClick {
                mQuitDialog.show()
            }
            // Posted to the pager so the setup runs after onCreate returns rather than during it.
            viewPager.post(ViewSetupTask(this@CardCropActivityView, 3))
            // Toggling crop mode also sets useCropImg to the same value. Rebinding the item makes
            // onBindViewHolder swap between the plain image and the crop view.
            llCrop.onClick {
                val select = if (source == 0) {
                    0
                } else {
                    position
                }
                mAdapter.items[select].inCropState = !mAdapter.items[select].inCropState
                mAdapter.items[select].useCropImg = mAdapter.items[select].inCropState
                mAdapter.notifyItemChanged(select)
                updateSelectText()
            }
            tvDone.onClick {
                if (source == 0) {
                    // Single-card path: reads the bound holder for item 0 from ViewPager2's inner
                    // RecyclerView (child 0) and takes the corners and cropped bitmap straight
                    // from its crop view.
                    if (mAdapter.items[0].inCropState) {
                        val pagerList = viewPager.getChildAt(0) as RecyclerView
                        val vh = pagerList.findViewHolderForAdapterPosition(0) as CardsCropAdapter.CardsCropViewHolder
                        vh.cardData?.apply {
                            this.useCropImg = true
                        }
                        vh.binding.let {
                            vh.cardData?.apply {
                                this.cropPositions = it.cropImageView.getCropPoints()
                            }
                            vh.cardData?.apply {
                                this.cropBitmap = it.cropImageView.crop()
                            }
                        }
                        vh.saveCropPoints()
                        EventBus.getDefault().post(EventEmptyMsg(6))
                    } else {
                        // Not in crop mode, so the uncropped image is used.
                        mAdapter.items[0].useCropImg = false
                        EventBus.getDefault().post(EventEmptyMsg(6))
                    }
                } else {
                    // Only the visible page's holder is read here; other items keep whatever
                    // cropPositions they already hold.
                    if (mAdapter.items[position].inCropState) {
                        val pagerList = viewPager.getChildAt(0) as RecyclerView
                        val vh = pagerList.findViewHolderForAdapterPosition(position) as CardsCropAdapter.CardsCropViewHolder
                        vh.saveCropPoints()
                    }
                    for (index in 0 until mAdapter.items.size) {
                        // Items that are not in crop mode keep their current useCropImg.
                        if (mAdapter.items[index].inCropState) {
                            val cropPoints = mAdapter.items[index].cropPositions
                            val originPoints = mAdapter.items[index].originPositions
                            var needCrop = false
                            // With no stored or baseline corners, needCrop stays false and the
                            // item falls back to the uncropped image.
                            if (cropPoints == null || originPoints == null) {
                                LogHelper.log(
                                    tag, "needCrop cropArray == null || originArray == null"
                                )
                            } else {
                                LogHelper.log(
                                    tag,
                                    "saveCropPoints position cropPoints:${cropPoints[0]} ${
                                        cropPoints[1]
                                    } ${cropPoints[2]} ${cropPoints[3]} ${
                                        originPoints[0]
                                    } ${
                                        originPoints[1]
                                    } ${originPoints[2]} ${originPoints[3]} "
                                )
                                // Crop only when a corner was moved more than 5 px from its original place
                                needCrop = cropPoints.indices.any { pointIndex ->
                                    abs(cropPoints[pointIndex].x - originPoints[pointIndex]!!.x) > 5 || abs(
                                        cropPoints[pointIndex].y - originPoints[pointIndex]!!.y
                                    ) > 5
                                }
                            }
                            LogHelper.log(tag, "needCrop = $needCrop")
                            // For example, baseline (0,0) and crop corner (4,6) differ by 6 in y,
                            // so needCrop is true. A corner at (3,5) gives false because neither
                            // difference exceeds 5.
                            if (needCrop) {
                                // Uses the activity layout's own cropImageView, not a page's, to
                                // crop any item: it loads that item's original bitmap and stored
                                // corners, then crops.
                                cropImageView.let {
                                    it.setImageToCrop(mAdapter.items[index].originBitmap)
                                    it.setCropPoints(mAdapter.items[index].cropPositions)
                                }
                                mAdapter.items[index].cropBitmap = cropImageView.crop()
                                mAdapter.items[index].useCropImg = true
                            } else {
                                mAdapter.items[index].useCropImg = false
                            }
                        }
                    }
                    // One event is posted after every item has been processed.
                    EventBus.getDefault().post(EventEmptyMsg(6))
                }
                // Both paths close the screen after posting.
                activity.finish()
            }
        }
    }

    /**
     * Serves the pages of the ViewPager2; items is the list the dialogs, toggle and Done handler
     * all index into.
     */
    class CardsCropAdapter(act: BaseActivity) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var context: Context = act
        var items: MutableList<CardCropData> = mutableListOf()

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
        ): RecyclerView.ViewHolder {
            // Inflated with the parent but not attached, as RecyclerView attaches item views
            // itself.
            val cropPage = LayoutInflater.from(context).inflate(
                R.layout.cjjsw_item_crop_cards, parent, false
            )
            return CardsCropViewHolder(CjjswItemCropCardsBinding.bind(cropPage))
        }

        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder, position: Int
        ) {
            val vh: CardsCropViewHolder = holder as CardsCropViewHolder
            val data = items[position]
            // Storing the data and index on the holder lets saveCropPoints and the Done handler
            // reach the bound card later.
            vh.cardData = data
            vh.bindPosition = position
            val cropPoints = data.cropPositions
            LogHelper.log(
                "CardCropActivityView",
                "bindView  position $position cropPoints:${cropPoints}${
                    cropPoints?.get(0)
                } ${
                    cropPoints?.get(1)
                } ${cropPoints?.get(2)} ${cropPoints?.get(3)} "
            )
            vh.cardData?.let {
                // View mode: Glide loads originPath into imageView, and the hidden crop view is
                // reset to a full-image selection.
                if (!it.inCropState) {
                    vh.binding.let {
                        Glide.with(context).load(data.originPath).into(it.imageView)
                        it.cropImageView.apply {
                            visibility = View.INVISIBLE
                            setFullImgCrop()
                        }
                        it.imageView.visibility = View.VISIBLE
                    }
                } else {
                    vh.binding.let {
                        it.cropImageView.visibility = View.VISIBLE
                        it.imageView.visibility = View.INVISIBLE
                        val originBitmap = if (data.originBitmap != null) {
                            data.originBitmap
                        } else {
                            data.originBitmap = try {
                                if (data.originPath.startsWith("content://")) {
                                    context.contentResolver.openInputStream(
                                        Uri.parse(data.originPath)
                                    )?.use { stream ->
                                        BitmapFactory.decodeStream(stream)
                                    }
                                } else {
                                    BitmapFactory.decodeFile(data.originPath)
                                }
                            } catch (e: Exception) {
                                null
                            }
                            data.originBitmap
                        }
                        it.cropImageView.setImageToCrop(originBitmap)
                        it.cropImageView.setDragLimit(true)
                        // Saved corners are restored as they were. Otherwise the full-image
                        // corners become originPositions, the baseline for the 5 px test in the
                        // Done handler.
                        if (!data.cropPositions.isNullOrEmpty()) {
                            LogHelper.log(
                                "CardCropActivityView",
                                "!= null position ${vh.bindPosition} cropPoints:${data.cropPositions?.get(0)}${
                                    data.cropPositions?.get(1)
                                } ${data.cropPositions?.get(2)} ${
                                    data.cropPositions?.get(3)
                                } "
                            )
                            it.cropImageView.setCropPoints(data.cropPositions!!)
                        } else {
                            it.cropImageView.setFullImgCrop()
                            val currentPoints = it.cropImageView.getCropPoints()
                            // Four slots; any slot beyond the number of points returned stays
                            // null.
                            val tmpOriginPoints = arrayOfNulls<Point>(4)
                            for (index in 0 until 4) {
                                tmpOriginPoints[index] = null
                            }
                            for (index in currentPoints.indices) {
                                // New Point objects, so the baseline does not share instances with
                                // the crop view's array.
                                tmpOriginPoints[index] = Point(
                                    currentPoints[index].x, currentPoints[index].y
                                )
                            }
                            data.originPositions = tmpOriginPoints
                            LogHelper.log(
                                "CardCropActivityView",
                                "= null position ${vh.bindPosition} originPoints:${
                                    tmpOriginPoints[0]
                                } ${tmpOriginPoints[1]} ${tmpOriginPoints[2]} ${
                                    tmpOriginPoints[3]
                                } "
                            )
                        }
                    }
                }
            }
        }

        /**
         * Inner class so it can reach the adapter; it holds the bound card and its index for later
         * reads of the crop view.
         */
        inner class CardsCropViewHolder(val binding: CjjswItemCropCardsBinding) :
            RecyclerView.ViewHolder(binding.root) {
            var cardData: CardCropData? = null
            var bindPosition = 0

            /**
             * Copies the crop view's current corners into the bound card; when no card is bound it
             * only logs.
             */
            fun saveCropPoints() {
                cardData?.let {
                    cardData?.cropPositions = binding.cropImageView.getCropPoints()
                }
                LogHelper.log(
                    "CardCropActivityView",
                    "saveCropPoints position $bindPosition cropPoints:${cardData?.cropPositions?.get(0)} ${
                        cardData?.cropPositions?.get(1)
                    } ${cardData?.cropPositions?.get(2)} ${
                        cardData?.cropPositions?.get(
                            3
                        )
                    } "
                )
            }

        }

    }

}
