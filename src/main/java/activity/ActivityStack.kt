package activity

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * The started activities, oldest first. The application registers it with
 * registerActivityLifecycleCallbacks(ActivityStack).
 */
object ActivityStack : Application.ActivityLifecycleCallbacks {
    private val activities = ArrayList<WeakReference<Activity>>()

    /** The newest activity that is not finishing, or null. */
    @JvmStatic
    fun topActivity(): Activity? {
        synchronized(activities) {
            for (i in activities.indices.reversed()) {
                val activity = activities[i].get()
                if (activity != null && !activity.isFinishing) return activity
            }
        }
        return null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        synchronized(activities) { activities.add(WeakReference(activity)) }
    }

    override fun onActivityDestroyed(activity: Activity) {
        synchronized(activities) { activities.removeAll { it.get() == null || it.get() === activity } }
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
