/*
 * Routes a loaded result to SVipRewardFragment by kind: 0 shows the remaining points in leftPoint,
 * and any other kind submits a reward list to the adapter.
 */
package svip

import callback.ResultCallback
import com.nw.nawa.voice.business.svip.entity.SVipMyPointEntity
import com.nw.nawa.voice.business.svip.entity.SVipRewardEntity

class RewardObserver(
    val fragment: SVipRewardFragment,
    val kind: Int
) : ResultCallback {
    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                // A result of another type throws ClassCastException, and a null binding skips the
                // update.
                result as SVipMyPointEntity
                fragment.binding?.leftPoint?.text = result.leftPoint.toString()
            }

            else -> {
                result as List<SVipRewardEntity>
                fragment.adapter.submitList(result)
            }
        }
    }
}
