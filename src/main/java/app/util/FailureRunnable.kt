package app.util

import androidx.core.provider.FontsContractCompat

/** Tells a font request's callback that the request failed with [reason]. */
class FailureRunnable(
    private val callback: FontsContractCompat.FontRequestCallback?,
    private val reason: Int,
    private val kind: Int
) : Runnable {
    override fun run() {
        callback?.onTypefaceRequestFailed(reason)
    }
}
