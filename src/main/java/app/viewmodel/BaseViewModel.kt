/*
 * Base for view models that are also lifecycle observers, giving each a general LiveData, a
 * loading flag and a factory for scoped requesters.
 */
package app.viewmodel

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.qualenor.browser.net.RecommendTypeRequester

abstract class BaseViewModel : ViewModel(), LifecycleObserver {

    /**
     * Stays null until a caller assigns it.
     */
    var lifecycleOwner: LifecycleOwner? = null

    val liveData: MutableLiveData<Any> = MutableLiveData()
    /**
     * Starts false, so observers see no loading before a request runs.
     */
    val loading: MutableLiveData<Boolean> = MutableLiveData(false)

    // Creates a requester whose requests run in this view model's scope
    fun createNetScope(): RecommendTypeRequester {
        val requester = RecommendTypeRequester()
        // viewModelScope is cancelled when the view model is cleared, so work started in it stops
        // then.
        requester.scope = viewModelScope
        return requester
    }
}
