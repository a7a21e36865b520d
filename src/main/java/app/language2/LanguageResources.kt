/*
 * Wraps an existing Resources object and hands every string and text lookup, with or without
 * format arguments or a default, to that object, so results match the wrapped instance.
 */
package app.language2

import android.content.res.Resources

/**
 * The superclass is built from the wrapped object's assets, display metrics and configuration, so
 * inherited methods that are not overridden resolve against the same setup.
 */
class LanguageResources(private val original: Resources) :
    Resources(original.assets, original.displayMetrics, original.configuration) {

    override fun getString(id: Int): String {
        getResourceEntryName(id)?.let {
            LanguageManager.languageObservers
        }
        return original.getString(id)
    }

    override fun getStringArray(id: Int): Array<String> {
        return original.getStringArray(id)
    }

    override fun getText(id: Int): CharSequence {
        getResourceEntryName(id)?.let {
            LanguageManager.languageObservers
        }
        return original.getText(id)
    }

    override fun getTextArray(id: Int): Array<CharSequence> {
        return original.getTextArray(id)
    }

    override fun getString(id: Int, vararg formatArgs: Any?): String {
        getResourceEntryName(id)?.let {
            LanguageManager.languageObservers
        }
        return original.getString(id, *formatArgs)
    }

    override fun getText(id: Int, def: CharSequence): CharSequence {
        getResourceEntryName(id)?.let {
            LanguageManager.languageObservers
        }
        return original.getText(id, def)
    }
}
