package app.main

import android.app.Activity
import com.nw.nawa.voice.business.main.MainActivity
import java.lang.ref.WeakReference
import util.ActivityStack

/** The main screen's app-status listener: records whether the app is in the foreground. */
class ActivityRefHolder(activity: MainActivity) : ActivityStack.StatusListener {
    private val ref = WeakReference(activity)

    @Volatile
    var inForeground: Boolean = true
        private set

    override fun onForeground(activity: Activity) {
        inForeground = true
    }

    override fun onBackground(activity: Activity) {
        inForeground = false
    }
}
