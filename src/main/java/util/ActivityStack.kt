package util

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's open activities and whether the app is in the foreground; [statusListeners] hear
 * when it goes to the background or comes back. The application registers [instance].
 */
class ActivityStack private constructor() : Application.ActivityLifecycleCallbacks {

    /** Told when the app as a whole goes to the background or comes back. */
    interface StatusListener {
        fun onForeground(activity: Activity)

        fun onBackground(activity: Activity)
    }

    @JvmField
    val statusListeners = CopyOnWriteArrayList<StatusListener>()

    private val list = ArrayList<WeakReference<Activity>>()
    private var startedCount = 0

    /** The open activities, oldest first. */
    fun activities(): List<Activity> = synchronized(list) { list.mapNotNull { it.get() } }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        synchronized(list) { list.add(WeakReference(activity)) }
    }

    override fun onActivityDestroyed(activity: Activity) {
        synchronized(list) { list.removeAll { it.get() == null || it.get() === activity } }
    }

    override fun onActivityStarted(activity: Activity) {
        if (startedCount++ == 0) statusListeners.forEach { it.onForeground(activity) }
    }

    override fun onActivityStopped(activity: Activity) {
        if (--startedCount == 0) statusListeners.forEach { it.onBackground(activity) }
    }

    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    companion object {
        @JvmField
        val instance = ActivityStack()

        /** The newest open activity that is not finishing, or null. */
        @JvmStatic
        fun topActivity(): Activity? = instance.activities().lastOrNull { !it.isFinishing }
    }
}
