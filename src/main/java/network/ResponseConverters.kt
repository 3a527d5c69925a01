/*
 * Turns an OkHttp response body into the type a caller asks for, and prepares request argument
 * lists by dropping keys named in the current client settings. readBody returns a buffered
 * ResponseBody, a decoded Bitmap on the Android platform, the raw String, or a Gson-deserialized
 * object built with the GsonConverter stored as a tag on the request. It closes the body on every
 * path. The remaining helpers test a JSON element for empty text and copy a stream to an output
 * while reporting each chunk's size.
 */
package network

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import okhttp3.Headers
import okhttp3.Response
import okhttp3.ResponseBody
import app.transfer.Converter
import app.transfer.gson.GsonConverter
import callback.ResultCallback
import com.bumptech.glide.ResponseBodies
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.io.OutputStream
import request.QueryParam
import settings.AndroidPlatform
import settings.ClientSettings
import settings.Platform
import java.io.Closeable
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Type

/**
 * Lectura de cuerpos de respuesta y filtrado de parámetros ignorados.
 */
abstract class ResponseConverters {
    companion object {


        // ── Helpers de codecs ────────────────────────────────────────────────

        @JvmStatic
        @Throws(IOException::class)
        fun readBody(response: Response, type: java.lang.reflect.Type): Any? {
            val lastChance = response.request
            // Whichever branch returns also consumes and closes this body, so it cannot be read
            // again afterwards.
            val source: ResponseBody = ResponseBodies.bodyOf(response)
            if (type == ResponseBody::class.java) {
                try {
                    return ResponseBodies.buffer(source)
                } finally {
                    source.close()
                }
            }
            // Bitmap decoding is tried only when the platform is AndroidPlatform;
            // BitmapFactory.decodeStream returns null when the bytes are not a decodable image.
            if (Platform.current is AndroidPlatform && type == Bitmap::class.java) {
                val bytes = source.source().inputStream()
                try {
                    return BitmapFactory.decodeStream(bytes)
                } finally {
                    source.close()
                }
            }
            // La cabecera data-decrypt se lee pero no cambia el resultado.
            val decryptEnabled = "false" != (lastChance.headers as Headers).get("data-decrypt")
            // The request must carry a Converter tag that is a GsonConverter; otherwise this cast
            // throws before the body is read.
            val converter = Converter::class.java.cast(lastChance.tag(Converter::class.java)) as GsonConverter
            return try {
                val raw = source.string()
                // String results skip Gson, so any body text, including an empty one, is returned
                // as it is.
                if (type == String::class.java) {
                    return raw
                }
                val token = TypeToken.get(type) as TypeToken<Any?>
                val adapter = converter.gson.fromJson(raw, token)
                // Gson yields null for an empty body or the literal null, and that is reported as
                // an IllegalStateException naming the target type.
                if (adapter == null) {
                    throw IllegalStateException("GsonConverter Could not deserialize body as $type")
                }
                adapter
            } finally {
                source.close()
            }
        }

        @JvmStatic
        fun stripIgnoredEntries(args: ArrayList<Any?>?): List<Any?>? {
            // A null list passes through as null, and with no ignored keys the same list instance
            // is returned rather than a copy.
            if (args == null) return null
            val skip = ClientSettings.current.ignoredKeys
            if (skip.isEmpty()) return args
            val result = ArrayList<Any?>()
            for (item in args) {
                // QueryParams with an ignored name are dropped, maps and JsonObjects are rebuilt
                // without ignored keys and dropped when nothing remains, and any other item is
                // kept. For example, with ignored key token, [QueryParam token, {token=1, a=2},
                // {token=3}] becomes [{a=2}].
                when (item) {
                    is QueryParam -> {
                        if (skip.contains(item.name)) continue
                    }
                    is Map<*, *> -> {
                        var entries = item
                        if (skip.isNotEmpty()) {
                            val filtered = LinkedHashMap<Any?, Any?>()
                            for (entry in entries.entries) {
                                if (skip.contains(entry.key.toString())) continue
                                // Keys are stored in their toString form, so a null key becomes
                                // the string null, and two keys with the same text collapse into
                                // the later value.
                                filtered[entry.key.toString()] = entry.value
                            }
                            entries = filtered
                        }
                        if (entries.size == 0) continue
                        result.add(entries)
                        continue
                    }
                    is JsonObject -> {
                        var json = item
                        if (skip.isNotEmpty()) {
                            val filtered = JsonObject()
                            for (entry in json.entrySet()) {
                                if (skip.contains(entry.key)) continue
                                val value = entry.value as JsonElement?
                                filtered.add(entry.key, if (value == null) JsonNull.INSTANCE else value)
                            }
                            json = filtered
                        }
                        if (json.size() == 0) continue
                        result.add(json)
                        continue
                    }
                    else -> {}
                }
                result.add(item)
            }
            return result
        }

        /**
         * Retorna true si el texto del JsonElement está vacío o es el literal "null".
         */
        @JvmStatic
        fun isEmptyJson(element: JsonElement): Boolean {
            // Elements whose asString throws, such as JSON objects, count as not empty.
            return try {
                val text = element.asString
                return "" == text || "null" == text
            } catch (ignored: Exception) {
                false
            }
        }

        /**
         * These are created once with the companion and shared by all callers; they differ only in
         * the code from 0 to 4 passed to ConverterAction.
         */
        @JvmField
        val RUNNABLE_TASK: ConverterAction = ConverterAction(0)

        @JvmField
        val BILLING_SUPPORT_TASK: ConverterAction = ConverterAction(1)
        @JvmField
        val CLEANUP_TASK: ConverterAction = ConverterAction(2)
        @JvmField
        val EXECUTION_TASK: ConverterAction = ConverterAction(3)

        @JvmField
        val SNAPSHOT_TASK: ConverterAction = ConverterAction(4)

        @JvmStatic
        @Throws(IOException::class)
        fun copyWithProgress(stream: InputStream, out: OutputStream, listener: ResultCallback?) {
            try {
                // Copies in chunks of up to 8192 bytes. The listener gets each chunk's byte count
                // rather than a running total, so a 20000-byte stream read in full chunks reports
                // 8192, 8192 and 3616.
                val buffer = ByteArray(8192)
                while (true) {
                    val read: Int = stream.read(buffer, 0, buffer.size)
                    if (read == -1) {
                        break
                    }
                    out.write(buffer, 0, read)
                    if (listener!= null) {
                        listener.invoke(Integer.valueOf(read))
                    }
                }
            } finally {
                // Both streams are closed even when the copy fails, and IOExceptions from close
                // are ignored so they cannot replace an exception thrown while reading or writing.
                for (closeable in arrayOf<Closeable?>(stream, out)) {
                    if (closeable != null) {
                        try {
                            closeable.close()
                        }
                        catch (ignored: IOException) {
                        }
                    }
                }
            }
        }
    }
}
