package app.lambda.font

import android.graphics.Typeface
import androidx.core.provider.FontsContractCompat

/** Hands a result to its target; kind 9 gives a font request's callback the loaded typeface. */
class ResultRunnable(private val kind: Int, private val target: Any?, private val value: Any?, private val flag: Boolean) : Runnable {
    override fun run() {
        when (kind) {
            9 -> (target as FontsContractCompat.FontRequestCallback?)?.onTypefaceRetrieved(value as Typeface)
            else -> throw IllegalStateException("ResultRunnable kind $kind")
        }
    }
}
