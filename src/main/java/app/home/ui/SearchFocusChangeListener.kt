package app.home.ui

import android.view.View
import app.binding.FragmentHomeBinding

/**
 * The home search box's focus (kind 0, the only one): while the box takes focus the dim background
 * popupBg shows; a tap on it (ClickDispatcher 16) clears the box and hides it again.
 */
class SearchFocusChangeListener(val binding: FragmentHomeBinding, val kind: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        // Losing focus does not hide popupBg. Only the backdrop tap hides it.
        if (hasFocus) {
            binding.popupBg.visibility = View.VISIBLE
        }
    }
}
