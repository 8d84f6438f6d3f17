/*
 * Wraps a fixed string as an indicator tab, returning it unchanged from getText.
 */
package app.scan.preview

import com.obrilix.counterking.ixrozo.widget.PowerCameraIndicator

internal class StringTab(private val text: String) : PowerCameraIndicator.Tab {
    override fun getText(): String {
        return text
    }
}
