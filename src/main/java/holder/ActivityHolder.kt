package holder

import android.app.Activity
import java.lang.ref.WeakReference

/** The activity a room game runs in, held weakly. */
object ActivityHolder {
    @JvmField
    var activityRef: WeakReference<Activity>? = null
}
