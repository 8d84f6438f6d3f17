/*
 * Empty ViewModel that ScanResultActivity gets through ViewModelProvider; it holds no state.
 */
package com.obrilix.counterking.ixrozo.scanresult

import androidx.lifecycle.ViewModel

class ScanResultVM : ViewModel()
