/*
 * Installs its own view factory so that each view it inflates is recorded in viewAttributeSetData.
 * It then registers two observers that walk the root view and reapply the recorded resources: kind
 * 1 on a language change, kind 0 on a theme change.
 */
package com.qualenor.browser.base.language

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.LayoutInflaterCompat
import androidx.lifecycle.Observer
import app.language2.LanguageCleanupObserver
import app.language2.LanguageLayoutInflater
import app.language2.LanguageManager
import app.language2.LanguageViewApplier
import app.language2.ViewResourceData

/**
 * Records the resources of every view it inflates, so its texts follow a language change and its
 * colours and images a theme change without recreating the screen.
 */
abstract class BaseLanguageActivity : AppCompatActivity() {

    val viewAttributeSetData = LinkedHashMap<String, ViewResourceData>()

    abstract fun getRootView(): View

    override fun onCreate(savedInstanceState: Bundle?) {
        // The factory goes in before super.onCreate because an inflater takes only one factory,
        // and AppCompat installs its own there when none is present.
        LayoutInflaterCompat.setFactory2(layoutInflater, createLanguageHelper(this))
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(LanguageCleanupObserver(hashCode().toString()))
        // The observer is keyed by this activity's hash code, the same key that
        // LanguageCleanupObserver is given.
        LanguageManager.languageObservers[hashCode().toString()] = Observer {
            LanguageManager.forEachView(getRootView(), LanguageViewApplier(this, 1))
        }
        LanguageManager.observeTheme(this, Observer {
            LanguageManager.forEachView(getRootView(), LanguageViewApplier(this, 0))
        })
    }

    companion object {
        @JvmStatic
        fun createLanguageHelper(activity: BaseLanguageActivity) =
            LanguageLayoutInflater(activity, activity.viewAttributeSetData)
    }
}
