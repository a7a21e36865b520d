/*
 * When invoked, it first checks whether an activity whose class name starts with the MainActivity
 * name is already in the stack, and if so runs the ActionRunner at once. Otherwise it sets a
 * countdown from 10, posts a SwitchRunnable to the ad layout, builds a MultiTaskRunnable and wires
 * the skip button, all sharing that one ActionRunner. Install maps (fresh installs only) and
 * launch maps are then tagged DEEP or NORMAL from the intent's data URI. Last, up to ten pending
 * MMKV entries are passed onward.
 */
package com.qualenor.browser.ui

import app.browser.handlers.ActionRunner
import app.callback.ActionCallback
import app.listener2.SwitchRunnable
import app.storage.BookmarkDaoHolder
import app.tasks.MultiTaskRunnable
import com.blankj.utilcode.util.ActivityUtils
import com.tencent.mmkv.MMKV
import com.qualenor.browser.report.ReportHeader
import com.qualenor.browser.report.ReportPlatform
import com.qualenor.browser.utils.ViewUtils
import kotlin.jvm.internal.Ref

internal class DeepLinkRouter(
    private val activity: SplashActivity,
    private val isFreshInstall: Boolean,
    private val onFinish: BookmarkDaoHolder
) : Function0<Unit> {
    override fun invoke() {
        val onceRunnable = ActionRunner(1, activity, onFinish)
        val mainActivity = ActivityUtils.getActivityList().firstOrNull {
            it.javaClass.name.startsWith("com.qualenor.browser.ui.MainActivity")
        }
        if (mainActivity != null) {
            // 主页已在栈中，直接继续
            onceRunnable.invoke()
        } else {
            // 倒计时秒数
            val countdown = Ref.IntRef()
            countdown.element = 10
            // The ref reaches SwitchRunnable still empty and is filled two lines later, so its
            // element must be read at run time.
            val adTask = Ref.ObjectRef<Any?>()
            val skipHandler = SwitchRunnable(onceRunnable, 17, activity, adTask)
            activity.binding.adLayout.post(skipHandler)
            adTask.element = MultiTaskRunnable(activity, countdown, adTask, onceRunnable, 3)
            ViewUtils.setClickListener(activity.binding.adJump, ActionCallback(14, countdown, onceRunnable))
        }
        val intent = activity.intent
        // Null when the intent has no data URI, and null or empty makes both tags NORMAL.
        val deepLink = intent?.dataString ?: intent?.data?.toString()
        if (isFreshInstall) {
            val installSource = if (!deepLink.isNullOrEmpty()) ReportPlatform.DEEP else ReportPlatform.NORMAL
            val map = com.bumptech.glide.c.reportParams(ReportPlatform.INSTALL)
            com.bumptech.glide.c.putViewMode(map)
            map.put(ReportHeader.TAG.keyName, installSource.keyName)
            com.bumptech.glide.c.sendReport(map)
        }
        val launchSource = if (!deepLink.isNullOrEmpty()) ReportPlatform.DEEP else ReportPlatform.NORMAL
        val launchMap = com.bumptech.glide.c.reportParams(ReportPlatform.LAUNCH)
        com.bumptech.glide.c.putViewMode(launchMap)
        launchMap.put(ReportHeader.TAG.keyName, launchSource.keyName)
        com.bumptech.glide.c.sendReport(launchMap)
        val tasks = MMKV.defaultMMKV().decodeStringSet("MMKV_REPORT_MANAGER", null)
        if (!tasks.isNullOrEmpty()) {
            val batchSize = 10
            val maxSize = tasks.size
            // Caps the batch at ten: a set of 25 sends its first 10 in iteration order, a set of 4
            // sends all 4.
            val sendList = tasks.toList().subList(0, if (maxSize > batchSize) batchSize else maxSize)
            com.bumptech.glide.c.uploadReport(sendList.toString(), ActionCallback(12, tasks, sendList)::invoke)
        }
    }
}
