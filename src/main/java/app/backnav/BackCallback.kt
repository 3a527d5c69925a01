package app.backnav

import android.window.BackEvent

/**
 * One handler of back presses, added to a BackDispatcher. Only an enabled callback gets them;
 * enabling or disabling it tells the dispatcher through enabledChangedCallback.
 */
abstract class BackCallback(enabled: Boolean) {
    var isEnabled: Boolean = enabled
        set(value) {
            field = value
            enabledChangedCallback?.invoke()
        }

    /** Told whenever isEnabled changes (set by the dispatcher the callback is added to). */
    var enabledChangedCallback: (() -> Unit)? = null

    private val cancellables = ArrayList<AutoCloseable>()

    abstract fun handleOnBackPressed()

    open fun handleOnBackProgressed(backEvent: BackEvent) {}

    open fun handleOnBackCancelled() {}

    fun addCancellable(cancellable: AutoCloseable) {
        cancellables.add(cancellable)
    }

    /** Takes this callback out of every dispatcher it was added to. */
    fun remove() {
        cancellables.toList().forEach { it.close() }
        cancellables.clear()
    }
}
