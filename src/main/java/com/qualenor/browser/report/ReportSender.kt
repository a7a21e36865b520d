/*
 * Encrypts the report string with key and cipher settings read from NativeConfig, posts it as
 * plain text to postPointSave, then hands the response to ReportResultCallback on the main
 * dispatcher. send is an extension on CoroutineScope so it can launch that callback in the
 * caller's scope.
 */
package com.qualenor.browser.report

import android.util.Base64
import com.qualenor.browser.base.bean.BaseBean
import com.qualenor.browser.net.ApiService
import com.qualenor.browser.net.NetworkHolder
import com.qualenor.browser.utils.a_2 as NativeConfig
import java.nio.charset.Charset
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class ReportSender(
    private val data: String,
    private val success: ((Boolean) -> Unit)?
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun CoroutineScope.send() {
        val urlKey = NativeConfig.decodedValue

        // The payload is Base64 of a 16-byte IV followed by the ciphertext, with + and / swapped
        // for - and _; for example, 32 bytes of ciphertext give 48 bytes, or 64 Base64 characters.
        val encryptData: String? = if (data.isEmpty()) null else {
            val dataBytes = data.toByteArray()

            // IV: 16 字节随机数
            val iv = ByteArray(16)
            // A fresh random IV on each call makes equal reports encrypt differently, and the
            // receiver reads it back from the first 16 bytes.
            SecureRandom().nextBytes(iv)

            val cipher = Cipher.getInstance(NativeConfig.valueOne)
            val keySpec = SecretKeySpec(urlKey.toByteArray(), NativeConfig.valueTwo)
            val ivSpec = IvParameterSpec(iv)
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec)
            val ciphertext = cipher.doFinal(dataBytes)

            // 16 字节 IV + 密文
            val ivAndCipherText = ByteArray(ciphertext.size + 16)
            System.arraycopy(iv, 0, ivAndCipherText, 0, 16)
            System.arraycopy(ciphertext, 0, ivAndCipherText, 16, ciphertext.size)

            val encoded = Base64.encode(ivAndCipherText, Base64.NO_WRAP)
            String(encoded, Charset.forName(NativeConfig.valueThree))
                .replace("+", "-")
                .replace("/", "_")
        }

        val responseData = (NetworkHolder.sharedLazy.value as NetworkHolder).service.postPointSave(
            encryptData!!.toRequestBody("text/plain".toMediaTypeOrNull())
        ) as BaseBean<Any>

        launch(Dispatchers.Main) {
            ReportResultCallback(success, responseData).run()
        }
    }
}
