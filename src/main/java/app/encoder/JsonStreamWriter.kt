package app.encoder

import app.transport.json.JsonRequestBody
import org.json.JSONArray
import org.json.JSONObject
import java.io.Writer

/** Writes values as JSON to [writer] with the given encoders (see EncoderOptions). */
class JsonStreamWriter(
    @JvmField val writer: Writer,
    private val objectEncoders: Map<Class<*>, (Any?) -> Any?>,
    private val valueEncoders: Map<Class<*>, (Any?) -> String>,
    private val fallbackEncoder: ((Any?) -> Any?)?,
    private val ignoreNullValues: Boolean,
) {
    fun write(value: Any?): JsonStreamWriter {
        writer.write(toJson(value).toString())
        return this
    }

    /** Flushes what was written; the writer stays open. */
    fun finish() = writer.flush()

    private fun toJson(value: Any?): Any {
        if (value == null) return JSONObject.NULL
        valueEncoders[value.javaClass]?.let { return it(value) }
        objectEncoders[value.javaClass]?.let { return toJson(it(value)) }
        return when (value) {
            is JsonRequestBody -> dropNulls(value.json)
            is JSONObject -> dropNulls(value)
            is Map<*, *> -> dropNulls(JSONObject(value))
            is Collection<*> -> JSONArray(value.map { toJson(it) })
            is String, is Number, is Boolean, is JSONArray -> value
            else -> fallbackEncoder?.let { toJson(it(value)) } ?: JSONObject.wrap(value) ?: JSONObject.NULL
        }
    }

    private fun dropNulls(json: JSONObject): JSONObject {
        if (!ignoreNullValues) return json
        val names = json.keys().asSequence().toList()
        for (name in names) if (json.isNull(name)) json.remove(name)
        return json
    }
}
