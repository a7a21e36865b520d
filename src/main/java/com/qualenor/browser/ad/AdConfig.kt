/*
 * Mutable pair of an ad type and a code id string.
 */
package com.qualenor.browser.ad

data class AdConfig(var type: String = "", var codeId: String = "")
