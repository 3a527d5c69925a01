package netstate

import app.util.ResourceUtils
import network.NetworkListener
import util.NetworkWatcher

/** Registers a network listener with the watcher when run; [kind] and [flag] tell the caller. */
class RegisterListenerTask(
    @JvmField val kind: Int,
    private val watcher: NetworkWatcher,
    private val listener: NetworkListener,
    @JvmField val flag: Boolean
) : Runnable {
    override fun run() {
        watcher.register(ResourceUtils.getApp(), listener)
    }
}
