/*
 * Maps an integer type code to a value that is built again on every invoke: locale tags, adapters,
 * list delegates, an HTTP client, an API proxy, storage, or a side effect. AppState uses code 0
 * behind a lazy holder for the ANDROID_ID and code 19 once, from init, to restore download
 * records. The return type is Any?, so callers must cast the result to what their code produces.
 */
package app.core

import android.provider.Settings
import androidx.lifecycle.ViewModelStore
import app.home.web.AllScanAdapter
import app.home.web.DownloadAdapter
import app.home.web.MenuAdapter as MenuItemAdapter
import app.home.web.MenuPagerAdapter
import app.home.web.RecommendTabDelegate
import app.home.web.RecommendWebDelegate
import app.home.web.SearchSuggestDelegate
import app.home.web.WebListCollectDelegate
import app.home.web.WebLogDelegate
import app.model.DownloadInfo
import com.tencent.mmkv.MMKV
import com.qualenor.browser.db.WebRoomDatabase
import com.qualenor.browser.net.ApiService
import com.qualenor.browser.net.NetworkHolder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.util.Locale
import java.util.concurrent.TimeUnit

class ValueSupplier(val type: Int) : () -> Any? {
    /**
     * Nothing is cached here, so each call gives a new adapter or delegate; code 18 returns MMKV's
     * default instance.
     */
    override fun invoke(): Any? = when (type) {
        0 -> {
            val contentResolver = AppState.getApp().applicationContext.contentResolver
            // Needs AppState.app to be set already, and the value read may be null.
            Settings.Secure.getString(
                contentResolver,
                Settings.Secure.ANDROID_ID
            )
        }

        1 -> {
            // Lowercased locale tags, for example SIMPLIFIED_CHINESE gives "zh_cn" and ENGLISH
            // gives "en".
            Locale.SIMPLIFIED_CHINESE.toString().lowercase()
        }

        2 -> {
            Locale.TRADITIONAL_CHINESE.toString().lowercase()
        }

        3 -> {
            Locale.ENGLISH.toString().lowercase()
        }

        4 -> {
            MenuItemAdapter()
        }

        5 -> {
            MenuPagerAdapter()
        }

        6 -> {
            WebLogDelegate()
        }

        7 -> {
            WebLogDelegate()
        }

        8 -> {
            DownloadAdapter()
        }

        9 -> {
            DownloadAdapter()
        }

        10 -> {
            AllScanAdapter()
        }

        11 -> {
            SearchSuggestDelegate()
        }

        // An empty branch, which evaluates to Unit like codes 14 and 22.
        12 -> {
        }

        13 -> {
            NetworkHolder()
        }

        14 -> {
            Unit
        }

        15 -> {
            SearchSuggestDelegate()
        }

        16 -> {
            SearchSuggestDelegate()
        }

        17 -> {
            ViewModelStore()
        }

        18 -> {
            MMKV.defaultMMKV()
        }

        19 -> {
            // Runs the Room query on the calling thread and appends to AppState.downloadList
            // without clearing it, so a second call would duplicate entries; AppState.init's flag
            // prevents that.
            val loadInfoList = WebRoomDatabase.instance.loadInfoDao().getAll()
            if (loadInfoList.isNotEmpty()) {
                // A record saved in the "Loading" state comes back as "LoadFail", and other states
                // are kept.
                loadInfoList.forEach { item ->
                    AppState.downloadList.add(
                        DownloadInfo(
                            item.fileName,
                            item.fileType,
                            item.date,
                            item.url,
                            count = item.count,
                            state = if (item.state == "Loading") "LoadFail" else item.state,
                            apkPath = item.apkPath,
                            failProgress = item.failProgress
                        )
                    )
                }
            }
            // Gives this side-effect branch a value to return.
            Unit
        }

        20 -> {
            OkHttpClient.Builder().apply {
                // Connect, read and write timeouts are all 40 seconds.
                connectTimeout(40, TimeUnit.SECONDS) // 连接超时时长
                readTimeout(40, TimeUnit.SECONDS)
                writeTimeout(40, TimeUnit.SECONDS)
            }.build()
        }

        21 -> {
            Retrofit.Builder().apply {
                // Retrofit needs a base URL, and any relative paths in ApiService resolve against
                // this host.
                baseUrl("http://baidu.com")
            }.build().create(ApiService::class.java)
        }

        22 -> {
            Unit
        }

        23 -> {
            SearchSuggestDelegate()
        }

        24 -> {
            WebListCollectDelegate().apply {
                // The collection delegate starts outside edit mode.
                editMode = false
            }
        }

        25 -> {
            RecommendWebDelegate()
        }

        26 -> {
            RecommendWebDelegate()
        }

        27 -> {
            RecommendTabDelegate()
        }

        else -> {
            // Any unmatched code, including negative ones or any above 27, yields a
            // RecommendWebDelegate instead of failing.
            RecommendWebDelegate()
        }
    }
}
