package stack

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.task.RoomViewBinding

/**
 * A back press: the visible stack fragments get it first, the deepest child first; when none
 * takes it, the activity's dispatchBackPressed runs.
 */
class BackPressAction(val helper: RoomViewBinding) : StackAction() {
    override fun run() {
        val activity = helper.owner as FragmentActivity
        if (dispatch(activity.supportFragmentManager)) return
        (activity as BackPressListener).dispatchBackPressed()
    }

    private fun dispatch(manager: FragmentManager): Boolean {
        val list = manager.fragments
        for (i in list.indices.reversed()) {
            val fragment = list[i]
            if (fragment is SupportFragment && fragment.isAdded && !fragment.isHidden) {
                if (dispatch(fragment.childFragmentManager)) return true
                return fragment.onBackPressedSupport()
            }
        }
        return false
    }
}
