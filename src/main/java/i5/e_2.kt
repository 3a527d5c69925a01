package i5

import android.util.JsonWriter
import java.io.Writer

/** Writes values as JSON to [writer]; [b] is the JSON writer, flushed by the caller. */
@Suppress("ClassName")
class e_2(
    writer: Writer,
    private val objectEncoders: Map<Class<*>, (Any, e_2) -> Unit>,
    private val valueEncoders: Map<Class<*>, (Any, e_2) -> Unit>,
    private val fallback: ((Any, e_2) -> Unit)?,
    private val ignoreNulls: Boolean,
) {
    @JvmField
    val b = JsonWriter(writer)

    /** Writes [value]: plain values directly, maps as objects, collections and arrays as arrays. */
    fun h(value: Any?): e_2 {
        when (value) {
            null -> b.nullValue()
            is String -> b.value(value)
            is Boolean -> b.value(value)
            is Double -> b.value(value)
            is Float -> b.value(value.toDouble())
            is Number -> b.value(value)
            is Map<*, *> -> {
                b.beginObject()
                for ((k, v) in value) {
                    if (v == null && ignoreNulls) continue
                    b.name(k.toString())
                    h(v)
                }
                b.endObject()
            }
            is Iterable<*> -> {
                b.beginArray()
                value.forEach { h(it) }
                b.endArray()
            }
            is Array<*> -> h(value.asList())
            else -> {
                val objectEncoder = objectEncoders[value.javaClass]
                val valueEncoder = valueEncoders[value.javaClass]
                when {
                    objectEncoder != null -> {
                        b.beginObject()
                        objectEncoder(value, this)
                        b.endObject()
                    }
                    valueEncoder != null -> valueEncoder(value, this)
                    fallback != null -> fallback.invoke(value, this)
                    else -> b.value(value.toString())
                }
            }
        }
        return this
    }

    /** Finishes the document. */
    fun j() {
        b.flush()
    }
}
