/*
 * Clickable settings row; its optional callback gets the clicked view and the row position.
 */
package com.obrilix.counterking.identify.main.settings

import android.view.View

class TextItem(
    title: String,
    visible: Boolean,
    val onClick: ((View, Int)->Unit)?
) : Item(ItemType.TEXT, title, visible)
