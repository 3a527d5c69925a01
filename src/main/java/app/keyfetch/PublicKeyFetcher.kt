/*
 * A Runnable that reads a JSON document from url and stores the field named by key into the shared
 * result reference. The finally block signals condition whether the read succeeded or failed.
 * After that signal, result holds either the field or whatever it held before.
 */
package app.keyfetch

import android.util.Log
import app.regex.CharsetHolder
import app.util2.AppUtils
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import java.nio.charset.Charset
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * 公钥远程请求
 */
class PublicKeyFetcher(
    val url: URL,
    val result: Ref.ObjectRef<String>,
    val key: String,
    val lock: ReentrantLock,
    val condition: Condition
) : Runnable {

    override fun run() {
        val result: Ref.ObjectRef<String> = result
        val lock: ReentrantLock = lock
        val condition: Condition = condition
        val key: String = key

        val connection: URLConnection = url.openConnection()
        val httpURLConnection = connection as HttpURLConnection

        try {
            val inputStream: InputStream = httpURLConnection.inputStream
            val charset: Charset = CharsetHolder.charset

            val inputStreamReader = InputStreamReader(inputStream, charset)
            val bufferedReader = BufferedReader(inputStreamReader, 8192)
            val resultText = app.ui.AppUtils.readAll(bufferedReader)

            httpURLConnection.inputStream.close()

            val json = JSONObject(resultText)
            result.element = json.optString(key)
        } catch (exception: Exception) {
            Log.d(
                AppUtils::class.java.name,
                exception.message ?: "Error getting public key"
            )
        } finally {
            httpURLConnection.disconnect()
            // wake up the thread waiting for the key
            lock.lock()
            try {
                // Condition.signal requires the lock to be held, and the inner finally releases it
                // even if signal throws.
                condition.signal()
            } finally {
                lock.unlock()
            }
        }
    }
}
