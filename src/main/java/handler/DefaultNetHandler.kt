package handler

import android.util.Log

/** Logs failed network calls. */
open class DefaultNetHandler {
    open fun onError(url: String?, error: Throwable) {
        Log.w("NetHandler", "request failed: $url", error)
    }
}
