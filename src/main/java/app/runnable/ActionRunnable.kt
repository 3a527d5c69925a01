package app.runnable

import app.binding.SVipRankFragmentBinding
import svip.SVipRankFragment

/**
 * Work posted to a view or a handler; [kind] picks it. 6: closes the SVIP page's slide dialog (5 s
 * after the page opens, unless it was closed before); 11: shows the SVIP rank list from its top.
 */
class ActionRunnable(@JvmField val kind: Int, @JvmField val target: Any?) : Runnable {
    override fun run() {
        when (kind) {
            6 -> (target as app.svip.SVipMainFragment).popupDialog?.dismiss()
            11 -> ((target as SVipRankFragment).binding as SVipRankFragmentBinding?)?.rvRank?.scrollToPosition(0)
            else -> throw IllegalArgumentException("ActionRunnable kind $kind")
        }
    }
}
