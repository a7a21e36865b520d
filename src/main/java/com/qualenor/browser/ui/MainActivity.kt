package com.qualenor.browser.ui

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.os.Process
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.util.TypedValue
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.animation.doOnEnd
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import app.home.ui.DispatchClickListener
import com.google.gson.JsonSyntaxException
import com.gyf.immersionbar.ImmersionBar
import com.telsalor.appguard.utils.RoundOutlineProvider
import com.telsalor.appguard.utils.TabImageUtils
import com.tencent.mmkv.MMKV
import com.qualenor.browser.R
import com.qualenor.browser.base.activity.BaseMVVMActivity
import com.qualenor.browser.db.WebRoomDatabase
import com.qualenor.browser.report.ReportPlatform
import com.qualenor.browser.utils.BrowserHelper
import com.qualenor.browser.utils.CacheLists
import com.qualenor.browser.utils.DownloadHelper
import com.qualenor.browser.utils.ViewModelFactoryProvider
import com.qualenor.browser.utils.ViewModelStoreProvider
import com.qualenor.browser.utils.ViewUtils
import com.qualenor.browser.vm.RecommendViewModel
import com.qualenor.browser.vm.WebScanSearchViewModel
import app.adapter.BaseAdapter
import app.core.AppState
import kotlinx.coroutines.launch
import app.model.HomeModeState
import app.model.PrivacyModeState
import app.model.WebTabBean
import app.viewmodel.LoadState
import com.qualenor.browser.utils.AppSettingsStore as AppPreferences
import app.listener2.SwitchRunnable
import app.binding.MainBinding
import java.lang.reflect.Type
import java.util.Timer
import kotlin.jvm.internal.Ref
import kotlin.math.max

/**
 * The tab list state, the back press handling and the animation fields live on the activity, so
 * the numbered helper tasks and listeners it creates read and write them directly.
 */
class MainActivity : BaseMVVMActivity<MainBinding, TabViewModel>() {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * handleBack's double-press window starts here: at 0, the first press always fails the 2000 ms
     * test and only shows the hint.
     */
    var lastBackPressTime = 0L
    lateinit var privacyTabsAdapter: TabListAdapter
    lateinit var tabsAdapter: TabListAdapter
    var currentFragment: BottomTabFragment? = null
    /**
     * The number for the next tab's tag. init restores it from AppState.TAB_ID and addTab stores
     * it back after each increment, so a stored 5 yields "tab_5" and stores 6, and tags stay
     * distinct across launches.
     */
    var tabIndex = 0L
    lateinit var detector: GestureDetector
    var isPanelAnimating = false
    var tabsTouchHelper: ItemTouchHelper? = null
    var privacyTouchHelper: ItemTouchHelper? = null
    var isModeSwitching = false
    var isDragging = false
    /**
     * The undo bar's scheduled close, which is at most one at a time: showUndoBar and openTab run
     * any pending one before going on.
     */
    var pendingCloseTask: ScheduledUiTask? = null


