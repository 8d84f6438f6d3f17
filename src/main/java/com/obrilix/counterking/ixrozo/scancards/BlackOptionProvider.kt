/*
 * Supplies Glide request options that apply a BlackWhiteTransformation bitmap transform, building
 * new options on each call.
 */
package com.obrilix.counterking.ixrozo.scancards

import com.obrilix.counterking.ixrozo.widget.BlackWhiteTransformation
import com.bumptech.glide.request.RequestOptions

internal object BlackOptionProvider : () -> RequestOptions {
    override fun invoke(): RequestOptions {
        return RequestOptions.bitmapTransform(BlackWhiteTransformation())
    }
}
