/*
 * Pairs PdfViewBinding with PdfViewModel; init and handleEvent are empty, so nothing is set up
 * beyond what BaseMVVMActivity does with them.
 */
package com.qualenor.browser.ui.history

import androidx.viewbinding.ViewBinding
import app.binding.PdfViewBinding
import app.viewmodel.LoadState
import com.qualenor.browser.base.activity.BaseMVVMActivity
import com.qualenor.browser.ui.history.viewmodel.PdfViewModel

class PdfViewActivity : BaseMVVMActivity<PdfViewBinding, PdfViewModel>() {
    override fun handleEvent(state: LoadState) {
    }
    override fun createBinding(): PdfViewBinding {
        return PdfViewBinding.inflate(layoutInflater)
    }

    override fun getViewModelClass(): Class<PdfViewModel> {
        return PdfViewModel::class.java
    }

    override fun init() {

    }
}