    /**
     * Zero means not measured yet: measureCard fills both sizes once, from the first card it is
     * given.
     */
    var cardWidth = 0
    var cardHeight = 0
    val itemLocation = IntArray(2)
    var cardX = 0f
    var cardY = 0f
    /**
     * The root layout's size minus the card's size, set in measureCard; for example a 1080x2200
     * root and a 500x800 card give 580 and 1400.
     */
    var widthDiff = 0
    var heightDiff = 0
    var offsetX = 0
    var offsetY = 0
    /**
     * panelEnterAnimator scales mainContent linearly between these two; progress 0.5 gives 0.2 +
     * 0.7 * 0.5 = 0.55.
     */
    val minScale = 0.2f
    val maxScale = 0.9f
    val expandDuration = 140L
    val fadeDuration = 100L
    val shrinkDuration = 100L
    /**
     * The width that widthAnimator grows mainContent to, also handed to both adapters as their
     * aspect size in measureCard.
     */
    var targetX = 0
    var targetY = 0
    /**
     * Dip to pixels, rounded by adding 0.5 before truncation; at density 2.625, 58 dp is 152.25
     * px, which becomes 152.
     */
    val dp24 = ((TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, AppState.getApp().resources.displayMetrics)) + 0.5f).toInt()
    val dp58 = ((TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 58f, AppState.getApp().resources.displayMetrics)) + 0.5f).toInt()
    /**
     * Both ends of statusColorAnimator are read once, when that lazy first builds the animator, so
     * a later change to fromColor does not reach an animator that already exists.
     */
    var fromColor = AppState.getApp().getColor(R.color.browser_b2_bg)
    val toColor = AppState.getApp().getColor(R.color.browser_t2)
    val argbEvaluator = ArgbEvaluator()

    /**
     * Built on first .value; the store comes from ViewModelStoreProvider rather than this
     * activity's own viewModelStore, and the factory is given this activity.
     */
    val recommendViewModelLazy = ViewModelLazy(
        RecommendViewModel::class,
        ViewModelStoreProvider,
        ViewModelFactoryProvider(this)
    )

    val scanSearchViewModelLazy = ViewModelLazy(
        WebScanSearchViewModel::class,
        ViewModelStoreProvider,
        ViewModelFactoryProvider(this)
    )

    /**
     * Over 240 ms mainContent shrinks and fades while the tab list fades in slightly behind it; at
     * progress 0.5, scale is 0.55, mainContent alpha 0.5 and list alpha 0.3.
     */
    val panelEnterAnimator = lazy {
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 240L
            addUpdateListener { anim ->
                val progress = anim.animatedValue as Float
                // The visibility is checked first so that it is set once, on the first frame at or
                // past 0.35, rather than on every frame after.
                if (progress >= 0.35f && binding.tabListContent.visibility != View.VISIBLE)
                    binding.tabListContent.visibility = View.VISIBLE

                val scale = minScale + (maxScale - minScale) * progress
                binding.mainContent.scaleX = scale
                binding.mainContent.scaleY = scale

                binding.tabListContent.alpha = (progress - 0.2f).coerceIn(0f, 1f)
                binding.mainContent.alpha = (1 - progress).coerceIn(0f, 1f)

            }
            // The card's resting position is recorded and it takes the measured card size;
            // MainActivityTask 3 is posted to the card's queue, so it runs after this callback and
            // the layout request.
            doOnEnd {
                this@MainActivity.cardX = binding.fakeTabContent.x
                this@MainActivity.cardY = binding.fakeTabContent.y

                with(binding.fakeTabContent) {
                    layoutParams.width = cardWidth
                    layoutParams.height = cardHeight
                    requestLayout()
                }

                binding.fakeTabContent.post(MainActivityTask(this@MainActivity, 3))
            }
        }
    }
    /**
     * The width is taken from the fraction times the current targetX rather than from the int
     * value; with targetX 1080, fraction 0.5 gives 540.
     */
    val widthAnimator = lazy {
        ValueAnimator.ofInt(0, targetX).apply {
            duration = expandDuration
            addUpdateListener { anim ->
                val fraction = anim.animatedFraction

                val width = targetX * fraction
                val param = binding.mainContent.layoutParams as FrameLayout.LayoutParams
                param.width = max(width.toInt(), 0)
                binding.mainContent.layoutParams = param
            }

            // The final frame's fraction can round short, so the end pins the width to exactly
            // targetX.
            doOnEnd {
                binding.mainContent.layoutParams.width = targetX
                binding.mainContent.requestLayout()
            }
        }

    }
    val cardFadeAnimator = lazy {
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 200L
            addUpdateListener { anim ->
                val progress = anim.animatedValue as Float
                binding.fakeTabContent.alpha = 1 - progress
                binding.fakeTabContent.scaleX = 1 - progress
                binding.fakeTabContent.scaleY = 1 - progress
                binding.tabListContent.alpha = (progress - 0.1f).coerceIn(0.1f, 1f)
            }
            // The end pins the card fully transparent and at zero scale, so it stays hidden
            // whatever the last frame's value was.
            doOnEnd {
                binding.fakeTabContent.alpha = 0f
                binding.fakeTabContent.scaleX = 0f
                binding.fakeTabContent.scaleY = 0f

            }
        }
    }

    /**
     * A bare 0 to 1 over 200 ms, with no listener attached here; whoever starts it supplies the
     * listeners.
     */
    val fractionAnimator = lazy {
        ValueAnimator
            .ofFloat(0.0f, 1.0f)
            .apply {
                duration = 200L
            }
    }

    /**
     * mainContent fades and grows from nothing over 160 ms. The list's alpha is 0.9 minus
     * progress, clamped to [0, 0.1]: progress 0.5 gives 0.1 and progress 0.95 gives 0.
     */
    val cardEnterAnimator = lazy {
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 160L
            addUpdateListener { anim ->
                val progress = anim.animatedValue as Float
                binding.mainContent.alpha = progress
                binding.mainContent.scaleX = progress
                binding.mainContent.scaleY = progress
                binding.tabListContent.alpha = (1 - (progress + 0.1f)).coerceIn(0f, 0.1f)

            }
            // The card's position is recorded before it collapses to 0x0, and MainActivityTask 4
            // is posted so that it runs after this callback.
            doOnEnd {
                this@MainActivity.cardX = binding.fakeTabContent.x
                this@MainActivity.cardY = binding.fakeTabContent.y
                binding.fakeTabContent.layoutParams.run {
                    width = 0
                    height = 0
                }
                binding.fakeTabContent.requestLayout()
                binding.fakeTabContent.post(MainActivityTask(this@MainActivity, 4))
            }
        }
    }

    // The delete tip widens to show its text (fadeAnimator: the delete state) and narrows back
    // (the slide animator).
    val fadeAnimator = lazy { MainActivityAnimatorFactory(this, 6).invoke() as ValueAnimator }
    private val slideAnimator = lazy { MainActivityAnimatorFactory(this, 7).invoke() as ValueAnimator }
    // The undo bar's fade-out (factory mode 2: toastLayout's alpha 1 to 0, then hidden)
    val dimAnimator = lazy { MainActivityAnimatorFactory(this, 2).invoke() as ValueAnimator }
    // The undo bar's pending close under its callers' names (DispatchClickListener 2, SwitchRunnable 16)
    var pendingHideTask: ScheduledUiTask? by this::pendingCloseTask
    /**
     * Both names are delegated to pendingCloseTask, so reads and writes through either one go to
     * that single field.
     */
    var scheduledTask: ScheduledUiTask? by this::pendingCloseTask
    fun getSlideAnimator(): ValueAnimator = slideAnimator.value
    // The tab animations the helpers start (MainActivityTask 1, 3 and 6): a new tab grows from the
    // add button, an opened tab grows from its card, the current tab shrinks into its card.
    val enterAnimator = lazy { MainActivityAnimatorFactory(this, 5).invoke() as ValueAnimator }
    val exitAnimator = lazy { MainActivityAnimatorFactory(this, 3).invoke() as ValueAnimator }
    val resetAnimator = lazy { MainActivityAnimatorFactory(this, 4).invoke() as ValueAnimator }
    /**
     * This is the same Lazy instance as enterAnimator, so both names build and share one animator.
     */
    @JvmField val tabAnimator = enterAnimator
    // A new tab from the tab list's add button (ClickDebounceListener 0)
    fun resetState(url: String?, tag: ReportPlatform?) = addTab(url, tag)
    // The binding under the name GlobalLayoutTabScroller reads it by
    val mainBinding: MainBinding get() = binding
    // The current tab's fragment, under the name the restore at start adds it by
    val browserFragment: BottomTabFragment? get() = currentFragment

    /**
     * Animates the status and navigation bars from fromColor to toColor over 300 ms. The end
     * callback sets only the status bar to toColor. handleBack starts it through colorAnimator()
     * while the tab list is laid out.
     */
    val statusColorAnimator = lazy {
        ValueAnimator
            .ofArgb(fromColor, toColor)
            .apply {
                duration = 300L
                setEvaluator(argbEvaluator)

                addUpdateListener { anim ->
                    window.statusBarColor = anim.animatedValue as Int
                    window.navigationBarColor = anim.animatedValue as Int
                }
                doOnEnd {
                    window.statusBarColor = toColor
                }
            }
    }

    /**
     * Each non-null event is fed to detector first; its result is ignored, so gestures are
     * observed but never stop normal dispatch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        ev?.let { detector.onTouchEvent(it) }
        return super.dispatchTouchEvent(ev)

    }

    override fun initViews() {

    }

    override fun handleEvent(state: LoadState) {
    }

    override fun createBinding(): MainBinding {
        return MainBinding.inflate(layoutInflater)
    }

    /**
     * Order matters: both adapters are created before the restore-or-add branch, because addTab
     * calls notifyDataSetChanged on these lateinit adapters.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun init() {
        setStatusBarColor(R.color.color_ffffff)

        // Both shared view models get this activity; the scan-search model requests its three
        // lists once per init.
        recommendViewModelLazy.value.activity = this

        scanSearchViewModel().activity = this
        scanSearchViewModel().requestRecommendTypeList()
        scanSearchViewModel().requestNavigationList()
        scanSearchViewModel().requestSearchEngineList()

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT


        // The mutable holders are shared with DoubleBackPressCallback. Registering with this
        // activity as the owner ties the callback to its lifecycle.
        val backPressed = Ref.BooleanRef()
        val backPressCount = Ref.LongRef()
        onBackPressedDispatcher.addCallback(this, DoubleBackPressCallback(backPressed, backPressCount, this))


        val scrollCallback = ScrollLogListener()
        detector = GestureDetector(this, scrollCallback)


        binding.normal.setOnClickListener(ModeClickListener(binding.normal, this, 0))
        binding.privacy.setOnClickListener(ModeClickListener(binding.privacy, this, 1))
        binding.addTab.setOnClickListener(ClickDebounceListener(binding.addTab, this, 0))
        binding.goBack.setOnClickListener(ClickDebounceListener(binding.goBack, this, 1))


        binding.deleteIcon.setOnClickListener(MainActivityClickListener(this, 0))
        ViewUtils.bindClick(MainActivityClickListener(this, 1), binding.deleteLl)

        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36f, AppState.getApp().resources.displayMetrics)

        // Privacy tabs show in a two-column grid. The close button's child click goes to closeTab
        // under ref index 0, and an existing listener array is reused before a new one of size 2
        // is made.
        binding.privacyTabRecycler.layoutManager = GridLayoutManager(this, 2)
        privacyTabsAdapter = TabListAdapter().apply {
            val listeners = activityRefs ?: SparseArray(2)
            listeners.put(R.id.tabClose, BaseAdapter.ChildClickRef(0, BaseAdapter.OnChildClickListener(::closeTab)))
            activityRefs = listeners
            itemClickCallback = MainItemListener(this@MainActivity, 0)
            itemLongClickListener = MainItemListener(this@MainActivity, 1)
        }



        // The drag helper is attached before the adapter is set; PrivacyTabDragCallback receives
        // this activity.
        privacyTouchHelper = ItemTouchHelper(PrivacyTabDragCallback(this)).also {
            it.attachToRecyclerView(binding.privacyTabRecycler)
        }

        binding.privacyTabRecycler.adapter = privacyTabsAdapter
        privacyTabsAdapter.submitList(viewModel?.getPrivateTabs())

        binding.tabListRecycler.layoutManager = GridLayoutManager(this, 2)
        // The normal grid mirrors the privacy one but uses ref index 1, MainItemListener mode 2
        // and TabLongClickListener for long presses.
        tabsAdapter = TabListAdapter().apply {
            val listeners = activityRefs ?: SparseArray(2)
            listeners.put(R.id.tabClose, BaseAdapter.ChildClickRef(1, BaseAdapter.OnChildClickListener(::closeTab)))
            activityRefs = listeners
            itemClickCallback = MainItemListener(this@MainActivity, 2)
            itemLongClickListener = TabLongClickListener(this@MainActivity)
        }



        tabsTouchHelper = ItemTouchHelper(NormalTabDragCallback(this)).also {
            it.attachToRecyclerView(binding.tabListRecycler)
        }

        binding.tabListRecycler.adapter = tabsAdapter
        tabsAdapter.submitList(viewModel?.getNormalTabs())


        // Posting to rootLayout runs MainActivityTask 0 from the message queue, after the current
        // init has finished.
        binding.rootLayout.post(MainActivityTask(this, 0))
        tabIndex = MMKV.defaultMMKV().getLong(AppState.TAB_ID, 0L)
        // TAB_LIST holds one WebTabBean as JSON, parsed below as a single object; the empty
        // default means no cached tab.
        val cachePath = MMKV.defaultMMKV().getString(AppState.TAB_LIST, "")
        val routeTag = intent.getStringExtra("SOURCE")
        val url = this@MainActivity.intent?.getStringExtra("url")

        if (TextUtils.isEmpty(cachePath)) {
            // A routed url (SOURCE) gets its one tab from the route posted below.
            if (routeTag.isNullOrEmpty()) addTab(url, null)
            tabsAdapter.notifyDataSetChanged()

        } else {
            // A null parse result is turned into a JsonSyntaxException carrying the cached text;
            // init does not catch it.
            val parsed: WebTabBean? = ViewUtils.gson().fromJson(cachePath, WebTabBean::class.java as Type)
            if (parsed == null) {
                throw JsonSyntaxException(
                    "The string '" + cachePath + "' could not be deserialized to " + WebTabBean::class.java + " object"
                )
            }
            val webBean: WebTabBean = parsed
            // The cached tab's fragment is built here but not added to the fragment manager; the
            // url goes in as an argument only when it is non-empty.
            currentFragment = BottomTabFragment(recommendViewModelLazy.value, scanSearchViewModel(), viewModel!!, webBean, null)

            if (!TextUtils.isEmpty(webBean.url)) {
                val args = Bundle()
                args.putString("url", webBean.url)
                currentFragment!!.arguments = args
            }
            // restoreWebTabs runs in lifecycleScope, so it is cancelled if the activity is
            // destroyed first.
            lifecycleScope.launch {
                restoreWebTabs(webBean)
            }


        }


        // The route is posted rather than run now, so SwitchRunnable 15 sees the finished init and
        // a laid-out root.
        if (!routeTag.isNullOrEmpty()) {
            binding.rootLayout.post(SwitchRunnable(this, 15, url, routeTag))
        }

        DownloadHelper.instance.init()


        // The shared list is emptied before the observers are registered, and MainActivityTask 4
        // is added at the very end of init.
        CacheLists.items.clear()

        viewModel?.apply {
            // tabEvent is observed with this activity as the lifecycle owner, so delivery stops
            // when the activity is destroyed.
            tabEvent?.observe(this@MainActivity, FunctionObserverAdapter(0, MainActivityCallback(this@MainActivity, 1)))
        }
        viewModel?.apply {
            // The isLoaded check means loadProducts is called only while it is false for this view
            // model.
            if (!this.isLoaded) {
                loadProducts()
            }
        }

        CacheLists.items.add(MainActivityTask(this@MainActivity, 4))
    }

    override fun getViewModelClass(): Class<TabViewModel> = TabViewModel::class.java

    /**
     * Makes a tab on the home asset page unless a url is given, and picks its privacy flag from
     * the current mode. It hides the current fragment, adds a new one tagged with the tab's id,
     * moves the selection to the new tab, appends it to the mode's list, inserts it through the
     * view model and refreshes that mode's grid. With tabIndex 3, the tab is "tab_3" and 4 is
     * stored.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun addTab(url: String?, tag: ReportPlatform?) {
        val index = tabIndex
        tabIndex = index + 1
        val id = "tab_$index"
        val entity = WebTabBean(0L, index, id, "file:///android_asset/home.html", "", "", false, false)
        if (!url.isNullOrEmpty()) {
            entity.url = url
        }

        // With no view model, the comparison is false and the tab is a normal one.
        entity.isPrivacyMode = viewModel?.tabMode == PrivacyModeState


        // The counter is saved before the fragment work, so a new index is on disk before any
        // later step runs.
        MMKV.defaultMMKV().putLong(AppState.TAB_ID, tabIndex)
        if (currentFragment != null) {
            supportFragmentManager.beginTransaction().hide(currentFragment!!).commit()
        }


        currentFragment = BottomTabFragment(recommendViewModelLazy.value, scanSearchViewModel(), viewModel!!, entity, tag)
        // The fragment's tag equals the tab's tag, which is what closeTab, switchTab and
        // findWebViewFragment look fragments up by.
        supportFragmentManager.beginTransaction().add(R.id.mainContent, currentFragment!!, id).commit()
        val vm = viewModel
        if (vm != null) {
            // The when has no else branch, so these two states cover every tabMode value.
            val tabsData = when (vm.tabMode) {
                HomeModeState -> vm.normalTabs
                PrivacyModeState -> vm.privateTabs
            }
            val selectedData = vm._currentTab
            val selected = selectedData.value
            // The old selection is cleared only within the same mode; closing no tab, a normal tab
            // added while a privacy tab is selected leaves that privacy tab's flag set.
            if (selected != null && entity.isPrivacyMode == selected.isPrivacyMode) {
                selectedData.value?.isSelected = false
                selectedData.value?.let { vm.updateTab(it) }
            }
            entity.isSelected = true
            // The value is set synchronously, so getCurrentTab() sees the new tab right away, and
            // postValue delivers the same tab to observers once more later.
            selectedData.value = entity
            selectedData.postValue(entity)
            // The list is changed in place and reposted to notify observers; if the list is null,
            // the add is skipped but the post still happens.
            tabsData.value?.add(entity)
            tabsData.postValue(tabsData.value)
            vm.insertTab(entity)
        }

        if (viewModel?.tabMode == HomeModeState) {
            tabsAdapter.notifyDataSetChanged()
        } else {
            privacyTabsAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Resolves the color, paints the navigation bar with it and picks light or dark bar icons from
     * its luminance. White gives 255 and dark icons, black gives 0 and light ones. Any exception,
     * such as an unknown resource, is swallowed and leaves the bars as they were.
     */
    fun setStatusBarColor(colorRes: Int) {
        // A zero resource id is not a color, so nothing is changed.
        if (colorRes == 0) return
        try {
            val color = getColor(colorRes)
            val bar = ImmersionBar.with(this)
            bar.navigationBarColorInt(color)
            val luminance = 0.2126f * Color.red(color) + 0.7152f * Color.green(color) + 0.0722f * Color.blue(color)
            if (luminance < 128) {
                bar.statusBarDarkFont(false)
                bar.navigationBarDarkIcon(false)
            } else {
                bar.statusBarDarkFont(true)
                bar.navigationBarDarkIcon(true)
            }
            bar.init()
        } catch (ignored: Exception) {
        }
    }

    /**
     * pos must be a valid index into getCurrentTabs(). The method removes the tab's fragment, list
     * entry and grid row, and for normal tabs its database row. It then shows the empty state or
     * reselects a neighbour, and opens the undo bar. The Ref holders let TabCloseCallback read the
     * tab and adapter when it later runs.
     */
    fun closeTab(pos: Int) {
        val tabRef = Ref.ObjectRef<WebTabBean?>()
        val tabItem = viewModel?.getCurrentTabs()?.get(pos)
        tabRef.element = tabItem

        if (tabItem != null) {
            val tag = tabItem.tag
            // 根据页面 tag 去寻找相应的fragment实例
            val findFragment = supportFragmentManager.findFragmentByTag(tag)
            // 找到了就销毁这个实例，没找到就跳过
            findFragment?.let {
                supportFragmentManager.beginTransaction().remove(it).commit()
            }

            Log.d(
                "WeChatQRCodeActivity",
                "closeTab: +++++++++++++++++++++++  01 " + viewModel?.getCurrentTabs()?.size + " , " + tabsAdapter.itemCount
            )

            // 将要删除的tab从内存中删除
            val vm = viewModel
            if (vm != null) {
                val tabsData = when (vm.tabMode) {
                    HomeModeState -> vm.normalTabs
                    PrivacyModeState -> vm.privateTabs
                }
                tabsData.value?.remove(tabItem)
                tabsData.postValue(tabsData.value)
                // Only normal-mode tabs are deleted from the database here; privacy tabs are only
                // dropped from memory.
                if (vm.tabMode == HomeModeState) {
                    TabViewModel.getDatabase()
                    WebRoomDatabase.instance.webTabDao().deleteAll(tag)
                }
            }

            Log.d(
                "WeChatQRCodeActivity",
                "closeTab: +++++++++++++++++++++++  02 " + pos + " , " + viewModel?.getCurrentTabs()?.size + " , " + tabsAdapter.itemCount
            )

            // The adapter follows the closed tab's own privacy flag, not the current mode.
            val adapterRef = Ref.ObjectRef<TabListAdapter>()

            if (tabItem.isPrivacyMode) {
                adapterRef.element = privacyTabsAdapter
            } else {
                adapterRef.element = tabsAdapter
            }

            // 通知标签页列表删除指定位置pos的item
            adapterRef.element.notifyItemRemoved(pos)

            // When the mode's list is now empty, the empty layout is shown; in normal mode
            // TAB_LIST is also cleared, so the next start takes init's empty branch.
            val current = viewModel
            if (current != null && current.getCurrentTabs().size == 0) {
                binding.emptyLayout.visibility = View.VISIBLE
                if (viewModel?.tabMode == HomeModeState) {
                    MMKV.defaultMMKV().putString(AppState.TAB_LIST, "")
                    ViewUtils.setImageRes(binding.emptyIc, R.drawable.ic_web_list_default)
                    binding.emptyTip.text = getString(R.string.mark_empty)
                } else {
                    ViewUtils.setImageRes(binding.emptyIc, R.drawable.ic_browser_privacy)
                    binding.emptyTip.text = getString(R.string.change_privacy_tip)
                }
            } else if (tabItem.isSelected) {
                // The neighbour comes from the list after removal: closing pos 2 of [A,B,C,D]
                // leaves [A,B,D] and selects B at pos 1, while closing pos 0 selects the last tab.
                if (pos == 0) {
                    switchTab(viewModel?.getCurrentTabs()?.last())
                } else {
                    switchTab(viewModel?.getCurrentTabs()?.get(pos - 1))
                }
                adapterRef.element.notifyItemChanged(viewModel?.indexOfCurrentTab() ?: 0)
                if (tabItem.isPrivacyMode) binding.privacyTabRecycler.scrollToPosition(viewModel?.indexOfCurrentTab() ?: 0)
                else binding.tabListRecycler.scrollToPosition(viewModel?.indexOfCurrentTab() ?: 0)
            }

            // The undo bar is opened for every closed tab, including the last one.
            showUndoBar(TabCloseCallback(tabItem, this, adapterRef, tabRef))

        }
    }

    fun colorAnimator(): ValueAnimator {
        return statusColorAnimator.value
    }

    /**
     * The first call builds the shared WebScanSearchViewModel; later calls return the same one.
     */
    fun scanSearchViewModel(): WebScanSearchViewModel {
        return scanSearchViewModelLazy.value
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d("WeChatQRCodeActivity", "onScanResultCallback: +++++++++++++++++++++++++++ !!!!!!!!!!" + data?.getStringExtra("url"))

        // Only request code 223 with RESULT_OK and a "url" extra is handled; the url is set on the
        // current fragment's view model scanUrl, and nothing happens when there is no current
        // fragment.
        if (requestCode == 223 && resultCode == RESULT_OK && data?.getStringExtra("url") != null) {
            val bottomTabFragment = currentFragment
            bottomTabFragment?.let { tabFragment ->
                val url = data.getStringExtra("url")!!
                val tabViewModel = tabFragment.viewModel
                tabViewModel?.scanUrl?.value = url
            }
        }


    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Portrait clears the fullscreen flag and forces non-fullscreen; landscape does the
        // opposite.
        when (newConfig.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
            }

            Configuration.ORIENTATION_LANDSCAPE -> {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
        }


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The stored night mode is applied before super.onCreate, so the activity is created under
        // it; with no stored value it follows the system.
        val theme = AppPreferences.prefs().getInt("THEME", AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        AppCompatDelegate.setDefaultNightMode(theme)

        super.onCreate(savedInstanceState)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Each source in the intent adds its own tab: the data string as a DEEP-tagged tab, the
        // "url" extra, and the "key" extra after BrowserHelper.resolveInput. An intent carrying
        // both url and key therefore opens two tabs.
        intent?.apply {
            val url = getStringExtra("url")
            dataString?.let { deepUrl ->
                if (deepUrl.isNotEmpty()) addTab(deepUrl, ReportPlatform.DEEP)
            }
            if (!TextUtils.isEmpty(url)) {
                addTab(url, null)
            }

            val key = getStringExtra("key")
            if (!TextUtils.isEmpty(key)) {
                val formatUrl = BrowserHelper.resolveInput(key!!)
                addTab(formatUrl, null)
            }
        }


    }


    /**
     * 根据标签的 item 项获取标签的内容
     */
    fun findWebViewFragment(webTabBean: WebTabBean?): WebViewFragment? {
        if (webTabBean == null) {
            return null
        }

        // A tag can name either a WebViewFragment directly or a BottomTabFragment, whose
        // webFragment is returned; any other fragment, or none, gives null.
        val container = supportFragmentManager.findFragmentByTag(webTabBean.tag)
        return when (container) {
            null -> null
            is WebViewFragment -> container
            is BottomTabFragment -> container.webFragment
            else -> null
        }

    }

    /**
     * Back with the tab list open starts the color animator if the list is laid out, or reopens
     * the current tab if there is one. Otherwise the page goes back if it can. Failing that, a
     * second press within 2000 ms finishes the activity and kills the process; a press at 10000
     * then at 11500 exits, while 12500 only shows the hint again.
     */
    fun handleBack() {
        val vm = viewModel
        if (vm != null && vm.isTabsShowing) {
            if (binding.tabListContent.width != 0) {
                colorAnimator().start()
                return
            }
            val current = viewModel
            if (current == null || current.getCurrentTabs().size != 0) {
                openTab(viewModel?.indexOfCurrentTab() ?: 0)
                return
            }
        }
        val webviewFragment = findWebViewFragment(viewModel?.getCurrentTab())
        if (webviewFragment != null && webviewFragment.goBack()) return

        if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
            finish()
            Process.killProcess(Process.myPid())
        } else {
            lastBackPressTime = System.currentTimeMillis()
            BrowserHelper.showCustomToast(this, getString(R.string.exit_hint))
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun showTabs() {
        val vm = viewModel
        if (vm != null) vm.isTabsShowing = true
        val tab = vm?._currentTab?.value



        findWebViewFragment(tab)?.apply {
            webView().onPause()
            updateBars(barTop, barBottom, false)
        }

        // The page is already paused and its bars updated when this return is taken.
        if (cardFadeAnimator.value.isRunning) return



        if (viewModel?.getCurrentTabs()?.isEmpty() == true) binding.emptyLayout.visibility = View.VISIBLE
        else binding.emptyLayout.visibility = View.GONE
        // The snapshot is taken before mainContent goes GONE, and it is cached under the tab's tag
        // so that openTab can show it on the card later.
        val bitmap = TabImageUtils.captureViewGroup(binding.mainContent)
        val key = viewModel?.getCurrentTab()?.tag
        if (key != null) TabImageUtils.bitmapCache.put(key, bitmap)
        binding.fakeWebBitmap.setImageBitmap(bitmap)
        binding.mainContent.visibility = View.GONE
        // The list is laid out under the card, so the current tab's card can be found and the
        // shrinking snapshot lands on it.
        binding.tabListContent.visibility = View.VISIBLE
        binding.tabTypeLl.visibility = View.INVISIBLE
        binding.deleteLl.visibility = View.INVISIBLE
        binding.bottomLayout.visibility = View.INVISIBLE
        binding.fakeTabContent.visibility = View.VISIBLE
        binding.fakeTabContent.outlineProvider = RoundOutlineProvider(8)
        binding.fakeTabContent.clipToOutline = true


        if (viewModel?.tabMode == HomeModeState) tabsAdapter.notifyDataSetChanged()
        else privacyTabsAdapter.notifyDataSetChanged()

        Timer().schedule(ActivityTask(this), 20L)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun measureCard(mItemView: View) {

        if (cardWidth == 0) {
            val fakeBg = mItemView.findViewById<View>(R.id.fakeBg)
            cardWidth = fakeBg.width
            cardHeight = fakeBg.height


            widthDiff = binding.rootLayout.width - cardWidth
            heightDiff = binding.rootLayout.height - cardHeight
            tabsAdapter.apply {
                this.aspectWidth = this@MainActivity.targetX
                this.aspectHeight = this@MainActivity.targetY
                this.targetWidth = this@MainActivity.cardWidth
            }.notifyDataSetChanged()
            privacyTabsAdapter.apply {
                this.aspectWidth = this@MainActivity.targetX
                this.aspectHeight = this@MainActivity.targetY
                this.targetWidth = this@MainActivity.cardWidth
            }.notifyDataSetChanged()
        }


    }

    fun openTab(position: Int) {

        val vm = viewModel
        if (vm != null) vm.isTabsShowing = false

        findWebViewFragment(vm?.getCurrentTabs()?.getOrNull(position))?.apply {
            if (!isHidden) webView().onResume()
            updateBars(barTop, barBottom, true)
        }


        // This return comes after isTabsShowing is cleared and the page is resumed, so a second
        // tap mid-animation changes state but does not restart the animation.
        if (widthAnimator.value.isRunning) return


        pendingCloseTask?.run()
        binding.mainContent.post(MainActivityTask(this, 2))


        // Unlike the getOrNull above, get requires position to be in range.
        val tabItem = viewModel?.getCurrentTabs()?.get(position)
        switchTab(tabItem)


        binding.fakeTabIcon.setImageBitmap(TabImageUtils.loadTabIcon(this, viewModel?.getCurrentTab()?.iconBit))
        binding.fakeTabName.text = viewModel?.getCurrentTab()?.title ?: ""
        binding.fakeWebBitmap.setImageBitmap(TabImageUtils.getTabBitmap(viewModel?.getCurrentTab()?.tag))
        val mItemView = when (viewModel?.tabMode) {
            HomeModeState -> {
                val manager = binding.tabListRecycler.layoutManager as GridLayoutManager
                manager.findViewByPosition(position)
            }
            PrivacyModeState -> {
                val layoutManager = binding.privacyTabRecycler.layoutManager as GridLayoutManager
                layoutManager.findViewByPosition(position)
            }
            null -> return
        }

        // findViewByPosition gives null for an item that is not laid out; the tab has already been
        // switched, but no card animation runs.
        if (mItemView == null) return
        val location = IntArray(2)
        mItemView.getLocationOnScreen(location) // 获取当前 item 的在屏幕上的xy坐标

        measureCard(mItemView)
        // The card sits 6 dp inside the item on each axis, rounded the same way as dp24.
        binding.fakeTabContent.x = location[0].toFloat() + (TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            6f,
            AppState.getApp().resources.displayMetrics
        ) + 0.5f).toInt()

        binding.fakeTabContent.y = location[1].toFloat() + (TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            6f,
            AppState.getApp().resources.displayMetrics
        ) + 0.5f).toInt()




        binding.fakeTabContent.apply {
            layoutParams.width = cardWidth
            layoutParams.height = cardHeight
        }

        binding.fakeTabContent.requestLayout()


        // The card's start position is recorded for the animation that MainActivityTask 3 runs.
        cardX = binding.fakeTabContent.x
        cardY = binding.fakeTabContent.y


        binding.fakeTabContent.post(MainActivityTask(this, 3))

    }

    /**
     * Reuses the fragment whose tag matches the item, or builds and adds a new one with the url as
     * an argument. The reuse branch needs a non-null currentFragment and assumes the found
     * fragment is a BottomTabFragment.
     */
    fun switchTab(item: WebTabBean?) {
        // 判断此时有没有与该 item 的 tag 对应的 fragment
        val container = supportFragmentManager.findFragmentByTag(item?.tag)


        // 如果有，就显示，隐藏正在展示的旧fragment，同时显示该fragment
        if (container != null) {
            supportFragmentManager.run {
                beginTransaction().hide(currentFragment!!).show(container).commit()
            }
            currentFragment = container as BottomTabFragment
            viewModel?.run {
                setCurrentTab(item)
            }

        } else {
            // 隐藏旧fragment，创建新的fragment
            if (currentFragment != null) supportFragmentManager.beginTransaction().hide(currentFragment!!).commit()

            currentFragment = BottomTabFragment(recommendViewModelLazy.value, scanSearchViewModel(), viewModel!!, item, null)

            if (!TextUtils.isEmpty(item?.url)) {
                val args = Bundle()
                args.putString("url", item?.url)
                currentFragment!!.arguments = args
            }
            supportFragmentManager.beginTransaction()
                .add(R.id.mainContent, currentFragment!!, item?.tag)
                .commit()
        }
        viewModel?.run { setCurrentTab(item) }
        // 重新选择一下
    }

    /** The home screen's "dragon_mark" entry, the one with the open-page count: shows the tab list. */
    fun showBookMark() = showTabs()

    /**
     * Runs any earlier pending close at once, then shows the bar. A tap on it goes to
     * DispatchClickListener 2 with the same Timer and callback, and a ScheduledUiTask closes it
     * after 3000 ms. Closing two tabs one second apart therefore finishes the first close when the
     * second starts.
     */
    fun showUndoBar(function: (Any?) -> Any?) {
        pendingCloseTask?.run()

        binding.toastLayout.visibility = View.VISIBLE

        val mTimer = Timer()
        binding.toastLayout.setOnClickListener(
            DispatchClickListener(
                this,
                2,
                mTimer,
                function
            )
        )

        pendingCloseTask = ScheduledUiTask(this, mTimer, function).also {
            mTimer.schedule(it, 3000L)
        }
    }

}
