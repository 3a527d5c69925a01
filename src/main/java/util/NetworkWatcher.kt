package util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import app.tasks.TaskRunnable
import network.NetworkListener

/**
 * Watches connectivity broadcasts for its [listeners]; each change is checked a second later by
 * TaskRunnable(9), which tells the listeners when the network type ([networkType]) changed.
 */
class NetworkWatcher : BroadcastReceiver() {
    @JvmField
    val listeners = HashSet<NetworkListener>()

    @JvmField
    @Volatile
    var networkType: Int = -1

    @Volatile
    private var registered = false

    /** Adds the listener; the first one registers the receiver with [context]. */
    @Synchronized
    fun register(context: Context, listener: NetworkListener) {
        listeners.add(listener)
        if (!registered) {
            networkType = NetworkTypeReader.currentType()
            @Suppress("DEPRECATION")
            context.registerReceiver(this, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
            registered = true
        }
    }

    /** Removes the listener; the last one unregisters the receiver. */
    @Synchronized
    fun unregister(context: Context, listener: NetworkListener) {
        listeners.remove(listener)
        if (listeners.isEmpty() && registered) {
            runCatching { context.unregisterReceiver(this) }
            registered = false
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        @Suppress("DEPRECATION")
        if (ConnectivityManager.CONNECTIVITY_ACTION == intent.action) {
            android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(TaskRunnable(9, this), 1000L)
        }
    }
}
