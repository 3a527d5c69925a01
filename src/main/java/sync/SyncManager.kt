package sync

import java.util.concurrent.CopyOnWriteArrayList

/** What is to be fetched again when the network comes or goes: each registered refresher runs. */
object SyncManager {
    private val refreshers = CopyOnWriteArrayList<Runnable>()

    @JvmStatic
    fun register(refresher: Runnable) {
        refreshers.addIfAbsent(refresher)
    }

    @JvmStatic
    fun unregister(refresher: Runnable) {
        refreshers.remove(refresher)
    }

    @JvmStatic
    fun refresh() {
        for (refresher in refreshers) refresher.run()
    }
}
