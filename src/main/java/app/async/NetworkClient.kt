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

        fun <R> execute(work: Callable<R>, callback: TxCallback<R>?) = store.callInTxAsync(work, callback)

        fun <R> submit(work: Callable<R>, callback: TxCallback<R>?) = store.callInTxAsync(work, callback)
    }

    companion object {
        @JvmStatic
        val instance: NetworkClient by lazy { NetworkClient() }
    }
}
