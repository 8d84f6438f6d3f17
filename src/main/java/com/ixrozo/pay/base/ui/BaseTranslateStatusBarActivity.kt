package com.ixrozo.pay.base.ui

/**
 * A secure activity whose screens lay themselves out under a transparent status bar.
 */
abstract class BaseTranslateStatusBarActivity : BaseActivity()
