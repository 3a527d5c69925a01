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
 * row; a tap sends the emoji (EventClickEmoji) once the tab's level allows it (MultiCallback kind 24).
 */
class EmojiAdapter : BaseBindingAdapter() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val grid = RecyclerView(context)
        grid.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        grid.layoutManager = GridLayoutManager(context, 4)
        return object : RecyclerView.ViewHolder(grid) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        val tab = item as EmojiTabEntity? ?: return
        val grid = app.emojiadapter.EmojiAdapter()
        grid.submitList(tab.emojiList.orEmpty())
        grid.setOnItemClickListener(app.medal.MultiCallback(24, grid, tab))
        (holder.itemView as RecyclerView).adapter = grid
    }
}
