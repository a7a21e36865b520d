/*
 * Turns a stored results list and an optional callback into one function whose handling depends on
 * mode. Mode 0 merges a non-empty incoming list or calls back with null. Mode 1 reads a success
 * flag and saves failed results to MMKV. Any other mode appends whatever list arrives and passes
 * results on.
 */
package com.qualenor.browser.ad

import com.tencent.mmkv.MMKV
import com.qualenor.browser.utils.ViewUtils

class AdResultCallback(
    val results: ArrayList<Any?>,
    val callback: ((Any?) -> Unit)?,
    val mode: Int
) : (Any?) -> Unit {

    /**
     * The secondary constructor takes its parameters in swapped order and always uses mode 1, the
     * reporting path.
     */
    constructor(callback: ((Any?) -> Unit)?, results: ArrayList<Any?>) : this(results, callback, 1)

    override fun invoke(result: Any?) {
        when (mode) {
            // ========= 合并结果，为空时回调 null =========
            0 -> {
                (result as List<Any?>?)?.takeIf { it.isNotEmpty() }?.let { secondary ->
                    results.addAll(secondary)
                    callback!!.invoke(results)
                } ?: callback!!.invoke(null)
            }

            // ========= 上报结果 =========
            1 -> {
                // A result that is not a Boolean throws ClassCastException here.
                val isSuccess = result as Boolean
                if (!isSuccess) {
                    // 上报失败 → 存入本地
                    val kv = MMKV.defaultMMKV()
                    val cacheSet = kv.decodeStringSet("MMKV_REPORT_MANAGER", HashSet<String>())

                    // Each item is serialized by Gson and added to the stored string set, so
                    // identical items collapse into one entry.
                    results.forEach { item ->
                        val json = ViewUtils.getGson().toJson(item)
                        cacheSet?.add(json)
                    }

                    kv.encode("MMKV_REPORT_MANAGER", cacheSet)
                }
                callback?.invoke(isSuccess)
            }

            // ========= 追加结果 =========
            else -> {
                (result as List<Any?>?)?.let { results.addAll(it) }
                callback!!.invoke(results)
            }
        }
    }
}
