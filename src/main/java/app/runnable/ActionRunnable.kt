package app.runnable

import app.binding.SVipRankFragmentBinding
import svip.SVipRankFragment

/** Work posted to a view; [kind] picks it. 11: shows the SVIP rank list from its top. */
class ActionRunnable(@JvmField val kind: Int, @JvmField val target: Any?) : Runnable {
    override fun run() {
        when (kind) {
            11 -> ((target as SVipRankFragment).binding as SVipRankFragmentBinding?)?.rvRank?.scrollToPosition(0)
            else -> throw IllegalArgumentException("ActionRunnable kind $kind")
        }
    }
}
