package ads2

import loader.ChainedLoader
import loader.DelayedUiTask
import loader.LoaderRegistry
import loader.TaskLoader
import loader.TaskSource

import util.HashUtils

import android.util.Log
import android.view.ViewGroup
import android.widget.ImageView

import com.qualenor.browser.App
import com.qualenor.browser.utils.ViewUtils

import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType
import java.util.ArrayDeque
import java.util.Arrays
import java.util.HashSet

import app.ads.AdController
import app.ads.AdInfoHolder
import app.ads.BannerAdCallback
import app.ads.DialogAdCallback
import app.ads.SplashAdCallback
import app.core.AppState
import ads.ListConsumer
import ads.AdDataCallback
import values.ValueSource
import frames.ValueFrame

/**
 * What data holds depends on type: 2 gives an ArrayList, 3 a HashSet of Type, and any other value
 * an ArrayDeque. Each accessor casts data, so a method used with the wrong type throws
 * ClassCastException.
 */
abstract class TaskExecutor(@JvmField val data: Any, @JvmField val type: Int) :
    DelayedUiTask, ValueSource {

    constructor(type: Int) : this(
        when (type) {
            2 -> {
                ArrayList<Any?>()
            }
            3 -> {
                HashSet<Type>()
            }
            else -> {
                // loads HashUtils before the pool is created
                HashUtils.HEX_CHARS
                ArrayDeque<PooledItem>(20)
            }
        }, type
    )

    override val list: List<*> get() = data as List<*>

    /**
     * A list holding just one fixed frame also counts as empty.
     */
    override val none: Boolean get() = list.isEmpty() || (list.size == 1 && (list[0] as ValueFrame).isFixed())

    abstract fun requestAd(location: String, callback: AdDataCallback)

    open fun initData(location: String, callback: (AdController?) -> Unit) {
        Log.d("AdLog", javaClass.simpleName + "-SimpleAdManager: initData " + location)
        requestAd(location, AdDataCallback(callback, this, 1))
    }

    open fun loadAd(callback: (AdController?) -> Unit) {
        Log.d("AdLog", javaClass.simpleName + "-SimpleAdManager: loadAd 1")
        var found: AdController? = null
        // This needs type 2. A cached controller for platform "1" is used directly, and only a
        // miss starts a new request.
        for (item in data as ArrayList<*>) {
            if ((item as AdController).resolveInfo()?.platform == "1") {
                found = item
                break
            }
        }
        if (found == null) {
            initData("1", AdDataCallback(callback, this, 0))
        } else {
            call(callback, this, found)
        }
    }

    private val tasks get() = data as ArrayDeque<PooledItem>

    open fun enqueue(block: PooledItem) {
        // The 20 passed to the deque is only its initial capacity. This check is what caps the
        // queue, and blocks past the cap are dropped silently.
        if (tasks.size < 20) {
            tasks.offer(block)
        }
    }

    open fun preLoad(adPlatform: String, callback: (AdController?) -> Unit) {
        Log.d("AdLog", javaClass.simpleName + "-SimpleAdManager: preLoad " + adPlatform)
        // Platforms other than "1" are ignored.
        when (adPlatform) {
            "1" -> {
                initData(adPlatform, ListConsumer(0, callback))
            }
        }
    }

    private val visited get() = data as HashSet<Type>

    open fun visitTypes(vararg types: Type?) {
        for (type in types) {
            //确认类型非null
            if (type != null && visited.add(type)) {
                try {
                    when (type) {
                        is TypeVariable<*> -> visitTypeVariable(type)
                        is WildcardType -> visitWildcard(type)
                        is ParameterizedType -> visitParameterized(type)
                        is Class<*> -> visitClass(type)
                        is GenericArrayType -> visitGenericArray(type)
                        else -> throw AssertionError("Unknown type: $type")
                    }
                } catch (e: Throwable) {
                    // The type is unmarked on failure so that a later call visits it again instead
                    // of skipping it.
                    visited.remove(type)
                    throw e
                }
            }
        }
    }

    abstract fun visitTypeVariable(type: TypeVariable<*>)
    abstract fun visitWildcard(type: WildcardType)
    open fun visitParameterized(type: ParameterizedType) {
    }
    open fun visitClass(type: Class<*>) {}
    open fun visitGenericArray(type: GenericArrayType) {}

    override fun createCall(registry: LoaderRegistry): TaskLoader =
        ChainedLoader(
            data as TaskSource,
            2
        )

    override fun toString(): String {
        return when (type) {
            4 -> {
                StringBuilder().apply {
                    val values = data as List<Any?>
                    // An empty list prints as an empty string.
                    if (values.isNotEmpty()) {
                        append("values=")
                        append(Arrays.toString(values.toTypedArray()))
                    }
                }.run { toString() }
            }
            else -> {
                super.toString()
            }
        }
    }

    companion object {

        /**
         * Runs the callback first, then builds a view for a non-null ad, and finally removes ad
         * from the executor's list so loadAd cannot return it again.
         */
        @JvmStatic
        fun call(callback: (AdController?) -> Unit, executor: TaskExecutor, ad: AdController?) {
            // The callback runs before the view is built, so it sees the controller before
            // info.view is set.
            callback.invoke(ad)
            if (ad != null) {
                // 0 builds a banner, 1 a dialog and any other value a splash view. Only the
                // callback class differs between them.
                when (ad.adType) {
                    0 -> {
                        Log.d("AdLog", "BannerAd: loadAd")
                        val app: App = AppState.getApp()
                        val view = ImageView(app)
                        view.scaleType = ImageView.ScaleType.CENTER_CROP
                        val info: AdInfoHolder? = ad.info
                        // With no info the view is 0x0, and loadImage gets a null URL.
                        view.layoutParams = ViewGroup.LayoutParams(info?.width ?: 0, info?.height ?: 0)
                        ViewUtils.bindClick(view, BannerAdCallback(ad, 0))
                        if (info != null) {
                            info.view = view
                        }
                        ViewUtils.loadImage(view, if (info != null) info.material.materialUrl else null, BannerAdCallback(ad, 1))
                    }
                    1 -> {
                        Log.d("AdLog", "DialogAd: loadAd")
                        val app: App = AppState.getApp()
                        val view = ImageView(app)
                        view.scaleType = ImageView.ScaleType.CENTER_CROP
                        val info: AdInfoHolder? = ad.info
                        view.layoutParams = ViewGroup.LayoutParams(info?.width ?: 0, info?.height ?: 0)
                        ViewUtils.bindClick(view, DialogAdCallback(ad, 0))
                        if (info != null) {
                            info.view = view
                        }
                        ViewUtils.loadImage(view, if (info != null) info.material.materialUrl else null, DialogAdCallback(ad, 1))
                    }
                    else -> {
                        Log.d("AdLog", "SplashAd: loadAd")
                        val app: App = AppState.getApp()
                        val view = ImageView(app)
                        view.scaleType = ImageView.ScaleType.CENTER_CROP
                        val info: AdInfoHolder? = ad.info
                        view.layoutParams = ViewGroup.LayoutParams(info?.width ?: 0, info?.height ?: 0)
                        ViewUtils.bindClick(view, SplashAdCallback(ad, 0))
                        if (info != null) {
                            info.view = view
                        }
                        ViewUtils.loadImage(view, if (info != null) info.material.materialUrl else null, SplashAdCallback(ad, 1))
                    }
                }
            }
            (executor.data as ArrayList<AdController?>).remove(ad)
        }
    }

}
