package app.ui.listener

import com.bumptech.glide.Glide
import svip.SVipRankFragment

/**
 * What a rank list does when ListLoadController holds its image loads back (true) or lets them go
 * (false); [kind] picks the page. 3: the SVIP rank page pauses or resumes its Glide requests.
 */
class RankLoadCallback(@JvmField val kind: Int, @JvmField val target: Any?) : (Boolean) -> Unit {
    override fun invoke(paused: Boolean) {
        when (kind) {
            3 -> {
                val fragment = target as SVipRankFragment
                if (fragment.context == null) return
                if (paused) Glide.with(fragment).pauseRequests() else Glide.with(fragment).resumeRequests()
            }
            else -> throw IllegalArgumentException("RankLoadCallback kind $kind")
        }
    }
}
