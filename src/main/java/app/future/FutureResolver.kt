package app.future

import ui.banner.ZoomCallback

/**
 * Hands the completer of a future to the work that finishes it; returns a label naming that work.
 */
interface FutureResolver {
    fun toListenableFuture(completer: ZoomCallback): Any?
}
