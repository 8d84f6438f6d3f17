package com.obrilix.counterking.identify.picker.data

import android.net.Uri

/** One image of the device's media store, as the AI picker lists it. */
data class PickerInfo(val uri: Uri)
