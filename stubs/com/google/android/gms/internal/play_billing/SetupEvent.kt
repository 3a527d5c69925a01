// Stand-in for Google Play Billing's internal log message of a setup attempt
// (com.android.billingclient, not available here): the setup's result, built with a builder.
package com.google.android.gms.internal.play_billing

class SetupEvent private constructor() {
    var result: ResultDetails? = null
        private set

    /** Builds a message: each change goes to [instance], which [copyOnWrite] first makes private. */
    class Builder internal constructor() {
        @JvmField
        var instance = SetupEvent()
        private var shared = false

        fun copyOnWrite() {
            if (shared) {
                instance = SetupEvent().also { it.result = instance.result }
                shared = false
            }
        }

        fun build(): SetupEvent {
            shared = true
            return instance
        }
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()

        @JvmStatic
        fun setResult(event: SetupEvent, result: ResultDetails) {
            event.result = result
        }
    }
}
