package dispatch

import app.util.ResourceUtils
import network.NetworkListener
import util.NetworkWatcher

/** Removes a network listener from the watcher when run; [kind] and [flag] tell the caller. */
class UnregisterListenerTask(
    @JvmField val kind: Int,
    private val watcher: NetworkWatcher,
    private val listener: NetworkListener,
    @JvmField val flag: Boolean
) : Runnable {
    override fun run() {
        watcher.unregister(ResourceUtils.getApp(), listener)
    }
}
