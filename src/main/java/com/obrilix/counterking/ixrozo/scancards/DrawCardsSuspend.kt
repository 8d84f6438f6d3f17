/*
 * Fills a card print view with one card image and, optionally, a watermark. draw() picks the image
 * source and filter from the CardCropData flags, loads the image through Glide and sets it on
 * ivCard. It then applies the shared watermark drawable from ScanDataManager and invalidates the
 * root so the view redraws.
 */
package com.obrilix.counterking.ixrozo.scancards

import android.content.Context
import com.obrilix.counterking.ixrozo.widget.ScannerWaterMarkerConfig
import com.obrilix.counterking.databinding.CjjswViewForCardsBinding
import com.bumptech.glide.Glide

internal class DrawCardsSuspend(
    private val context: Context,
    private val cardData: CardCropData,
    private val watermarkConfig: ScannerWaterMarkerConfig?,
    private val binding: CjjswViewForCardsBinding,
    private val showWatermark: Boolean
) {

    /**
     * Glide's submit().get() blocks until the image is decoded, and Glide rejects that call on the
     * main thread. This function does not switch dispatcher itself, so the caller must already be
     * on a background one.
     */
    suspend fun draw() {
        // useCropImg chooses the cropped bitmap over the file at originPath, and useBlack adds the
        // black-and-white transform.
        if (cardData.useCropImg) {
            if (cardData.useBlack) {
                binding.ivCard.setImageDrawable(
                    Glide.with(context).load(cardData.cropBitmap)
                        .apply(ScanDataManager.blackOption)
                        .submit()
                        .get()
                )
            } else {
                binding.ivCard.setImageDrawable(
                    Glide.with(context).load(cardData.cropBitmap)
                        .submit()
                        .get()
                )
            }
        } else {
            if (cardData.useBlack) {
                binding.ivCard.setImageDrawable(
                    Glide.with(context).load(cardData.originPath)
                        .apply(ScanDataManager.blackOption)
                        .submit()
                        .get()
                )
            } else {
                binding.ivCard.setImageDrawable(
                    Glide.with(context).load(cardData.originPath)
                        .submit()
                        .get()
                )
            }
        }
        if (showWatermark) {
            watermarkConfig?.let {
                ScanDataManager.waterMarkDrawable.setConfig(it)
                binding.ivWaterMark.setImageDrawable(ScanDataManager.waterMarkDrawable)
            }
        }
        binding.viewRoot.invalidate()
    }
}
