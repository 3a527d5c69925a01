package net

import app.network.HttpManager

/** The back end's base URL, kept in [HttpManager.baseUrl]. */
object HostConfig {
    @JvmStatic
    var baseUrl: String
        get() = HttpManager.baseUrl
        set(value) {
            HttpManager.baseUrl = value
        }
}
