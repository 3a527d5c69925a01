package callback

import app.util.MainThreadPoster

/**
 * Hands a result on to [target], chosen by [kind]: 19 delivers the music scan's songs to the
 * screen's callback on the main thread.
 */
class ResultForwarder(@JvmField val kind: Int, @JvmField val target: Any?) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? {
        when (kind) {
            19 -> MainThreadPoster.post(Runnable { (target as (Any?) -> Any?).invoke(result) })
            else -> throw IllegalArgumentException("ResultForwarder kind $kind")
        }
        return Unit
    }
}
