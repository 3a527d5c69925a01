package app.regex

import java.nio.charset.Charset

/** The charset text is read in: UTF-8. */
object CharsetHolder {
    @JvmField
    val charset: Charset = Charsets.UTF_8
}
