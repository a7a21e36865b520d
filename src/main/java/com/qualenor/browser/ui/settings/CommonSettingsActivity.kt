package com.qualenor.browser.ui.settings

import app.binding.CommonSettingsBinding
import app.settings.CommonSettingsClickListener
import app.viewmodel.LoadState
import com.qualenor.browser.base.activity.BaseMVVMActivity
import com.qualenor.browser.ui.TabViewModel
import com.qualenor.browser.utils.ViewUtils

/** Common settings: back, default browser, dark mode, language, delete data (CommonSettingsClickListener types 0-4). */
class CommonSettingsActivity : BaseMVVMActivity<CommonSettingsBinding, TabViewModel>() {

    override fun createBinding() = CommonSettingsBinding.inflate(layoutInflater)

    override fun getViewModelClass() = TabViewModel::class.java

    override fun init() {
        binding.apply {
            ViewUtils.setOnClick(CommonSettingsClickListener(this@CommonSettingsActivity, 0), back)
            ViewUtils.setOnClick(CommonSettingsClickListener(this@CommonSettingsActivity, 1), setBrowerTab)
            ViewUtils.setOnClick(CommonSettingsClickListener(this@CommonSettingsActivity, 2), darkModeTab)
            ViewUtils.setOnClick(CommonSettingsClickListener(this@CommonSettingsActivity, 3), languageTab)
            ViewUtils.setOnClick(CommonSettingsClickListener(this@CommonSettingsActivity, 4), delectBrowerData)
            // The browser identity (user agent) picker: BrowerMarkDialog, then ActionRunner 2 shows the choice.
            ViewUtils.setOnClick(app.home.web.ClickHandler(18, this@CommonSettingsActivity, this), browerMarkTab)
            updateBrowerType(browerType)
        }
    }

    /** Whether this app holds the browser role (Android 10+), else is the default handler of http links. */
    fun isDefaultBrowser(): Boolean {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            val roleManager = getSystemService(android.app.role.RoleManager::class.java)
            return roleManager?.isRoleHeld(android.app.role.RoleManager.ROLE_BROWSER) == true
        }
        val intent = android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("http://"))
        val info = packageManager.resolveActivity(intent, android.content.pm.PackageManager.MATCH_DEFAULT_ONLY)
        return info?.activityInfo?.packageName == packageName
    }

    /** Shows on [view] the browser identity BrowerMarkDialog keeps (BROWER_MARK_TYPE 0 default, 1 Android, 2 iPhone, 3 macOS, 4 Windows). */
    fun updateBrowerType(view: android.widget.TextView) {
        val names = resources.getStringArray(com.qualenor.browser.R.array.brower_mark_types)
        view.text = names.getOrElse(com.qualenor.browser.utils.AppSettingsStore.getStore().getInt("BROWER_MARK_TYPE", 0)) { names[0] }
    }

    override fun handleEvent(state: LoadState) {
    }
}
