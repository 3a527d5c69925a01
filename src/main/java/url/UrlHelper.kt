package url

import app.report.ErrorReporter

/** Resource addresses. */
object UrlHelper {
    /** [url] as a full URL (a path goes under the chosen domain); null gives "". */
    @JvmStatic
    fun toFullUrl(url: String?): String = if (url == null) "" else ErrorReporter.fullUrl(url)
}
