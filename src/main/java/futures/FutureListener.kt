package futures

/** Once [future] is done, tells [callback] its value or its failure (kind 0). */
class FutureListener(private val kind: Int, private val future: ChainFuture<*>, private val callback: Callback) : Runnable {
    /** Told a future's outcome. */
    interface Callback {
        fun onSuccess(value: Any?)

        fun onFailure(error: Throwable)
    }

    override fun run() {
        val value = try {
            future.get()
        } catch (e: Exception) {
            callback.onFailure(e.cause ?: e)
            return
        }
        callback.onSuccess(value)
    }
}
