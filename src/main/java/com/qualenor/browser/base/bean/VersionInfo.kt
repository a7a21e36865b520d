/*
 * Holds one version record as nullable fields that all default to null; createdAt, planTime and
 * updatedAt are Long, while versionCode is a String rather than a number.
 */
package com.qualenor.browser.base.bean

import androidx.annotation.Keep

@Keep
data class VersionInfo(
    var channelId: String? = null,
    var code: String? = null,
    var createdAt: Long? = null,
    var id: Int? = null,
    var name: String? = null,
    var packName: String? = null,
    var planTime: Long? = null,
    var remark: String? = null,
    var status: Int? = null,
    var updatedAt: Long? = null,
    var url: String? = null,
    var versionCode: String? = null,
    var isForce: Int? = null
)
