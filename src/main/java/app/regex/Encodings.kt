package app.regex

import java.nio.charset.Charset

/** The charset that signed data is encoded in: UTF-8. */
object Encodings {
    @JvmField
    val charset: Charset = Charsets.UTF_8
}
