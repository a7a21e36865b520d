/*
 * Base fragment that builds a view binding, gets a view model of the class the subclass names and
 * passes each LoadState its liveData emits to render. onCreateView creates the binding.
 * onViewCreated then sets up the view model and its observer, and calls initView, setupListeners
 * and afterViewCreated in that order. onDestroyView removes the observers and clears both
 * references, so subclasses see null binding and viewModel once the view is gone.
 */
package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.viewmodel.BaseViewModel
import app.viewmodel.LoadState

abstract class BaseBindingFragment<VB : ViewBinding, VM : BaseViewModel>() :
    Fragment() {
    var binding: VB? = null
    var viewModel: VM? = null

    abstract fun createBinding(): VB
    abstract fun getViewModelClass(): Class<VM>
    abstract fun initView()
    abstract fun render(state: LoadState)
    open fun setupListeners() {}
    open fun afterViewCreated() {}


    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = createBinding()
        // createBinding runs for each new view, so every view recreation gets a fresh binding.
        return binding!!.root
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        viewModel?.apply {
            // Removes the observers registered in onViewCreated for this view's lifecycle owner
            // before the view model reference is dropped.
            liveData?.removeObservers(this@BaseBindingFragment.viewLifecycleOwner)
        }
        viewModel = null
        binding = null
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewModelClass = getViewModelClass()

        // The view model is kept in the fragment's own viewModelStore, so the same instance comes
        // back when the view is recreated while the fragment lives. The factory takes the
        // application from AppState, so AppState.app must already be set.
        viewModel = ViewModelProvider(
            viewModelStore,
            ViewModelProvider.AndroidViewModelFactory(AppState.getApp())
        )
            .get(viewModelClass).apply {
                lifecycleOwner = viewLifecycleOwner
                lifecycle.addObserver(this)
            }
        // Values that are not a LoadState are ignored and never reach render.
        viewModel?.liveData?.observe(viewLifecycleOwner, Observer { data ->
            (data as? LoadState)?.let(::render)
        })
        // These run after the view model exists, so initView and the listeners can use both
        // binding and viewModel.
        initView()
        setupListeners()
        afterViewCreated()
    }
}
