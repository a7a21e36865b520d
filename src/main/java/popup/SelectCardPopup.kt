package popup

import android.content.Context
import android.view.View

/**
 * The card picker of the bottom bar: the view it drops from, the mask shown while it is open, and
 * the handler of a picked card.
 */
class SelectCardPopup(
    val context: Context,
    val anchor: View,
    val maskView: View,
    val onCardClick: (Any?, Any?) -> Any?
)
