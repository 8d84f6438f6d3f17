/*
 * Clears the fragment's search widget, passing null if the binding is already gone.
 */
package com.obrilix.counterking.ixrozo.document

/**
 * 重置搜索组件
 */
internal class SearchResetAction(
    private val fragment: IxrozoDocumentFragmentView
) : () -> Unit {
    override fun invoke() {
        fragment.resetSearchView(fragment.binding?.searchView)
    }
}
