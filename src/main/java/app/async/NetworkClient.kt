package app.async

import io.objectbox.BoxStore
import io.objectbox.TxCallback
import java.util.concurrent.Callable

/**
 * Runs store work off the main thread: each call runs [Callable] in a store transaction on the
 * store's thread and hands its result (or error) to the [TxCallback].
 */
class NetworkClient private constructor() {

    fun executor(): StoreExecutor = StoreExecutor

    object StoreExecutor {
        private val store: BoxStore get() = app.network.NetworkClient.boxStore.getStore()

        // A callback for any supertype of R takes the result (ListChangeCallback takes Any?).
        @Suppress("UNCHECKED_CAST")
        fun <R> execute(work: Callable<R>, callback: TxCallback<in R>?) = store.callInTxAsync(work, callback as TxCallback<R>?)

        @Suppress("UNCHECKED_CAST")
        fun <R> submit(work: Callable<R>, callback: TxCallback<in R>?) = store.callInTxAsync(work, callback as TxCallback<R>?)
    }

    companion object {
        @JvmStatic
        val instance: NetworkClient by lazy { NetworkClient() }
    }
}
