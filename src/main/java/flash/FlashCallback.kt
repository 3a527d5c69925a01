package flash

import concurrent.FutureCompleter

/** The screen flash's step; [kind] 1: completes [completer] once the flash UI has been applied. */
class FlashCallback(private val kind: Int, private val completer: FutureCompleter) {
    fun onApplied() {
        completer.set(null)
    }
}
