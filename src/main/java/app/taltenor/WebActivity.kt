package app.taltenor

import app.web.WebPageHelper

/**
 * The lucky bag dialog's way to its web pages: push(WebActivity) { ... } lets the block fill a
 * [WebQuery] (the page's path, as in "#/hourBag") and opens that page through the app's open-web
 * event.
 */
object WebActivity {
    /** Points the query at [url]. */
    fun getQuery(query: WebQuery, url: String) {
        query.url = url
    }
}

/** The page a push opens. */
class WebQuery {
    var url: String? = null
}

/** Opens the web page that [build] names; nothing opens when it names none. */
fun push(page: WebActivity, build: (WebQuery) -> Unit) {
    val query = WebQuery()
    build(query)
    val url = query.url ?: return
    WebPageHelper.openPage(page, url, null)
}

/** Paths of the lucky bag's web pages. */
object AWebViewUrl {
    /** The hourly lucky bag store. */
    const val ROUTE_HOUR_BAG_PAGE = "#/hourBag"

    /** The web page address of [route]: the open-web event takes the app's paths as they are. */
    fun getH5Url2(route: String): String = route
}

/** The lucky bag's rules (announcement) page. */
object ValnoToAnnouncement {
    const val ROUTE = "#/hourBag/rule"

    fun getQuery(query: WebQuery) {
        query.url = ROUTE
    }
}
