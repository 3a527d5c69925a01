package callbacks

import androidx.fragment.app.FragmentActivity
import app.login.GoogleLoginHelper

/**
 * Work bound to an activity, picked by [kind]: 17 starts Google sign-in on the activity (after a
 * stored account was signed out). Other parts add their kinds here.
 */
class ActivityAction(@JvmField val kind: Int, @JvmField val activity: Any?) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            17 -> GoogleLoginHelper.startSignInIntent(activity as FragmentActivity)
            else -> throw IllegalStateException("ActivityAction kind $kind")
        }
        return Unit
    }
}
