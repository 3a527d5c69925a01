/*
 * Handles the rank screen's header buttons, chosen by kind. Kind 0 leaves the screen, kind 1 opens
 * the history dialog, and any other kind shows the rules. From a room the rules appear in an
 * explanation dialog; otherwise a separate rule fragment is opened.
 */
package app.rank.ui

import android.view.View
import app.event.dispatch.PopupHelper
import app.rank.RankRewardRuleFragment
import app.ranking.ui.RankHistoryDialog
import app.ranking.ui.RankRoomExplainDialog
import app.util.ResourceUtils
import com.nw.nawa.voice.R

class RankTabClickListener constructor(
    private val fragment: RankFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val fragment = this.fragment
        val kind = this.kind
        when (kind) {
            0 -> {
                fragment.pop()
            }
            1 -> {
                val dialogCompactValue = fragment.isFromRoom
                // getTopActivity must return an activity, or the !! throws. The history dialog is
                // compact when the screen was opened from a room.
                val topActivity = ResourceUtils.getTopActivity()!!
                val dialog = RankHistoryDialog(topActivity).apply {
                    isCompact = dialogCompactValue
                }
                PopupHelper.showPopupWithOptions(topActivity, dialog)
            }
            else -> if (fragment.isFromRoom) {
                // fragment.mode 0 picks the room rank title and tips, and any other mode picks the
                // charm rank ones.
                val title = ResourceUtils.getString(if (fragment.mode == 0) R.string.room_rank else R.string.charm_rank, null)
                val content = ResourceUtils.getString(if (fragment.mode == 0) R.string.room_rank_tips else R.string.charm_rank_tips, null)
                val topActivity = ResourceUtils.getTopActivity()!!
                val ruleDialog = RankRoomExplainDialog(topActivity).apply {
                    this.title = title
                    this.content = content
                }
                PopupHelper.showPopupWithOptions(topActivity, ruleDialog)
            } else {
                fragment.startFragment(RankRewardRuleFragment())
            }
        }
    }
}
