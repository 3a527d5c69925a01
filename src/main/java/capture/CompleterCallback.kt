package capture

import concurrent.FutureCompleter

/** Completes [completer] with the result of a submitted capture request; [kind] 0: a still capture. */
class CompleterCallback(private val completer: FutureCompleter, private val kind: Int) {
    fun onCaptureCompleted(result: Any?) {
        completer.set(result)
    }
}
