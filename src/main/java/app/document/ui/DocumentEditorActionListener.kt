/*
 * Turns the keyboard's search key on a text field into a call to the document view's search.
 */
package app.document.ui

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.obrilix.counterking.ixrozo.document.IxrozoDocumentFragmentView

class DocumentEditorActionListener(
    private val documentView: IxrozoDocumentFragmentView
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // 处理搜索事件
            documentView.performSearch()
            return true
        }
        // Returning false leaves every other editor action unconsumed, so the framework applies
        // its default behaviour.
        return false
    }
}
