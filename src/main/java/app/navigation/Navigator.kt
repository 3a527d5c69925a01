package app.navigation

import android.app.Activity

/** Runs a screen's navigation action while there is a screen ([activity]) to show it over. */
object Navigator {
    @JvmStatic
    fun launch(activity: Activity?, action: Runnable) {
        if (activity != null && !activity.isFinishing) action.run()
    }
}
