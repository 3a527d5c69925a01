package app.common

import app.image.GlideRequestManager

/** Calls that the room chat rows share. */
object CommonCalls {
    /** Starts loading [url] through [manager]; the caller adds the options and the target. */
    @JvmStatic
    fun loadUrl(manager: GlideRequestManager, url: String?) = manager.load(url)
}
