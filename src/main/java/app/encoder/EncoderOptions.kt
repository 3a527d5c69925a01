package app.encoder

/**
 * How values are written as JSON: an encoder per class for objects (to a JSON value) and for plain
 * values (to a string), the encoder for any other class (null: written as JSON sees it), and
 * whether null values are left out.
 */
class EncoderOptions(
    @JvmField val objectEncoders: Map<Class<*>, (Any?) -> Any?>,
    @JvmField val valueEncoders: Map<Class<*>, (Any?) -> String>,
    @JvmField val fallbackEncoder: ((Any?) -> Any?)?,
    @JvmField val ignoreNullValues: Boolean,
)
