package com.obrilix.counterking.identify.main.settings

/** The settings row kinds; the ordinal is the adapter's view type. */
enum class ItemType {
    TEXT,
    Radio
}
