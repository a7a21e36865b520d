/*
 * Shows a five-column grid fed by a lazily built WebListCollectDelegate, with back, add and edit
 * controls, and observes the liveData of a RecommendViewModel. BaseMVVMActivity gets the binding
 * from createBinding and the BrowserWebViewHelper class from getViewModelClass. The
 * RecommendViewModel is resolved separately through viewModelDelegate. initViews registers the
 * observer and onDestroy removes it.
 */
package com.qualenor.browser.ui.alvotro

import app.home.web.ClickHandler
import app.home.web.WebListCollectDelegate
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import app.binding.AlvoTroBinding
import app.ui.bridge.DispatchLambda
import collect.CollectClickHandler
import com.qualenor.browser.utils.click
import alvotro.callbacks.AlvoTroItemListener as CollectItemListener
import com.gyf.immersionbar.ImmersionBar
import com.qualenor.browser.R
import com.qualenor.browser.base.activity.BaseMVVMActivity
import com.qualenor.browser.ui.BrowserWebViewHelper
import com.qualenor.browser.ui.FunctionObserverAdapter
import com.qualenor.browser.utils.BrowserHelper
import com.qualenor.browser.utils.ViewModelFactoryProvider
import com.qualenor.browser.utils.ViewModelStoreProvider
import com.qualenor.browser.utils.ViewUtils
import com.qualenor.browser.vm.RecommendViewModel
import app.core.ValueSupplier
import app.viewmodel.LoadState

class AlvoTroActivity : BaseMVVMActivity<AlvoTroBinding, BrowserWebViewHelper>() {

    init {
        // Reading lazyValue forces BrowserHelper's lazy value to initialize as soon as the
        // activity is constructed.
        BrowserHelper.lazyValue
    }

    /**
     * Resolves RecommendViewModel from the store that ViewModelStoreProvider.instance supplies,
     * using a factory built on this activity; nothing is created until collectViewModel is first
     * read.
     */
    private val viewModelDelegate = ViewModelLazy(
        RecommendViewModel::class,
        ViewModelStoreProvider.instance,
        ViewModelFactoryProvider(this)
    )
    var isEditMode = false
    /**
     * Built on the first read of adapter; the getter casts the supplied value to
     * WebListCollectDelegate on every read, so it must be of that type.
     */
    private val adapterDelegate = lazy(ValueSupplier(24))
    companion object {
        var sharedHelper: BrowserWebViewHelper? = null
    }

    override fun initViews() {
        collectViewModel.liveData.observe(this, FunctionObserverAdapter(1, DispatchLambda(this, 17)))
    }

    override fun handleEvent(state: LoadState) {
    }

    override fun createBinding(): AlvoTroBinding = AlvoTroBinding.inflate(layoutInflater)

    override fun init() {
        ImmersionBar.with(this).navigationBarColor(R.color.color_F6F6F6).init()
        val viewBinding = binding
        with(viewBinding) {
            ViewUtils.setClickListener(goBack) {
                finish()
            }
            addCollectBtn.click(CollectClickHandler(this@AlvoTroActivity, 1))
            // Inside with(viewBinding), this is the binding, so ClickHandler receives both the
            // activity and its binding.
            editLabel.setOnClickListener(ClickHandler(19, this@AlvoTroActivity, this))
            with(webList) {
                layoutManager = GridLayoutManager(this@AlvoTroActivity, 5)
                adapter = this@AlvoTroActivity.adapter
                itemAnimator = null
            }
            adapter.itemClickCallback = CollectItemListener(this@AlvoTroActivity)
        }
    }

    override fun getViewModelClass() = BrowserWebViewHelper::class.java

    val adapter: WebListCollectDelegate
        get() = adapterDelegate.value as WebListCollectDelegate
    val collectViewModel: RecommendViewModel by viewModelDelegate

    override fun onDestroy() {
        super.onDestroy()
        collectViewModel.liveData.removeObservers(this)
    }
}
