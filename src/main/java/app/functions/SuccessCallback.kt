/*
 * Gives a short name to the function type that takes a View and returns Unit.
 */
package app.functions

import android.view.View

typealias SuccessCallback = (View) -> Unit
