/*
 * Click listener that calls a previously installed listener first and then logs a codeless event
 * for eventBinding. The root and target views are held through weak references so the listener
 * does not keep them alive.
 */
package app.tracking

import android.view.View
import app.crash.CrashTracker
import java.lang.ref.WeakReference
import app.event.EventBinding
class CodelessOnClickListener : View.OnClickListener {
    @JvmField
    var existingOnClickListener: View.OnClickListener? = null
    @JvmField
    var eventBinding: EventBinding? = null
    @JvmField
    var isEnabled = false
    @JvmField
    var rootViewRef: WeakReference<View>? = null
    @JvmField
    var targetViewRef: WeakReference<View>? = null

    override fun onClick(view: View) {
        if (CrashTracker.isCrashed(this)) {
            return
        }

        // Any throwable, including a missing reference or binding, is recorded against this
        // instance; once it is recorded, later clicks return at once.
        try {
            if (existingOnClickListener != null) {
                existingOnClickListener!!.onClick(view)
            }

            val rootView = rootViewRef!!.get()
            val targetView = targetViewRef!!.get()
            if (rootView != null && targetView != null) {
                CodelessEventHandler.logEvent(
                    eventBinding as EventBinding,
                    rootView,
                    targetView
                )
            }
        } catch (t: Throwable) {
            CrashTracker.recordCrash(this, t)
        }
    }
}
