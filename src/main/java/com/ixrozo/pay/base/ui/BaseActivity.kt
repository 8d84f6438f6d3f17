/*
 * A base activity that adds FLAG_SECURE to every subclass's window in onCreate and offers a
 * progress dialog that is created on first access.
 */
package com.ixrozo.pay.base.ui

import android.app.ProgressDialog
import android.os.Bundle
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity

abstract class BaseActivity : FragmentActivity() {
    val progressDialog by lazy { ProgressDialog(this) }

    companion object {
        const val DEFAULT_INT = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 防止截屏
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }
}
