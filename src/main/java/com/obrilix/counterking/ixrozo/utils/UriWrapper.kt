package com.obrilix.counterking.ixrozo.utils

import android.net.Uri
import java.io.File

/**
 * A saved file: the uri to hand to other apps and, where there is one, the file itself.
 */
data class UriWrapper(val uri: Uri?, val file: File?)
