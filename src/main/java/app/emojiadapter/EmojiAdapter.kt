package app.emojiadapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseBindingAdapter
import app.image.ImageLoader
import app.util.ResourceUtils
import com.nw.nawa.voice.business.room.entity.EmojiResEntity

/**
 * The emojis of one emoji tab (EmojiResEntity), an image a cell; a tap goes to the click listener
 * (app.medal.MultiCallback kind 24, which checks the tab's room or VIP level first).
 */
class EmojiAdapter : BaseBindingAdapter() {
    /** The emojis shown. */
    @Suppress("UNCHECKED_CAST")
    val a: MutableList<EmojiResEntity> get() = items as MutableList<EmojiResEntity>

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val image = ImageView(context)
        image.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResourceUtils.dp2px(56f))
        return object : RecyclerView.ViewHolder(image) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        val emoji = item as EmojiResEntity? ?: return
        ImageLoader.loadImage(emoji.imgUrl, holder.itemView as ImageView)
    }
}
