package core

import androidx.fragment.app.FragmentActivity
import app.util.ResourceUtils

/** The activities the app shows. */
object ActivityTracker {
    /** The activity on top when it is a live FragmentActivity, else null. */
    @JvmStatic
    fun currentBaseActivity(): FragmentActivity? =
        (ResourceUtils.getTopActivity() as? FragmentActivity)?.takeUnless { it.isFinishing }
}
