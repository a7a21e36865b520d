package app.home.ui

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.binding.FragmentHomeBinding
import app.callback.ActionCallback

/**
 * The home search box's keyboard action (kind 0, the only one): the search key opens the typed
 * text, or the recommended word shown as hint when nothing was typed, the way a tapped suggestion
 * does (ActionCallback 8). Other keyboard actions are left to the default handling.
 */
class SearchEditorActionListener(
    val kind: Int,
    val binding: FragmentHomeBinding,
    val fragment: WebHomeFragment,
) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Returning false lets the default handling run for every other keyboard action.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false
        }
        // Blank or all-space input falls back to the hint, so the search key on an empty box opens
        // the recommended word.
        val word = binding.searchEdit.text.toString().trim()
            .ifEmpty { binding.searchEdit.hint?.toString().orEmpty() }
        if (word.isNotEmpty()) {
            ActionCallback(8, binding, fragment).invoke(word)
        }
        // The search key is consumed even when both text and hint are empty.
        return true
    }
}
