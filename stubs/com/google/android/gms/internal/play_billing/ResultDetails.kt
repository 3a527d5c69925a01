// Stand-in for Google Play Billing's internal log message of a result (com.android.billingclient,
// not available here): response code, debug message, reason and detail, built with a builder.
package com.google.android.gms.internal.play_billing

class ResultDetails private constructor() {
    var responseCode = 0
        private set
    var debugMessage: String = ""
        private set
    var reason = 0
        private set
    var detail: String? = null
        private set

    private fun copy() = ResultDetails().also {
        it.responseCode = responseCode; it.debugMessage = debugMessage; it.reason = reason; it.detail = detail
    }

    /** Builds a message: each change goes to [instance], which [copyOnWrite] first makes private. */
    class Builder internal constructor() {
        @JvmField
        var instance = ResultDetails()
        private var shared = false

        fun copyOnWrite() {
            if (shared) {
                instance = instance.copy()
                shared = false
            }
        }

        fun setReason(reason: Int): Builder {
            copyOnWrite()
            instance.reason = reason
            return this
        }

        fun build(): ResultDetails {
            shared = true
            return instance
        }
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()

        @JvmStatic
        fun setResponseCode(details: ResultDetails, code: Int) {
            details.responseCode = code
        }

        @JvmStatic
        fun setDebugMessage(details: ResultDetails, message: String) {
            details.debugMessage = message
        }

        @JvmStatic
        fun setDetail(details: ResultDetails, detail: String) {
            details.detail = detail
        }
    }
}
