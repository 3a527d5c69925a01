/*
 * Handles clicks on a rank item's follow or join button, with the behaviour fixed by which public
 * constructor built the listener. Both paths post LiveEventBus requests instead of changing state
 * directly.
 */
package app.room.level

import android.view.View
import app.binding.RankItemBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import com.noober.background.view.BLTextView
import com.nw.nawa.voice.business.room.event.EventReqJoinRoom
import com.nw.nawa.voice.business.room.event.EventReqUpdateFollowStatus

class JoinButtonClickListener private constructor(
    private val kind: Int,
    private val binding: RankItemBinding,
) : View.OnClickListener {

    constructor(binding: RankItemBinding) : this(0, binding)

    /**
     * The adapter argument only selects the join behaviour and is not stored.
     */
    constructor(binding: RankItemBinding, adapter: RoomLevelTabAdapter) : this(1, binding)

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // 关注状态变化
                val updateFollowStatus = EventReqUpdateFollowStatus((binding.followButton as BLTextView).tag != 1)
                LiveEventBus.get(EventReqUpdateFollowStatus::class.java)
                    .post(updateFollowStatus)
            }
            else -> {
                // A join-button tag of 1 opens the confirm dialog instead of posting a join
                // request.
                if ((binding.joinButton as BLTextView).tag == 1){
                    RoomLevelTabAdapter.showConfirmDialog(false)
                }else{
                    val room = EventReqJoinRoom(true)
                    LiveEventBus.get(EventReqJoinRoom::class.java).post(room)
                }
            }
        }
    }
}
