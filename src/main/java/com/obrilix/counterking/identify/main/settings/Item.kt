/*
 * Base for settings rows: a type that picks the row view, a title, and divider visibility.
 */
package com.obrilix.counterking.identify.main.settings

abstract class Item(
    val type: ItemType,
    val title: String,
    val visible: Boolean
)
