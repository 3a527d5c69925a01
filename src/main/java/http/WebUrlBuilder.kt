package http

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

/** Parses a URL, on its own or relative to a base URL. */
class WebUrlBuilder {
    private var url: HttpUrl? = null

    /** [input] parsed alone when [base] is null, else resolved against it; a bad URL throws. */
    fun parse(base: HttpUrl?, input: String): WebUrlBuilder {
        url = if (base == null) input.toHttpUrl()
        else base.resolve(input) ?: throw IllegalArgumentException("Invalid URL: $input")
        return this
    }

    fun build(): HttpUrl = url ?: throw IllegalStateException("url == null")
}
