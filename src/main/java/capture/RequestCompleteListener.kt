package capture

import concurrent.FutureCompleter

/** Completes [completer] once its capture request has completed. */
class RequestCompleteListener {
    @JvmField
    var completer: FutureCompleter? = null

    fun onRequestCompleted(result: Any?) {
        completer?.set(result)
    }
}
