/*
 * Records every created activity in the shared activities collection and removes it on destroy. On
 * creation, it adds a FloatBackHomeView overlay to the decor view of each activity outside the
 * com.qualenor.browser package that is not a DetailActivity; all other callbacks do nothing.
 */
package com.qualenor.browser.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.ViewGroup
import com.github.tvbox.osc.ui.activity.DetailActivity
import com.qualenor.browser.ui.view.FloatBackHomeView

class FloatViewLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
        val name = activity.javaClass.name
        // The check uses the class name prefix, so any subpackage of com.qualenor.browser also
        // skips the overlay.
        if (!name.startsWith("com.qualenor.browser") && activity !is DetailActivity) {
            val decorView = activity.window.decorView
            if (decorView is ViewGroup) {
                decorView.addView(FloatBackHomeView(activity))
            }
        }
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    /**
     * Removal here keeps the collection from holding on to destroyed activities.
     */
    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

}
