/*
 * The binding is inflated when the dialog is constructed, so the text and enabled properties can
 * be used before it is shown. The seek bars and colour swatches write straight into transparency,
 * textSizeValue and colorHex, which can still be read after the dialog closes. The click, focus
 * and show handlers each get the dialog itself and an index.
 */
package com.obrilix.counterking.ixrozo.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.widget.SeekBar
import app.dialogs.DialogShowListener
import app.dialogs.WatermarkClickListener
import app.dialogs.WatermarkFocusListener
import com.obrilix.counterking.R
import com.obrilix.counterking.databinding.CjjswDialogEditWatermarkBinding
import com.obrilix.counterking.ixrozo.widget.ScannerWaterMarkerConfig

/**
 * Edits a watermark: its text, colour (one of six), transparency and text size. Confirm hands
 * the resulting ScannerWaterMarkerConfig to onConfirm.
 */
class EditWatermarkDialog(context: Context) : Dialog(context) {
    val logTag = "EditWatermarkDialog"
    val binding = CjjswDialogEditWatermarkBinding.inflate(layoutInflater)
    val defaultText: String = context.getString(R.string.cjjsw_str_please_input_watermark)
    var onConfirm: ((ScannerWaterMarkerConfig) -> Unit)? = null

    /** Opacity in percent. */
    var transparency = 50
    /** The colour as six hex digits, RRGGBB. */
    var colorHex = COLORS[0]
    /**
     * Uses the seek bar's 0..100 scale, like transparency, and starts midway.
     */
    var textSizeValue = 50
    val maxProgress = 100
    val minTextSize = 12
    val maxTextSize = 32

    /** The dialog's title. */
    var text: String
        get() = binding.tvTitle.text.toString()
        set(value) { binding.tvTitle.text = value }

    /** Whether confirm can be pressed. */
    var enabled: Boolean
        get() = binding.btnConfirm.isEnabled
        set(value) { binding.btnConfirm.isEnabled = value }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView, because window features can't be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.btnCancel.setOnClickListener(WatermarkClickListener(this, 0))
        binding.btnConfirm.setOnClickListener(WatermarkClickListener(this, 1))
        binding.ivClear.setOnClickListener(WatermarkClickListener(this, 2))
        // Swatch i is painted with COLORS[i] and gets listener index 3 + i, so the swatches take
        // indexes 3 to 8 after the three buttons' 0 to 2. The layout may have at most six
        // swatches, one per entry of COLORS. Color.parseColor reads the six digits as opaque RGB;
        // for example, "#" + "FFFFFF" is opaque white.
        binding.colors.forEachIndexed { i, view ->
            view.setBackgroundColor(Color.parseColor("#" + COLORS[i]))
            view.setOnClickListener(WatermarkClickListener(this, 3 + i))
        }
        binding.etWatermark.onFocusChangeListener = WatermarkFocusListener(this, 0)
        binding.sbTransparency.max = maxProgress
        // The seek bars start from the current fields, so values set before creation show when the
        // dialog opens.
        binding.sbTransparency.progress = transparency
        binding.sbTextSize.max = maxProgress
        binding.sbTextSize.progress = textSizeValue
        val seekListener = object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                // One listener serves both bars, and any bar other than the transparency bar is
                // taken as the text-size bar. Progress is copied unchanged, in the range 0..100.
                if (bar === binding.sbTransparency) transparency = progress else textSizeValue = progress
            }
            override fun onStartTrackingTouch(bar: SeekBar) {}
            override fun onStopTrackingTouch(bar: SeekBar) {}
        }
        binding.sbTransparency.setOnSeekBarChangeListener(seekListener)
        binding.sbTextSize.setOnSeekBarChangeListener(seekListener)
        setOnShowListener(DialogShowListener(this, 0))
        // Marks the swatch of the current colour. colorHex must be one of COLORS, since indexOf
        // would give -1 otherwise and selectColor would index out of range.
        selectColor(COLORS.indexOf(colorHex))
    }

    /** Picks colour i (0..5) and marks its swatch. */
    fun selectColor(index: Int) {
        // The index must be 0..5; any other value throws.
        colorHex = COLORS[index]
        binding.colors.forEachIndexed { i, view -> view.isSelected = i == index }
    }

    companion object {
        private val COLORS = listOf("FFFFFF", "000000", "E53935", "1E6FE8", "43A047", "FDD835")
    }
}
