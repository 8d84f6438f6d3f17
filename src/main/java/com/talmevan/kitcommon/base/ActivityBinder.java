package com.talmevan.kitcommon.base;

import androidx.lifecycle.ViewModel;

/**
 * What a BaseActivity subclass provides. Java, so that subclasses may declare the results
 * nullable or not.
 */
public interface ActivityBinder {
    ActivityView createActivityView();

    ViewModel createViewModel();
}
