package app.main

import com.nw.nawa.voice.business.main.MainActivity
import network.NetworkListener
import java.lang.ref.WeakReference

/**
 * The main screen's network listener. The network change itself is handled for every listener by
 * the watcher's check (TaskRunnable 9); this one only keeps the screen weakly.
 */
class ActivityRefWrapper(activity: MainActivity) : NetworkListener {
    private val ref = WeakReference(activity)

    val activity: MainActivity? get() = ref.get()

    override fun onDisconnected() {}

    override fun onConnected(type: Int) {}
}
