package app.backnav

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Keeps [callback] in [dispatcher]'s stack while [lifecycle] is started: it is added on start,
 * taken out on stop, and dropped for good on destroy or close.
 */
class LifecycleCancellable(
    val dispatcher: BackDispatcher,
    val lifecycle: Lifecycle,
    val callback: BackCallback,
) : LifecycleEventObserver, AutoCloseable {

    init {
        lifecycle.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                dispatcher.callbacks.add(callback)
                dispatcher.updateEnabledCallbacks()
            }
            Lifecycle.Event.ON_STOP -> {
                dispatcher.callbacks.remove(callback)
                dispatcher.updateEnabledCallbacks()
            }
            Lifecycle.Event.ON_DESTROY -> close()
            else -> {}
        }
    }

    override fun close() {
        lifecycle.removeObserver(this)
        dispatcher.callbacks.remove(callback)
        dispatcher.updateEnabledCallbacks()
    }
}
