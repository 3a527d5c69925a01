/*
 * Routes one ValueConsumer entry point to three behaviours chosen by kind at construction. Kind 0
 * forwards to another consumer, and kind 1 delivers a TypefaceResult to a CameraResultWrapper. Any
 * other kind takes the callbacks queued in PendingRegistry under a string key and notifies each of
 * them.
 */
package callback

import app.family.CameraResultWrapper
import functions.ValueConsumer
import app.font.TypefaceResult
import pending.PendingRegistry

class CallbackDispatcher : ValueConsumer {
    private val kind: Int
    private var target: Any? = null

    override fun accept(value: Any?) {
        when (kind) {
            0 -> {
                // The no-argument constructor leaves target null, so kind 0 built that way throws
                // here.
                val listener = target as ValueConsumer? ?: throw NullPointerException("Listener is not set.")
                listener.accept(value)
            }

            1 -> {
                val outcome = value as TypefaceResult?
                (target as CameraResultWrapper).dispatchResult(outcome ?: TypefaceResult(-3))
            }

            else -> {
                val outcome = value as TypefaceResult?
                val callbacks = synchronized(PendingRegistry.lock) {
                    val pending = PendingRegistry.map
                    val list = pending.get(target as String) as ArrayList<*>? ?: return
                    pending.remove(target as String)
                    list
                }
                // Callbacks run outside the lock, each receiving the same outcome.
                for (index in callbacks.indices) {
                    (callbacks[index] as ValueConsumer).accept(outcome)
                }
            }
        }
    }

    constructor() {
        kind = 0
    }

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }
}
