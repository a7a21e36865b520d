/*
 * Filters recommendations by case-insensitive name search and publishes the result in
 * searchResults for observers.
 */
package com.qualenor.browser.vm

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.qualenor.browser.base.bean.RecommendInfoBean
import java.util.ArrayList
import java.util.Locale
import app.viewmodel.BaseViewModel

class RecommendSearchViewModel : BaseViewModel() {
    val pageCount = MutableLiveData<Int>(0)

    val searchResults = MutableLiveData<ArrayList<RecommendInfoBean>?>(ArrayList())

    /**
     * A match is a substring of the name after lowercasing both sides with Locale.ROOT, so key
     * "NE" matches "news"; a null name counts as "" and matches nothing.
     */
    fun filterRecommends(key: String, recommendAllList: ArrayList<RecommendInfoBean>) {
        //搜索内容为空，城空数据
        if (key == "") {
            searchResults.value = ArrayList()
            return
        }
        //过滤选择内容
        Log.d("TAG", "createObserver: ++++++++++++++ ${recommendAllList.size} , ${key}")
        val results = ArrayList<RecommendInfoBean>()
        recommendAllList.forEach {
            if ((it.name ?: "").lowercase(Locale.ROOT).contains(key.lowercase(Locale.ROOT))) {
                results.add(it)
            }
        }
        val res = ArrayList(results)
        // No matches gives null, while an empty key gives an empty list, so observers can tell the
        // two apart.
        if (res.size == 0) {
            searchResults.value = null
        } else {
            searchResults.value = res
        }
    }
}
