/*
 * Reports the shared counter's current value to the progress callback at the moment of the call.
 */
package com.qualenor.browser.utils

import kotlin.jvm.internal.Ref

suspend fun numProgressCoroutine(progress: SuccessCallback, num: Ref.IntRef) {
    progress(num.element)
}
