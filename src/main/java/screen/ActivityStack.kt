package screen

import android.app.Activity

/** The activities that are open. */
object ActivityStack {
    /** The activity on top, or null when none is open. */
    @JvmStatic
    fun current(): Activity? = activity.ActivityStack.topActivity()
}
