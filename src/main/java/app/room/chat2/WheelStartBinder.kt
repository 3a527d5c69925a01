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

/** A room chat row of ui type 15 (lucky wheel started): who started it (AvatarItemHolder). */
class WheelStartBinder : AdapterDelegate {
    override fun createViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder = AvatarItemHolder(parent)

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        val binding = (holder as AvatarItemHolder).binding
        val wheel = (item as RoomChatItemUIEntity?)?.luckyWheelEntity ?: return
        (binding.nameText as TextView).text = ResourceUtils.getString(R.string.room_chat_wheel_start, wheel.createNick)
    }
}
