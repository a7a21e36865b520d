/*
 * A Glide request listener that reports whether an image load finished: true when the resource is
 * ready, false when loading fails, and nothing when callback is null. Both mode branches behave
 * the same.
 */
package com.qualenor.browser.utils

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class LoadCallbackListener(
    private val mode: Int,
    private val callback: ((Boolean) -> Unit)?
) : RequestListener<Drawable> {
    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        when (mode) {
            0 -> {
                callback?.invoke(true)
            }

            else -> {
                callback?.invoke(true)
            }
        }
        // Returning false lets Glide continue its normal handling, such as setting the resource or
        // error drawable on the target.
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        when (mode) {
            0 -> {
                callback?.invoke(false)
            }

            else -> {
                callback?.invoke(false)
            }
        }
        return false
    }
}
