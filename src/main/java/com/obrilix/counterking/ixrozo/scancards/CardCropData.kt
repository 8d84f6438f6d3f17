/*
 * Holds the crop state of one card image: its paths, flags for using the cropped image or the
 * black option and whether cropping is still under way, and the loaded bitmaps with their corner
 * points. Equality and hash use originPath alone, so items with the same source path match in
 * lists or sets whatever their other fields hold.
 */
package com.obrilix.counterking.ixrozo.scancards

import android.graphics.Bitmap
import android.graphics.Point

class CardCropData(val originPath: String,
                   val realPath : String,
                   var useCropImg : Boolean,
                   var useBlack : Boolean,
                   var inCropState : Boolean,
                   var originBitmap : Bitmap?,
                   var cropBitmap : Bitmap?,
                   var cropPositions : Array<Point>?,
                   var originPositions : Array<Point?>?) {

    /**
     * A new item starts in crop state with every flag off and no bitmaps or points.
     */
    constructor(originPath: String, realPath: String) : this(originPath,
                                                        realPath,
                                                        useCropImg = false,
                                                        useBlack = false,
                                                        inCropState = true,
                                                        originBitmap = null,
                                                        cropBitmap = null,
                                                        cropPositions = null,
                                                        originPositions = null)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires an exact class match, so a subclass instance never equals this one.
        if (javaClass != other?.javaClass) return false


        other as CardCropData
        return originPath == other.originPath
    }

    override fun hashCode(): Int {
        return originPath.hashCode()
    }

    override fun toString(): String {
        return "CardCropData(" +
                "originPath=$originPath, " +
                "realPath=$realPath, " +
                "useCropImg=$useCropImg, " +
                "useBlack=$useBlack, " +
                "inCropState=$inCropState, " +
                "originBitmap=$originBitmap, " +
                "cropBitmap=$cropBitmap, " +
                "cropPositions=${cropPositions.contentToString()}, " +
                "originPositions=${originPositions.contentToString()}" +
                ")"
    }
}
