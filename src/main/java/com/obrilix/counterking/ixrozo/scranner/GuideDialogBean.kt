package com.obrilix.counterking.ixrozo.scranner

import androidx.annotation.StringRes

/**
 * Groups a file name with title and description string resource IDs.
 */
data class GuideDialogBean(
    val lottieFileName: String,
    @StringRes val titleResId :Int,
    @StringRes val descResId :Int
)
