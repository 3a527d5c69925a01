package functions

import app.util.Logger

/** Shared stream callbacks. */
object Callbacks {
    /** The error callback of a subscription that names none: logs the error. */
    @JvmField
    val ERROR_HANDLER: ValueConsumer = object : ValueConsumer {
        override fun accept(value: Any?) {
            Logger.error("EventStream", "unhandled stream error: $value")
        }
    }
}
