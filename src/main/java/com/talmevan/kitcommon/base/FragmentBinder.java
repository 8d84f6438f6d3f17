package com.talmevan.kitcommon.base;

import androidx.lifecycle.ViewModel;

/**
 * What a BaseFragment subclass provides. Java, so that subclasses may declare the results
 * nullable or not.
 */
public interface FragmentBinder {
    FragmentView createFragmentView();

    ViewModel createViewModel();
}
