package app.emoji

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseBindingAdapter
import app.image.ImageLoader
import app.util.ResourceUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.business.room.entity.EmojiResEntity
import com.nw.nawa.voice.business.room.entity.EmojiTabEntity
import com.nw.nawa.voice.business.room.event.EventClickEmoji

/**
 * The pages of the emoji dialog, one a tab (EmojiTabEntity): a grid of the tab's emojis, four a
 * row; a tap sends the emoji (EventClickEmoji).
 */
class EmojiAdapter : BaseBindingAdapter() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val grid = RecyclerView(context)
        grid.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        grid.layoutManager = GridLayoutManager(context, 4)
        return object : RecyclerView.ViewHolder(grid) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        val emojis = (item as EmojiTabEntity?)?.emojiList.orEmpty()
        (holder.itemView as RecyclerView).adapter = EmojiGrid(emojis)
    }

    private class EmojiGrid(val emojis: List<EmojiResEntity>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val size = ResourceUtils.dp2px(56f)
            val image = ImageView(parent.context)
            image.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size)
            return object : RecyclerView.ViewHolder(image) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val emoji = emojis[position]
            ImageLoader.loadImage(emoji.imgUrl, holder.itemView as ImageView)
            holder.itemView.setOnClickListener { LiveEventBus.get(EventClickEmoji::class.java).post(EventClickEmoji(emoji)) }
        }

        override fun getItemCount(): Int = emojis.size
    }
}
