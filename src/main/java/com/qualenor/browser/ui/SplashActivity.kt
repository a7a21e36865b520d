/*
 * Splash screen that decides on the first step at launch. It also holds a proxy starter and a
 * helper that turns fetched search engines into tab entries. init reads IS_FIRST_OPEN from the
 * default MMKV store. When the flag is set it shows a PrivacyPolicyDialogFragment whose two
 * actions wrap the open and otherwise actions; when it is not set it runs the otherwise action
 * with false at once. onCreate turns off fullscreen while letting the layout reach past the screen
 * bounds.
 */
package com.qualenor.browser.ui

import android.os.Bundle
import android.view.WindowManager
import androidx.activity.viewModels
import app.action.SwitchInvoker
import app.binding.SplashBinding
import app.model.SearchWebBean
import app.popup.PrivacyPolicyDialogFragment
import app.ui.bridge.DispatchLambda
import app.viewmodel.LoadState
import com.tencent.mmkv.MMKV
import com.qualenor.browser.base.activity.BaseMVVMActivity
import com.qualenor.browser.base.bean.SearchEgineBean
import com.qualenor.browser.utils.AppSettingsStore
import com.qualenor.browser.utils.ViewModelStoreProvider
import com.qualenor.browser.vm.SplashViewModel
import com.qualenor.browser.vm.WebScanSearchViewModel
import app.core.AppState
import app.core.ValueSupplier
import com.qualenor.browser.report.ReportExceptionHandler
import com.qualenor.browser.utils.FetchAndDispatchCoroutine
import com.qualenor.browser.utils.initKiwiProxy
import com.qualenor.browser.utils.proxyIp
import com.qualenor.browser.utils.proxyPort
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SplashActivity: BaseMVVMActivity<SplashBinding, TabViewModel>(){
    private val searchViewModel: SplashViewModel by viewModels()
    /**
     * Obtained through ViewModelStoreProvider rather than this activity's own viewModels()
     * delegate.
     */
    val splashViewModel: WebScanSearchViewModel  by  ViewModelStoreProvider.viewModel()

    override fun init() {
        // The view model keeps a reference to this activity, so it is set before any action below
        // can run.
        splashViewModel.activity = this@SplashActivity
        val fragmentManager = supportFragmentManager
        val otherwiseAction = DispatchLambda(this@SplashActivity,8)
        val openAction = SwitchInvoker(this@SplashActivity,12)
        // The value is read and discarded.
        AppSettingsStore.settings
        val mmkv=MMKV.defaultMMKV()
        // The default of true means a store with no IS_FIRST_OPEN key counts as a first open.
        if (mmkv.getBoolean("IS_FIRST_OPEN",true)){
           val dialog=PrivacyPolicyDialogFragment(
                SwitchInvoker(otherwiseAction,3),
                SwitchInvoker(openAction,4)
            )
            dialog.show(fragmentManager,"")
        } else{
            // When it is not a first open the otherwise action runs directly, with false as its
            // argument.
            otherwiseAction.invoke(false)
        }
    }

    override fun createBinding() = SplashBinding.inflate(layoutInflater)

    override fun getViewModelClass() = TabViewModel::class.java

    override fun initViews() {
    }

    override fun handleEvent(state: LoadState) {
    }

    /**
     * The WebView's proxy: the Kiwi SDK's local SOCKS address, then the server's list of the hosts
     * that go through it (DispatchLambda 12). Kiwi's keys are native; where they can't be read the
     * handler ends the attempt quietly.
     */
    fun startProxy() {
        // ReportExceptionHandler is the scope's exception handler, so an uncaught failure in these
        // coroutines goes to it. The work runs on the IO dispatcher.
        CoroutineScope(ReportExceptionHandler(ValueSupplier(12))).launch(Dispatchers.IO) {
            initKiwiProxy(application) {
                // Started from within the outer coroutine, so it is a child of that job and also
                // reports to the same handler.
                launch(Dispatchers.IO) {
                    FetchAndDispatchCoroutine { DispatchLambda("socks://$proxyIp:$proxyPort", 12)(it) }(this)
                }
            }
        }
    }

    companion object{
        const val defaultValue = 0

        @JvmStatic
        fun saveSearchEngines(splashActivity: SplashActivity , searchEngines: List<Any> ) {
            // An empty list returns early and leaves AppState.tabCache as it was.
            if (searchEngines.isNotEmpty()) {
                // Each entry copies the name and domain, and takes image_url as its web icon URL.
                val engineList = mutableListOf<SearchWebBean>()
                // Any element that is not a SearchEgineBean throws here, before tabCache is
                // assigned.
                searchEngines.map {
                    it as SearchEgineBean
                }.forEach {
                    // The icon resource and the selection keep their defaults for every engine.
                    engineList.add(SearchWebBean(it.name, it.domain, webIconUrl = it.image_url))
                }

                // The whole tabCache is replaced, not appended to, so earlier entries are
                // discarded.
                AppState.tabCache = engineList
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //取消全屏，并允许布局延伸到屏幕边界之外
        window.let { window ->
            window.attributes.let {
                // ANDing the flags with the inverse of FLAG_FULLSCREEN clears only that bit and
                // keeps every other flag.
                it.flags = it.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
                window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
                // The changed attributes object is assigned back, so the window applies the
                // cleared flag.
                window.attributes = it
            }
        }


    }

}
