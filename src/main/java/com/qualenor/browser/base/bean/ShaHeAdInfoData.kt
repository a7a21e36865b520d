/*
 * Describes one ad entry whose fields all default to null; Gson maps the snake_case JSON keys onto
 * the camelCase properties.
 */
package com.qualenor.browser.base.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ShaHeAdInfoData(
    var id: String? = null,
    var name: String? = null,
    var type: String? = null,
    @SerializedName("action_type")
    var actionType: String? = null,
    @SerializedName("jump_url")
    var jumpUrl: String? = null,
    @SerializedName(value = "material_url")
    var materialUrl: String? = null,
    @SerializedName(value = "android_protocol")
    var androidProtocol: String? = null
)
