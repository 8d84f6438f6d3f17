/*
 * Base activity for the ActivityView pattern: onCreate makes the window secure and edge to edge
 * with transparent bars, then gets an ActivityView from the subclass, links it back to the
 * activity, registers it as a lifecycle observer and has it inflate the binding. The view model
 * from createViewModel is handed to the ActivityView, and the binding root becomes the content
 * view, padded by the system-bar insets so content stays clear of the bars drawn over it.
 */
package com.talmevan.kitcommon.base

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding

/**
 * 继承自AppCompatActivity 增加了Edge2Edge窗口支持
 *
 * 子类必须实现createActivityView提供ActivityView，否则会抛出异常
 *
 * eg.class XXActivity: BaseActivity() { @override fun createActivityView() = xxActivityView() }
 */
abstract class BaseActivity : AppCompatActivity(), ActivityBinder {
    companion object {
        /**
         * 内置的默认关联的值
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * 与每一个activity关联的view绑定接口
     * 推荐在接口实现者中只处理和activity和绑定内容相关的view操作
     */
    lateinit var activityView: ActivityView

    /**
     * 传入的 binding对象
     * 本类中不保证该对象的生命周期﹐使用时不要持有binding对象，应该及时使用
     */
    var binding: ViewBinding? = null
        protected set

    /**
     * viewModel对象，本类不提供默认实现
     */
    var viewModel: ViewModel? = null
        protected set


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // FLAG_SECURE is passed as both value and mask, which keeps this window's content out of
        // screenshots and non-secure displays.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )


        // =========== Edge2Edge适配 ================
        // enableEdgeToEdge() of activity 1.8 needs androidx.core 1.9, beyond Debian's aapt: the same
        // through WindowCompat and a transparent status bar.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT

        window.apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Contrast enforcement exists only from API 29 (Q); turning it off stops the
                // system from adding a scrim behind the transparent navigation bar.
                isNavigationBarContrastEnforced = false
            }
            navigationBarColor = Color.TRANSPARENT
            // OR keeps flags already set; LIGHT_NAVIGATION_BAR asks for dark navigation icons over
            // the transparent bar.
            decorView.systemUiVisibility = decorView.systemUiVisibility or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        }
        // =========== Edge2Edge适配 ================


        // 获取ActivityView
        // = 一定需要重写方法获取activityView =
        this.activityView = this.createActivityView()
        if (this.activityView == null) {
            throw Throwable("Must provide ActivityView instance,please create Object implements ActivityView!")
        }

        // 设置关联的activity
        this.activityView.mActivity = this

        // observe activity onCreate/onResume/onPause/onDestroy
        lifecycle.addObserver(this.activityView)

        // 设置绑定对象
        binding = this.activityView.inflateBinding(this.layoutInflater)
        // Runs after inflateBinding, so the view model is not yet set on the ActivityView while it
        // inflates.
        viewModel = this.createViewModel()
        this.activityView.viewModel = this.viewModel

        setContentView(binding?.root)

        // 根布局处理系统栏insets
        val rootView = binding?.root
        rootView?.let {
            // Pads the root by the bar insets and returns the insets unchanged; e.g. bars of left
            // 0, top 63, right 0, bottom 126 px give the same padding.
            ViewCompat.setOnApplyWindowInsetsListener(rootView) { view, insets ->
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
                insets
            }
        }
    }


}
