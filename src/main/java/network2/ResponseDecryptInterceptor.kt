/*
 * Decrypts the response to any request that carries a non-empty "http" header; other responses
 * pass through untouched. The body is read once as text. The "data" field of its JSON is
 * Base64-decoded and decrypted with the CryptoKeys key and IV bytes, and the result replaces the
 * body. Failures other than the decrypt itself are only logged, and the caller gets the original
 * text.
 */
package network2

import app.util.DateFormatUtil
import app.common.Logger2
import app.util.ResourceUtils
import app.network.CryptoKeys
import android.util.Base64
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.asResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import java.io.IOException
import okio.Buffer
import org.json.JSONObject

/**
 * 响应数据解密
 */
class ResponseDecryptInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val config = DateFormatUtil.config
        val requestTime = System.currentTimeMillis()
        val request = chain.request()
        var response = chain.proceed(request)
        val headerValue = request.headers["http"]
        if (headerValue != null && headerValue.length != 0) {
            var decryptError: Exception? = null
            val outcome = runCatching {
                val responseBody = response.body
                var result = ""
                val body = responseBody?.string() ?: ""
                // string() consumes the body stream, so the text is put back into a fresh body; if
                // a later step throws, this re-wrapped original is what the caller receives.
                response = response.newBuilder().body(body.toResponseBody(responseBody?.contentType())).build()

                // A non-JSON body throws here; runCatching catches it, it is only logged, and the
                // original text is returned.
                val jsonObject = JSONObject(body)
                val encryptedData = jsonObject.optString("data")
                val defaultKey = CryptoKeys.KEY_BYTES

                // A missing or empty "data" field leaves result empty, so the client gets an
                // empty body. A failed decrypt fails the call with an IOException.
                if (encryptedData != null) {
                    try {
                        if (encryptedData.length != 0) {
                            val decodedBytes = ResourceUtils.string2Bytes(encryptedData)
                            val apiKey = CryptoKeys.KEY_BYTES
                            val apiKey_1 = CryptoKeys.IV_BYTES
                            // Flag 2 is Base64.NO_WRAP. A null or empty byte array goes to decrypt
                            // as an empty array instead of being decoded.
                            val decryptedString = ResourceUtils.bytes2String(
                                ResourceUtils.decrypt(
                                    if (decodedBytes != null && decodedBytes.size != 0) Base64.decode(decodedBytes, 2) else ByteArray(0),
                                    apiKey,
                                    apiKey_1,
                                    false
                                )
                            )
                            result = decryptedString
                        }
                    } catch (e: Exception) {
                        Logger2.error(e)
                        decryptError = e
                    }
                }
                val logTime = System.currentTimeMillis() -requestTime
                val url = request.url.toUrl().path
                val method = request.method
                Logger2.log(
                    4, "HttpManager",  "响应${method}=${url} delay:${logTime}ms ")

                // 用解密后的内容替换响应体
                val buffer = Buffer()
                buffer.writeString(result, 0, result.length, Charsets.UTF_8)
                // The length is the UTF-8 byte count, not the character count: "é" is one
                // character but two bytes. No content type is set on the new body.
                response = response.newBuilder().body(buffer.asResponseBody(null, buffer.size)).build()
            }
            val exceptionOrNull = outcome.exceptionOrNull()
            if (exceptionOrNull != null) {
                Logger2.error(exceptionOrNull)
            }
            // Thrown after runCatching has finished, so it is not caught and merely logged like
            // the other failures.
            decryptError?.let { throw IOException("响应数据解密失败", it) }
        }
        return response
    }
}
