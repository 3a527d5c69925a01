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

/** A room chat row of ui type 12 (seat application): who applied, with the accept button (TwoTextItemHolder). */
class ApplyMicBinder : AdapterDelegate {
    override fun createViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder = TwoTextItemHolder(parent)

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        val binding = (holder as TwoTextItemHolder).binding
        val apply = (item as RoomChatItemUIEntity?)?.applyUpMic ?: return
        binding.secondText.text = ResourceUtils.getString(R.string.room_chat_apply_mic, apply.applyNick)
        binding.firstText.text = ResourceUtils.getString(R.string.room_apply_accept)
    }
}
