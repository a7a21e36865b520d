/*
 * Holds constructor arguments for a popup; only callback is kept as a property.
 */
package app.popup

import android.content.Context
import android.widget.TextView
import java.util.ArrayList
import app.callback.ActionCallback

class PopupConfig(
    context: Context,
    anchorView: TextView?,
    mType: Int,
    types: ArrayList<*>,
    val callback: ActionCallback?
)
