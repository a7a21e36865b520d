/*
 * A lifecycle observer that, when its owner is destroyed, detaches the child FrameLayout from its
 * parent. It holds both views until then, and it only acts on ON_DESTROY, so it must be added to
 * the owner's lifecycle to take effect.
 */
package com.qualenor.browser.utils

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class ViewRemovalObserver(
    val parent: ViewGroup,
    val child: FrameLayout,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            parent.removeView(child)
        }
    }
}
