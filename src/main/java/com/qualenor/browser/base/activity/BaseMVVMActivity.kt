/*
 * Base activity that ties a view binding to a view model. onCreate wraps the subclass binding
 * inside a loading layout and gets the view model through an AndroidViewModelFactory. It then
 * registers the view model as a lifecycle observer, forwards LoadState events to handleEvent and
 * shows or hides the loading overlay from the loading LiveData. createBinding must be called
 * before anything reads mBinding.
 */
package com.qualenor.browser.base.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.qualenor.browser.R
import com.qualenor.browser.base.language.BaseLanguageActivity
import app.core.AppState
import app.binding.LayoutLoadingBinding
import app.viewmodel.BaseViewModel
import app.viewmodel.LoadState

abstract class BaseMVVMActivity<VB : ViewBinding, VM : BaseViewModel> : BaseLanguageActivity() {

    lateinit var mBinding: VB
    val binding: VB get() = mBinding
    var loadingView: View? = null

    var viewModel: VM? = null

    abstract fun createBinding(): VB
    abstract fun getViewModelClass(): Class<VM>
    abstract fun init()
    open fun initViews() {}

    final override fun getRootView(): View = mBinding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // mBinding must be set before binding or getRootView is read; reading the lateinit field
        // earlier throws.
        mBinding = createBinding()

        val layoutLoadingBinding = LayoutLoadingBinding.inflate(LayoutInflater.from(this))
        // The loading layout becomes the content root, and the subclass root is inserted at index
        // 0 so the loading views draw above it.
        val root = layoutLoadingBinding.root
        this.loadingView = root.findViewById(R.id.fl_loading)
        val dialogTip: TextView = root.findViewById(R.id.fl_text)
        // 将 binding.root 添加到 root
        root.addView(mBinding.root, 0)  // 在第一个位置添加

        // 设置布局为最终内容
        setContentView(root)

        // A provider scoped to this activity returns the same view model instance across
        // configuration changes.
        viewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(AppState.getApp())
        )[getViewModelClass()]

        // 绑定 Lifecycle
        viewModel?.let {
            lifecycle.addObserver(it)
        }

        // 统一事件监听 → 调用子类处理
        viewModel?.liveData?.observe(this, Observer { (it as? LoadState)?.let(::handleEvent) })

        // 子类初始化
        init()
        // init runs before initViews, and both run before the loading observer is attached.
        initViews()

        viewModel?.loading?.observe(this) {
            if (it) {
                this.loadingView?.visibility = View.VISIBLE
            } else {
                this.loadingView?.visibility = View.GONE
            }
        }

        // The empty listener makes the overlay consume taps, so views beneath it get no clicks
        // while it is visible.
        this.loadingView?.setOnClickListener {

        }
    }

    abstract fun handleEvent(state: LoadState)

    override fun onDestroy() {
        super.onDestroy()
        viewModel?.liveData?.removeObservers(this)  // 只移除本页面观察者
        viewModel = null
    }

    companion object {
        const val INIT_STATE = 0
    }
}
