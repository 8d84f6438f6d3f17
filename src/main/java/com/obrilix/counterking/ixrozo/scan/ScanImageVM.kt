/*
 * Holds the scan page's crop-mode flag, which starts as true.
 */
package com.obrilix.counterking.ixrozo.scan

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ScanImageVM : ViewModel(){
    val processing = MutableLiveData(true)
}
