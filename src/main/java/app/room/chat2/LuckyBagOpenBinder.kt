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

/** A room chat row of ui type 8 (lucky bag): who opened it, with their avatar (GiftItemHolder). */
class LuckyBagOpenBinder : AdapterDelegate {
    override fun createViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder = GiftItemHolder(parent)

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        val binding = (holder as GiftItemHolder).binding
        val prize = (item as RoomChatItemUIEntity?)?.luckyGiftPrize ?: return
        ImageLoader.loadScaledImage(prize.avatar, binding.firstImage)
        binding.thirdText.text = prize.nick
        binding.secondText.text = ResourceUtils.getString(R.string.room_chat_lucky_bag, prize.nick)
    }
}
