package app.url

import app.network.HttpManager

/** Full URLs of back-end paths: the path joined to the base URL of the domain setting. */
object ApiUrl {
    @JvmStatic fun full(path: String): String = HttpManager.resolveUrl(path)

    @JvmStatic fun resolve(path: String): String = HttpManager.resolveUrl(path)
}
