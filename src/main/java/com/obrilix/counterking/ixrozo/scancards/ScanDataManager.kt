/*
 * Builds fixed-size 2480 by 3507 pixel views for printing scanned cards and holds the crop lists
 * they draw from. The three crop lists are shared mutable state. createIdCardPrintView reads the
 * first two entries of cropsPrimary as front and back, loads them through Glide on the IO
 * dispatcher using the same source and filter choice as DrawCardsSuspend, and applies the shared
 * watermark. createCardsView only lays out an empty cards view, whose binding is the type
 * DrawCardsSuspend fills. releaseCrops resets the entries in all three lists.
 */
package com.obrilix.counterking.ixrozo.scancards

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.obrilix.counterking.ixrozo.widget.BlackWhiteTransformation
import com.obrilix.counterking.ixrozo.widget.ScannerWaterMarkDrawable
import com.obrilix.counterking.ixrozo.widget.ScannerWaterMarkerConfig
import com.obrilix.counterking.databinding.CjjswViewForCardsBinding
import com.obrilix.counterking.databinding.CjjswViewForIdCardBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.talmevan.kitcommon.base.BaseActivity
import com.talmevan.kitcommon.log.LogHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ScanDataManager {
    private const val TAG = "ScanDataManager"

    /**
     * createIdCardPrintView expects cropsPrimary to hold at least two entries, with the front at
     * index 0 and the back at index 1.
     */
    var cropsPrimary = ArrayList<CardCropData>()
    var cropsSecondary = ArrayList<CardCropData>()
    var cropsTertiary = ArrayList<CardCropData>()

    /**
     * Built once on first use and reused by every load that needs the black-and-white filter.
     */
    val blackOption by lazy {
        RequestOptions.bitmapTransform(BlackWhiteTransformation())
    }
    /**
     * One drawable instance is shared by every view that shows a watermark, so calling setConfig
     * on it changes the look in all of them.
     */
    val waterMarkDrawable by lazy {
        // size is the diagonal of the 2480x3507 print page
        val size = Math.sqrt((2480 * 2480 + 3507 * 3507).toDouble()).toInt()
        // Worked numbers: 2480² + 3507² = 18,449,449, whose square root truncates to 4295. The
        // offset is 2147, giving bounds from (-2147, -2147) to (6442, 6442), a square that extends
        // past the page on all sides.
        val offset = size / 2
        ScannerWaterMarkDrawable(Rect(-offset, -offset, size + offset, size + offset))
    }

    suspend fun createIdCardPrintView(context: BaseActivity, showWatermark: Boolean, watermarkConfig: ScannerWaterMarkerConfig?): ConstraintLayout {
        val binding = CjjswViewForIdCardBinding.inflate(LayoutInflater.from(context))
        // A view inflated without a parent may have no layout params, so a fallback is created
        // before the size is forced.
        val layoutParam = binding.viewRoot.layoutParams ?: ViewGroup.LayoutParams(2480, 3507)
        layoutParam.width = 2480
        layoutParam.height = 3507
        binding.viewRoot.layoutParams = layoutParam
        // The view is not attached to a window, so it must be measured and laid out by hand.
        // Without this, measuredWidth stays zero and the corner radius below would be 0.
        binding.viewRoot.measure(
            View.MeasureSpec.makeMeasureSpec(2480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(3507, View.MeasureSpec.EXACTLY)
        )
        binding.viewRoot.layout(0, 0, 2480, 3507)

        LogHelper.i(
            TAG,
            "createBigBitmap: (${binding.viewRoot.measuredWidth},${binding.viewRoot.measuredHeight})"
        )
        LogHelper.i(TAG, "cvPrint ${binding.cvPrint.measuredWidth}")
        // The radius is a twentieth of the front card's measured width; for example, 1000 px gives
        // 50 px. The back card reuses the same value so both sets of corners match.
        val radius = binding.cvPrint.measuredWidth / 20f
        binding.cvPrint.radius = radius
        binding.cvPrintBack.radius = radius

        // Throws IndexOutOfBoundsException if cropsPrimary has fewer than two entries.
        val frontData = cropsPrimary[0]
        val backData = cropsPrimary[1]

        // submit().get() blocks until each image is decoded, which Glide allows only off the main
        // thread, hence the IO dispatcher. Front and back load one after the other.
        withContext(Dispatchers.IO) {
            if (frontData.useCropImg) {
                if (frontData.useBlack) {
                    binding.ivFront.setImageDrawable(
                        Glide.with(context).load(frontData.cropBitmap)
                            .apply(blackOption)
                            .submit()
                            .get()
                    )
                } else {
                    binding.ivFront.setImageDrawable(
                        Glide.with(context).load(frontData.cropBitmap)
                            .submit()
                            .get()
                    )
                }
            } else {
                if (frontData.useBlack) {
                    binding.ivFront.setImageDrawable(
                        Glide.with(context).load(frontData.originPath)
                            .apply(blackOption)
                            .submit()
                            .get()
                    )
                } else {
                    binding.ivFront.setImageDrawable(
                        Glide.with(context).load(frontData.originPath)
                            .submit()
                            .get()
                    )
                }
            }
            if (backData.useCropImg) {
                if (backData.useBlack) {
                    binding.ivBack.setImageDrawable(
                        Glide.with(context).load(backData.cropBitmap)
                            .apply(blackOption)
                            .submit()
                            .get()
                    )
                } else {
                    binding.ivBack.setImageDrawable(
                        Glide.with(context).load(backData.cropBitmap)
                            .submit()
                            .get()
                    )
                }
            } else {
                if (backData.useBlack) {
                    binding.ivBack.setImageDrawable(
                        Glide.with(context).load(backData.originPath)
                            .apply(blackOption)
                            .submit()
                            .get()
                    )
                } else {
                    binding.ivBack.setImageDrawable(
                        Glide.with(context).load(backData.originPath)
                            .submit()
                            .get()
                    )
                }
            }
            if (showWatermark) {
                // No watermark is drawn when showWatermark is false or watermarkConfig is null.
                watermarkConfig?.let {
                    waterMarkDrawable.setConfig(it)
                    binding.ivWaterMark.setImageDrawable(waterMarkDrawable)
                }
            }
        }
        // Invalidated after the drawables are set so the returned view redraws with them.
        binding.viewRoot.invalidate()
        return binding.viewRoot
    }

    /**
     * Uses the same sizing and manual measure and layout as the ID card view, but loads no images.
     * The binding is returned so its image views can be filled afterwards.
     */
    fun createCardsView(context: BaseActivity): CjjswViewForCardsBinding {
        val binding = CjjswViewForCardsBinding.inflate(LayoutInflater.from(context))
        val layoutParam = binding.viewRoot.layoutParams ?: ViewGroup.LayoutParams(2480, 3507)
        layoutParam.width = 2480
        layoutParam.height = 3507
        binding.viewRoot.layoutParams = layoutParam
        binding.viewRoot.measure(
            View.MeasureSpec.makeMeasureSpec(2480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(3507, View.MeasureSpec.EXACTLY)
        )
        binding.viewRoot.layout(0, 0, 2480, 3507)
        LogHelper.i(
            TAG,
            "createBigBitmap: (${binding.viewRoot.measuredWidth},${binding.viewRoot.measuredHeight})"
        )
        binding.viewRoot.invalidate()
        return binding
    }

    /**
     * Entries that used the original image drop their crop bitmap and positions, while entries
     * with useCropImg keep theirs. Every entry in all three lists gets inCropState set to true.
     */
    fun releaseCrops() {
        cropsPrimary.forEach {
            if (!it.useCropImg) {
                it.cropBitmap = null
                it.cropPositions = null
            }
            it.inCropState = true
        }
        cropsSecondary.forEach {
            if (!it.useCropImg) {
                it.cropBitmap = null
                it.cropPositions = null
            }
            it.inCropState = true
        }
        cropsTertiary.forEach {
            if (!it.useCropImg) {
                it.cropBitmap = null
                it.cropPositions = null
            }
            it.inCropState = true
        }
    }
}
