package com.qualenor.browser.vm

import androidx.lifecycle.MutableLiveData
import app.viewmodel.BaseViewModel
import com.qualenor.browser.base.bean.RecommendBean
import com.qualenor.browser.base.bean.RecommendInfoBean

class WebScanSearchViewModel: BaseViewModel() {

    val recommendsLive = MutableLiveData<List<RecommendBean>>(ArrayList())

    var linkList = ArrayList<RecommendInfoBean>()

    val loadingLive = MutableLiveData<Boolean>()


    val recommendTypesLive = MutableLiveData<ArrayList<Any>>(ArrayList())
    val hotWordsLive = MutableLiveData<ArrayList<Any>>(ArrayList())


    /**
     * Uses setValue, so it must run on the main thread.
     */
    fun setRecommendList(list: List<RecommendBean>) {
        recommendsLive.value = list
        // linkList is rebuilt from scratch, holding every recommendation's links in order; null or
        // empty lists are skipped.
        linkList = ArrayList()
        list.forEach {
            if ((it.links?.size?:0)>0) {
                linkList.addAll(it.links!!)
            }
        }
    }


}
