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

/** A room chat row of ui type 10 (game tip): who won how many coins in which game (MediaItemHolder). */
class GameRewardBinder : AdapterDelegate {
    override fun createViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder = MediaItemHolder(parent)

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        val binding = (holder as MediaItemHolder).binding
        val reward = (item as RoomChatItemUIEntity?)?.gameInfo ?: return
        ImageLoader.loadScaledImage(reward.gameIcon, binding.avatar)
        binding.nameText.text = reward.gold
        binding.subtitleText.text = ResourceUtils.getString(R.string.room_chat_game_reward, reward.nick, reward.gold)
    }
}
