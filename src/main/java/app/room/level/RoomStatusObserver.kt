/*
 * Updates a rank item from one of two event streams. Follow/join status changes refresh its
 * buttons, and room level updates refresh the level name, the experience text and the progress
 * bar. The constructor that takes the adapter selects the status branch; the adapter itself is not
 * kept.
 */
package app.room.level

import android.annotation.SuppressLint
import android.widget.TextView
import androidx.lifecycle.Observer
import app.binding.RankItemBinding
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import com.nw.nawa.voice.business.room.event.EventFollowOrJoinMemberStatusChange
import com.nw.nawa.voice.manager.socketio.EventRoomLevelUpdate

class RoomStatusObserver<T : Any> private constructor(
    private val kind: Int,
    private val binding: RankItemBinding,
) : Observer<T> {

    constructor(binding: RankItemBinding) : this(1, binding)

    constructor(binding: RankItemBinding, adapter: RoomLevelTabAdapter) : this(0, binding)

    @SuppressLint("SetTextI18n")
    override fun onChanged(t: T) {
        when (kind) {
            0 -> {
                //房间关注状态
                val change = t as EventFollowOrJoinMemberStatusChange
                RoomLevelTabAdapter.updateJoinButtons(binding, change.isFollowed, change.isJoined)
            }
            else -> {
                val update = t as EventRoomLevelUpdate
                val progressBar = binding.progressBar as RoundCornerProgressBar
                binding.levelName?.text = update.data.roomLevelInfo?.levelName.toString()
                (binding.expText as TextView).text = "${update.data.experience.toInt()}/${update.data.roomLevelInfo?.needMax}"
                // With no level info, the bar's max falls back to 0.
                progressBar.max = (update.data.roomLevelInfo?.needMax ?: 0).toFloat()
                progressBar.progress = update.data.experience.toInt().toFloat()
            }
        }
    }
}
