package com.qualenor.browser.ui

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import app.callback.DispatchTask
import com.qualenor.browser.R
import com.qualenor.browser.base.bean.NavigationBean
import com.qualenor.browser.report.ReportPlatform
import com.qualenor.browser.utils.ViewUtils
import com.qualenor.browser.vm.RecommendViewModel
import com.qualenor.browser.vm.WebScanSearchViewModel
import app.core.AppState
import app.core.BaseBindingFragment
import app.binding.FragmentMainBinding
import app.home.ui.WebHomeFragment
import app.model.WebTabBean
import app.viewmodel.LoadState

class BottomTabFragment constructor(
    private val alvoTroViewModel: RecommendViewModel,
    val webRecommdViewModel: WebScanSearchViewModel,
    val mainViewModel: TabViewModel,
    private val webRepository: WebTabBean?,
    private val reportRepository: ReportPlatform?,
) : BaseBindingFragment<FragmentMainBinding, TabViewModel>() {

    /**
     * Only one of the home fragment or the web fragment is shown at a time; both are added to the
     * activity's fragment manager, not the child manager.
     */
    var currentFragment: Fragment? = null     // 当前显示的 Fragment

    var newWebFragment: WebViewFragment? = null       // 新打开网页
    var webFragment: WebViewFragment? = null    // 当前显示的 WebFragment

    var tabManager: WebHomeFragment? = null

    var popupWindow: PopupWindow? = null
    var tabMarkView: View? = null

    // 容器分开
    private  var fragmentContainer: FrameLayout? = null // HomeFragment 容器
    var webContainer: FrameLayout? = null      // WebFragment 容器

    companion object {
        fun bindTabIcon(itemView: View, tab: NavigationBean) {
            val tabIcon = itemView.findViewById<ImageView>(R.id.tabIcon)

            if (tabIcon != null) {
                // 取出图标（字符串 URL 或本地资源 ID）
                val iconObj = if (tab.is_select == true) tab.icon else tab.un_icon

                when (iconObj) {
                    is Int -> {
                        ViewUtils.loadResource(tabIcon, iconObj)
                    }
                    else -> {
                        ViewUtils.loadImage(tabIcon, iconObj = iconObj)
                    }
                }
            }
        }

        /** Redraws a tab after its selection changed (the icon follows is_select). */
        fun updateTab(itemView: View, tab: NavigationBean) = bindTabIcon(itemView, tab)
    }

    val fragmentCache = HashMap<Any?, Fragment>()
    // The pages by jump_url and the navigation's view model under their callers' names (ClickHandler 15)
    val fragmentMap get() = fragmentCache
    val homeViewModel get() = webRecommdViewModel
    // The card picker popup (ClickHandler 14) while it is open
    var cardPopupWindow: android.widget.PopupWindow? = null

    override fun createBinding(): FragmentMainBinding {
        return FragmentMainBinding.inflate(layoutInflater)
    }

    override fun getViewModelClass() = TabViewModel::class.java

    override fun initView() {
        fragmentContainer = FrameLayout(requireContext())
        webContainer = FrameLayout(requireContext())

        val params =
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        // Generated ids let the fragment transactions below target these containers, which are
        // created in code rather than inflated.
        fragmentContainer?.id = View.generateViewId()
        fragmentContainer?.layoutParams = params

        webContainer?.id = View.generateViewId()
        webContainer?.layoutParams = params

        binding?.viewContent?.addView(fragmentContainer)
        binding?.webContent?.addView(webContainer)

        viewModel?.let {
            tabManager = WebHomeFragment(
                collectViewModel = alvoTroViewModel,
                recommendViewModel = webRecommdViewModel,
                mainViewModel = it,
                switchInvoker = null
            )
        }

        newWebFragment = WebViewFragment(
            activityViewModel = viewModel!!,
            tabViewModel = mainViewModel,
            alvoTroViewModel = alvoTroViewModel,
            webRepository,
            webRecommendViewModel = webRecommdViewModel,
            report = reportRepository
        )

        tabMarkView = layoutInflater.inflate(R.layout.item_bottom_mark_tab, null)

        // The nested post waits for both the root and llHome to be laid out, since alignIndicator
        // does nothing while llHome has zero size.
        binding?.root?.post {
            binding?.llHome?.post {
                alignIndicator()
            }
        }

        Log.d("TAG", "getCurrentWebTab: ------------------ ${mainViewModel._currentTab.value}")
    }

    // ===================== 监听 =====================
    override fun afterViewCreated() {
        webRecommdViewModel.homeCacheKey.observe(this, Observer(onHomeCacheKeyChanged()))
        // The bottom navigation from the server (or its MMKV copy) builds the tab bar and picks the page
        webRecommdViewModel.navigationList.observe(this, Observer(NavigationTabsUpdater(this, 0)))
        mainViewModel.normalTabs.observe(this, Observer(NavigationTabsUpdater(this, 2)))
        // What the tab's own pages open (home search, cards, navigation links) goes to its web page
        viewModel?.keyword?.observe(this, Observer(NavigationTabsUpdater(this, 1)))
        viewModel?.tabRepoState?.observe(this, Observer(onTabRepoChanged()))
        mainViewModel._currentTab.observe(this, Observer(onWebTabChanged()))
        mainViewModel.tabsLiveData.observe(this) { url ->
            val fragment = newWebFragment
            if (url is String && url.isNotEmpty() && fragment != null && (activity as? MainActivity)?.currentFragment == this) {
                // Consumed here, so a tab opened later does not receive it again
                mainViewModel.tabsLiveData.value = null
                showWebFragment(fragment, url)
            }
        }
        // A scanned address (MainActivity's result 223 sets it here) opens like a picked one.
        viewModel?.scanUrl?.observe(this) { url -> mainViewModel.tabsLiveData.value = url }

    }

    override fun render(state: LoadState) {
    }

    fun showFragment(fragment: Fragment) {
        binding?.viewContent?.visibility = View.VISIBLE
        binding?.bottomLy?.visibility = View.VISIBLE
        // The containers are made visible before this early return, so re-showing the current
        // fragment still restores the home layout.
        if (currentFragment == fragment) return

        if (currentFragment != null) {
            requireActivity().supportFragmentManager.beginTransaction().hide(currentFragment!!).commit()
        }

        // The web fragment is hidden too, so it cannot stay over the home content.
        if(webFragment!=null){
            requireActivity().supportFragmentManager.beginTransaction().hide(webFragment!!).commit()
        }

        // A fragment already added is only shown; adding it again would throw because it is
        // already attached.
        // A pending add counts: the fragment has its manager from the moment it is committed.
        if(fragment.fragmentManager != null){
            Log.d("TAG", "addTab: +++++++++++++++++++++++++++  !!!${requireActivity().supportFragmentManager.findFragmentByTag(fragment.tag)} , $fragment" )

            requireActivity().supportFragmentManager.beginTransaction()
                .show(fragment)
                .commit()

        }else{
            Log.d("TAG", "addTab: +++++++++++++++++++++++++++ ${requireActivity().supportFragmentManager.findFragmentByTag(fragment.tag)} , $fragment" )

            fragmentContainer?.let { container ->
                requireActivity().supportFragmentManager.beginTransaction()
                    .add(container.id, fragment)
                    .commit()
            }
        }
        currentFragment = fragment
    }

    fun showWebFragment(fragment: WebViewFragment,url:String? = null){
        binding?.viewContent?.visibility = View.GONE
        binding?.bottomLy?.visibility = View.GONE
        // The URL is stored before the transactions, even when null or empty, so the view model
        // always holds the latest request.
        viewModel?.currentUrl = url
        // Arguments are only replaced for a non-empty URL; an empty one keeps the fragment's
        // earlier arguments.
        if(!TextUtils.isEmpty(url)){
            val bundle = Bundle()
            bundle.putString("url",url)
            fragment.arguments = bundle
        }

        if (currentFragment != null) {
            requireActivity().supportFragmentManager.beginTransaction().hide(currentFragment!!).commit()
            // The page is shown now, so showFragment (the home button) shows the home page again.
            currentFragment = null
        }

        // Added, or its add still pending (as in showFragment): shown, not added again.
        if(fragment.fragmentManager != null){
            requireActivity().supportFragmentManager.beginTransaction()
                .show(fragment)
                .commit()
            (webFragment as WebViewFragment).loadUrl(url)
        }else{
            webContainer?.let { container ->
                requireActivity().supportFragmentManager.beginTransaction()
                    .add(container.id, fragment)
                    .commit()
            }
        }
        // Recorded last, so the next call's show branch reloads on this instance.
        webFragment = fragment
    }

    private fun onTabRepoChanged(): (Boolean?) -> Unit = {
    }

    private fun onHomeCacheKeyChanged(): (Any?) -> Unit = {
        alignIndicator()
    }

    private fun onWebTabChanged(): (WebTabBean?) -> Unit = { it ->
        alignIndicator()
    }


    fun alignIndicator() {
        val cacheKey = AppState.getHomeCacheKey(context ?: return)
        val currentBinding = binding ?: return
        val indicatorView = currentBinding.llHome
        // 已完成 layout（宽高均大于 0）时，延迟 300ms 执行
        if (indicatorView.width > 0 && indicatorView.height > 0) {
            indicatorView.postDelayed(DispatchTask(26, currentBinding, cacheKey), 300)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The web tab observer is removed explicitly on destroy.
        mainViewModel._currentTab.removeObservers(this)
    }

}
