package com.obrilix.counterking.identify.main.report

/** The camera page's buttons, as reported. */
enum class TakePhotoFunction(val value: String) {
    BACK("back"),
    ALBUM("album"),
    FLASH("flash"),
    TAKE("take")
}
