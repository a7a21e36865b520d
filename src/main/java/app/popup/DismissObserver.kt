/*
 * Observes ad load results and, for every kind and value, calls show() on the owning AdController.
 */
package app.popup

import androidx.lifecycle.Observer
import app.ads.AdController
import app.ads.AdInfoHolder

internal class DismissObserver(
    val owner: AdController,
	val kind: Int,
) :
	Observer<AdInfoHolder> {
	override fun onChanged(value: AdInfoHolder) {
		when (kind) {
            0 -> {
                owner.show()
            }
            else -> {
                owner.show()
            }
        }
	}
}
