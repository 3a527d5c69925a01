package future

import concurrent.ZoomCallback

/** A list future; [result] is its completer, set once. */
open class ListScreen {
    @JvmField
    var result: ZoomCallback? = null
}
