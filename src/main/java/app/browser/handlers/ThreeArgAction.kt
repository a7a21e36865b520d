/*
 * Implements a three-argument callback whose body only casts its arguments to the types [type]
 * expects: Int, Int and Float for types 0 and 1, otherwise View, Int and Boolean. A wrong argument
 * type throws ClassCastException; nothing else happens.
 */
package app.browser.handlers

import android.view.View
import com.qualenor.browser.utils.DownloadHelper

// Three-argument callback; [type] picks the behaviour.
class ThreeArgAction(val type: Int) : (Any, Any, Any) -> Unit {
    override fun invoke(first: Any, position: Any, third: Any) {
        when (type) {
            0 -> {
                first as Int
                val progress = position as Int
                third as Float
            }
            1 -> {
                first as Int
                val progress = position as Int
                third as Float
            }
            else -> {
                first as View
                position as Int
                third as Boolean
            }
        }
    }
}
