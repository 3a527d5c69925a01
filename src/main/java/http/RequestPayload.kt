package http

/** The body of an HTTP request: its content type and bytes. */
open class RequestPayload(@JvmField val contentType: String?, @JvmField val bytes: ByteArray) {
    companion object {
        /** A header name must be non-empty printable ASCII. */
        @JvmStatic
        fun checkName(name: String) {
            require(name.isNotEmpty()) { "name is empty" }
            for ((i, c) in name.withIndex()) {
                require(c in '\u0021'..'\u007e') { "Unexpected char 0x${c.code.toString(16)} at $i in header name: $name" }
            }
        }

        /** A header value must be printable ASCII or a tab. */
        @JvmStatic
        fun checkValue(value: String, name: String) {
            for ((i, c) in value.withIndex()) {
                require(c == '\t' || c in '\u0020'..'\u007e') {
                    "Unexpected char 0x${c.code.toString(16)} at $i in $name value"
                }
            }
        }
    }
}
