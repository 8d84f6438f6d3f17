/*
 * Fragment counterpart of BaseActivity: onCreate gets the FragmentView from the subclass, links it
 * back and registers it as a lifecycle observer; onCreateView has it inflate the binding and hands
 * it the view model; onViewCreated and onDestroyView are relayed to its view hooks. All these
 * callbacks, including the hide and visibility ones, are final, so subclasses work through the
 * FragmentView.
 */
package com.talmevan.kitcommon.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding

/**
 * 继承自fragment
 *
 * 子类必须实现createFragmentView提供FragmentView，否则会抛出异常
 * eg.class XXFragment: BaseFragment { @override fun createFragmentView() = xxFragmentView() }
 */
abstract class BaseFragment : Fragment(), FragmentBinder {

    /**
     * 与每一个Fragment关联的view绑定接口
     * 推荐在接口实现者中只处理和fragment和绑定内容相关的view操作
     */
    lateinit var fragmentView: FragmentView

    /**
     * 传入的 binding对象
     * 本类中不保证该对象的生命周期﹐使用时不要持有binding对象，应该及时使用
     */
    var binding: ViewBinding? = null
        protected set

    /**
     * viewModel对象，本类不提供默认实现﹐子类自行实现
     */
    var viewModel: ViewModel? = null
        protected set

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 获取FragmentView
        // ==== 唯一一处调用createFragmentView地方 ===
        this.fragmentView = this.createFragmentView()
        if (this.fragmentView == null) {
            throw Throwable("Must provide FragmentView instance,please create Object implements FragmentView!")
        }
        // Set before addObserver, so the observer already holds its fragment.
        this.fragmentView.mFragment = this

        // observe fragment onCreate/onResume/onPause/onDestroy
        lifecycle.addObserver(this.fragmentView)
    }

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Runs on every onCreateView, so a fragment coming back from the back stack gets a new
        // binding and a new createViewModel result.
        this.binding = this.fragmentView.inflateBinding(inflater, container)
        viewModel = createViewModel()
        this.fragmentView.viewModel = viewModel

        return binding?.root
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment itself is passed as the owner, not viewLifecycleOwner.
        this.fragmentView.onFragmentViewCreated(this)
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        this.fragmentView.onFragmentViewDestroyed(this)
        // Cleared once the view's observers are done with it, so the destroyed views are not kept.
        this.binding = null
    }

    /**
     * 与生命周期onPause()与onResume() 的方法是类似,
     * 是在 show 与 hide 之间状态切换时的时候被调用。
     */
    final override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    /**
     * 与onHiddenChanged唯一不同是在于，它只在屏幕滑动时与onHiddenChanged() 的效果一致，但在第一次加载时却是在onStart()之前调用
     */
    final override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }
}
