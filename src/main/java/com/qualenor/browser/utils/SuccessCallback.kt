package com.qualenor.browser.utils

/** Receives a request's result (a list, or null for none). */
typealias SuccessCallback = (Any?) -> Any?
