/*
 * Toggle settings row whose divider is always shown; its callback gets the new state and the
 * position.
 */
package com.obrilix.counterking.identify.main.settings

class RadioItem(
    title: String,
    var checked: Boolean,
    val onCheckedChange: ((Boolean, Int)->Unit)?
) : Item(ItemType.Radio, title, true)
