package com.obrilix.counterking.identify.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Home state shared by the tab pages: whether the documents page is searching, and whether the
 * bottom tabs show.
 */
class HomeViewModel : ViewModel() {
    var isSearching = false
    val navigationVisible = MutableLiveData(true)
}
