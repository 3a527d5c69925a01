package app.room.chat2

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import android.content.Context
import app.adapter.AdapterDelegate
import app.image.ImageLoader
import app.util.ResourceUtils
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.room.entity.RoomChatItemUIEntity

/** A room chat row of ui type 16 (lucky wheel winner): the winner and the coins won (ImageTextItemHolder). */
class WheelWinnerBinder : AdapterDelegate {
    override fun createViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder = ImageTextItemHolder(parent)

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        val binding = (holder as ImageTextItemHolder).binding
        val winner = (item as RoomChatItemUIEntity?)?.luckyWheelEntity?.winnerUser ?: return
        ImageLoader.loadScaledImage(winner.avatar, binding.icon)
        binding.labelText.text = ResourceUtils.getString(R.string.room_chat_wheel_winner, winner.nick, winner.winGold)
    }
}
