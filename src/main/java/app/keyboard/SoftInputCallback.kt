package app.keyboard

import com.talmevan.kitcommon.base.KeyboardUtils

/**
 * What KeyboardUtils.addKeyboardListener is given: the screen that reacts to the keyboard and its
 * id (9 the watermark dialog, 10 the rename dialog, any other the OCR result screen).
 */
class SoftInputCallback(
    @JvmField val screenId: Int,
    @JvmField val screen: Any
) : KeyboardUtils.OnSoftInputChangedListener
