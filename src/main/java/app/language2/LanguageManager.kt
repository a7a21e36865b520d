/*
 * Stores the chosen language and theme in MMKV and notifies registered observers when either
 * changes. Observers sit in two maps keyed by the lifecycle owner's hash code string, and the
 * cleanup observers remove those entries on ON_DESTROY. forEachView walks a view tree, so a
 * callback such as LanguageViewApplier can refresh every view.
 */
package app.language2

import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.children
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.dispatch.AppContextHolder
import app.functions.SuccessCallback
import com.tencent.mmkv.MMKV

object LanguageManager {

    @JvmField
    val settings = MMKV.defaultMMKV()
    @JvmField
    val languageObservers = mutableMapOf<String, androidx.lifecycle.Observer<Boolean>>()
    @JvmField
    val themeObservers = mutableMapOf<String, androidx.lifecycle.Observer<Boolean>>()

    @JvmStatic
    fun getLanguage(): String {
        // A null or empty stored value falls back to lazyDefaultLanguage, cast to String.
        return settings.getString("LANGUAGE_CURRENT_LOCAL", "").takeIf { it.isNullOrEmpty().not() }
            ?: LanguageLayoutInflater.lazyDefaultLanguage.value as String
    }

    @JvmStatic
    fun setLanguage(context: Context, currentLanguage: String) {
        settings.putString("LANGUAGE_CURRENT_LOCAL", currentLanguage)
        AppContextHolder.changeLanguage(context, currentLanguage)
        // Observers are told only after the value is stored and applied, so they read the new
        // language.
        languageObservers.values.forEach { it.onChanged(true) }
    }

    fun setTheme(theme: Int) {
        settings.putInt("THEME", theme)
        AppCompatDelegate.setDefaultNightMode(theme)
        themeObservers.values.forEach { it.onChanged(true) }
    }

    fun isNightMode(context: Context): Boolean {
        // Masking keeps only the night bits, so the result is true for UI_MODE_NIGHT_YES and false
        // for NO or UNDEFINED.
        val currentNightMode = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        return currentNightMode == Configuration.UI_MODE_NIGHT_YES
    }

    fun observeTheme(
        lifecycleOwner: LifecycleOwner,
        observer: androidx.lifecycle.Observer<Boolean>
    ) {
        val key = lifecycleOwner.hashCode().toString()
        // Each owner gets one observer: repeat calls are ignored until ON_DESTROY removes the
        // entry.
        if (themeObservers[key] != null) return

        lifecycleOwner.lifecycle.addObserver(ThemeCleanupObserver(key))
        themeObservers[key] = observer
    }

    fun forEachView(
        rootView: View,
        action: SuccessCallback
    ) {
        // The walk is pre-order and depth-first, so a group gets the action before its children.
        if (rootView is ViewGroup) {
            action.invoke(rootView)
            rootView.children.forEach { view ->
                forEachView(view, action)
            }
        } else {
            action.invoke(rootView)
        }
    }

}
