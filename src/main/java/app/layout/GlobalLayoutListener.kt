package app.layout

import android.app.Activity
import android.view.ViewTreeObserver
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Watches one activity's layout passes for the suggested-events matcher; [attached] tells whether
 * it is on the activity's view tree. No matcher model ships with the app, so each pass only
 * records when it happened ([lastLayoutTime]).
 */
class GlobalLayoutListener(activity: Activity) : ViewTreeObserver.OnGlobalLayoutListener {
    @JvmField
    val activityRef = WeakReference(activity)

    @JvmField
    val attached = AtomicBoolean(false)

    @Volatile
    var lastLayoutTime: Long = 0L
        private set

    /** Processes the current layout once, right after attaching. */
    fun start() {
        process()
    }

    override fun onGlobalLayout() {
        process()
    }

    private fun process() {
        if (activityRef.get() == null) return
        lastLayoutTime = System.currentTimeMillis()
    }

    companion object {
        /** The listener of each activity, by the activity's hash code. */
        @JvmField
        val listenerMap = HashMap<Int, GlobalLayoutListener>()
    }
}
