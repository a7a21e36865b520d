/*
 * Answers whether a URL, or any part of it after a dot, appears in the public, mutable
 * knownExtensions set, which starts empty.
 */
package com.qualenor.browser.utils

import android.text.TextUtils

object FileTypeChecker {
    @JvmField
    val knownExtensions = HashSet<String?>()

    @JvmStatic
    fun hasKnownExtension(url: String?): Boolean {
        if (TextUtils.isEmpty(url)) {
            return false
        }
        val dotIndex = url!!.indexOf(".")
        if (dotIndex >= 0) {
            // For "a.b.mp4" it tries the whole string, then "b.mp4", then "mp4", recursing after
            // each dot until a match is found or no dot remains. A trailing dot returns false.
            if (knownExtensions.contains(url)) {
                return true
            } else {
                val start = dotIndex + 1
                return if (start >= url.length) {
                    return false
                } else {
                    knownExtensions.contains(url.substring(start)) || hasKnownExtension(url.substring(start))
                }
            }
        } else {
            return false
        }
    }
}
