/*
 * Reacts to AdInfoHolder updates, with `kind` deciding what `host`, `callback` and the shared
 * `runnable` ref mean. Kind 0 shows an ad and schedules the runnable. Kind 1 cancels the splash
 * runnable posted on adJump and continues through the ActionRunner. The remaining kind takes its
 * AdInfoHolder from `host` rather than from the delivered `data`, and when it holds an image it
 * puts that image into adContainer and runs the runnable at once.
 */
package app.home.ui

import androidx.lifecycle.Observer
import app.ads.AdInfoHolder
import app.ads.AdController
import app.binding.FragmentHomeBinding
import app.browser.handlers.ActionRunner
import com.qualenor.browser.ui.SplashActivity
import kotlin.jvm.internal.Ref

/**
 * 广告数据观察者（按 kind 分发）：
 *
 * | kind | 职责                                   |
 * |------|----------------------------------------|
 * | 0    | 展示广告，5 秒后执行任务               |
 * | 1    | 开屏广告数据到达 → 移除延时任务并继续启动流程 |
 * | 其他 | 广告图片就绪 → 放入广告容器并执行任务  |
 */
class LiveDataObserver(
    private val host: Any?,
    private val callback: Any?,
    private val runnable: Ref.ObjectRef<*>,
    private val kind: Int,
) : Observer<AdInfoHolder> {

    /**
     * Fixes kind 1 and moves the callback and runnable into the slots the kind-1 branch reads.
     */
    constructor(
        activity: SplashActivity,
        runnable: Ref.ObjectRef<*>,
        callback: ActionRunner,
    ) : this(activity, callback, runnable, 1)

    override fun onChanged(data: AdInfoHolder) {
        when (kind) {
            0 -> {
                // The runnable in the ref is posted on imgAd to run 5000 ms after the ad is shown.
                val a = host as AdController
                a.show()
                (callback as FragmentHomeBinding).imgAd.postDelayed(runnable.element as Runnable, 5000)
            }
            1 -> {
                val binding = (host as SplashActivity).binding
                // Removing the runnable from adJump's queue stops it from also running later once
                // the callback has moved on.
                binding.adJump.removeCallbacks(runnable.element as Runnable)
                (callback as ActionRunner).invoke()
            }
            else -> {
                // A null holder or a null adImage makes this branch do nothing. removeAllViews
                // before addView leaves exactly one ad image in the container.
                val info = host as AdInfoHolder?
                if (info != null) {
                    val image = info.adImage
                    if (image != null) {
                        val activity = callback as SplashActivity
                        activity.binding.adContainer.removeAllViews()
                        activity.binding.adContainer.addView(image)
                        (runnable.element as Runnable?)?.run()
                    }
                }
            }
        }
    }
}
