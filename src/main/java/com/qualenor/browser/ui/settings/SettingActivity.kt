package com.qualenor.browser.ui.settings

import app.binding.ActivitySettingBinding
import app.settings.SettingClickListener
import app.viewmodel.LoadState
import com.qualenor.browser.base.activity.BaseMVVMActivity
import com.qualenor.browser.ui.TabViewModel
import com.qualenor.browser.utils.ViewUtils

/** The settings menu: back, common settings, about us (SettingClickListener types 0/1/2). */
class SettingActivity : BaseMVVMActivity<ActivitySettingBinding, TabViewModel>() {

    override fun createBinding() = ActivitySettingBinding.inflate(layoutInflater)

    override fun getViewModelClass() = TabViewModel::class.java

    override fun init() {
        binding.apply {
            ViewUtils.setOnClick(SettingClickListener(this@SettingActivity, 0), back)
            ViewUtils.setOnClick(SettingClickListener(this@SettingActivity, 1), commonSettingsTab)
            ViewUtils.setOnClick(SettingClickListener(this@SettingActivity, 2), aboutUsTab)
        }
    }

    override fun handleEvent(state: LoadState) {
    }
}
