package com.qualenor.browser.ui.settings

import app.binding.ActivityAboutUsBinding
import app.settings.AboutUsClickListener
import app.viewmodel.LoadState
import com.qualenor.browser.base.activity.BaseMVVMActivity
import com.qualenor.browser.ui.TabViewModel
import com.qualenor.browser.utils.ViewUtils

/** About us: back and the four policy pages (AboutUsClickListener types 0-4). */
class AboutUsActivity : BaseMVVMActivity<ActivityAboutUsBinding, TabViewModel>() {

    override fun createBinding() = ActivityAboutUsBinding.inflate(layoutInflater)

    override fun getViewModelClass() = TabViewModel::class.java

    override fun init() {
        binding.apply {
            ViewUtils.setOnClick(AboutUsClickListener(this@AboutUsActivity, 0), back)
            ViewUtils.setOnClick(AboutUsClickListener(this@AboutUsActivity, 1), privacyTab)
            ViewUtils.setOnClick(AboutUsClickListener(this@AboutUsActivity, 2), userTab)
            ViewUtils.setOnClick(AboutUsClickListener(this@AboutUsActivity, 3), permissionTab)
            ViewUtils.setOnClick(AboutUsClickListener(this@AboutUsActivity, 4), openTab)
        }
    }

    override fun handleEvent(state: LoadState) {
    }
}
