/*
 * Renders emoji-game chat messages. The first bind of an item plays its SVGA animation, and the
 * completion callback then records the item in itemStates and draws the static result. Later binds
 * of a position marked as played draw the result directly, without the animation. itemStates is
 * keyed by layout position and shared by every holder this binder serves. onViewAttachedToWindow
 * plays the animation again only for a stored entry whose flag is false. createContentBinding
 * requires six named views in the inflated layout before it wraps the root.
 */
package app.room.chat2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.EmojiItemBinding
import app.room.callback.EmojiStore
import app.roomchat.RoomChatItemBinder
import app.roomchat.RoomChatViewHolder
import app.svga.SvgaHelper
import app.util.pair.Tuple2
import params.ParamMap
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.room.entity.RoomChatItemUIEntity
import com.nw.nawa.voice.manager.socketio.entity.ReceiveEmoji
import com.opensource.svgaplayer.SVGAImageView
import androidx.viewbinding.ViewBinding
import app.view.ViewFinder
class EmojiMessageDelegate : RoomChatItemBinder() {
    /**
     * Maps a layout position to a pair of (animation finished, emoji). Within this class it is
     * written only by the completion callback in playEmojiSvga.
     */
    val itemStates = ParamMap<Int, Tuple2<Boolean, ReceiveEmoji?>>(0)
    fun bindEmojiViews(view:View,emoji:ReceiveEmoji){
        // The non-null assertions throw if any of these views is missing. svgaEmoji is allowed to
        // be null.
        val imgEmoji = view.findViewById<ImageView>(R.id.imgEmoji)!!
        val imgNumber1 = view.findViewById<ImageView>(R.id.imgNumber1)!!
        val imgNumber2 = view.findViewById<ImageView>(R.id.imgNumber2)!!
        val imgNumber3 = view.findViewById<ImageView>(R.id.imgNumber3)!!
        val svgaEmoji = view.findViewById<SVGAImageView>(R.id.svgaEmoji)
        val layoutResult = view.findViewById<View>(R.id.layoutResult)!!
        // The result row is hidden first, so it becomes visible again only for type 1 below.
        layoutResult.visibility = View.GONE
        when (emoji.res?.type) {
            2 -> {
                // The first result value chooses the icon: 1 gives the first step and 2 the
                // second. Any other value, including a missing result, gives the third.
                val bg = when (emoji.result?.getOrNull(0)) {
                    1 -> R.drawable.ic_room_emoji_game_first_step_icon
                    2 -> R.drawable.ic_room_emoji_game_second_step_icon
                    else -> R.drawable.ic_room_emoji_game_third_step_icon
                }
                imgEmoji.setImageResource(bg)
            }
            3 -> {
                // Values 1 through 5 map to five distinct icons and any other value to the laohu
                // icon. For example, a result of [4] shows the fanshi icon.
                val bg = when (emoji.result?.getOrNull(0)) {
                    1 -> R.drawable.ic_room_royal_laofu_icon
                    2 -> R.drawable.ic_room_royal_kunpeng_icon
                    3 -> R.drawable.ic_room_royal_laozi_icon
                    4 -> R.drawable.ic_room_royal_fanshi_icon
                    5 -> R.drawable.ic_room_royal_faxi_icon
                    else -> R.drawable.ic_room_royal_laohu_icon
                }
                imgEmoji.setImageResource(bg)
            }
            1 -> {
                imgEmoji.setImageResource(R.drawable.ic_room_emoji_game_empty_icon)

                // Each digit image takes one result entry. getOrNull passes null when the list is
                // shorter than three or is null, and EmojiStore decides what to show for that.
                imgNumber1.setImageResource(
                    EmojiStore.getEmojiResId(emoji.result?.getOrNull(0))
                )
                imgNumber2.setImageResource(
                    EmojiStore.getEmojiResId(emoji.result?.getOrNull(1))
                )
                imgNumber3.setImageResource(
                    EmojiStore.getEmojiResId(emoji.result?.getOrNull(2))
                )
                layoutResult.visibility = View.VISIBLE
            }
        }
        // Runs after the static result is drawn, whatever the type. An unknown or null type
        // changes no image and keeps the result row hidden.
        SvgaHelper.reset(svgaEmoji, 4)
    }

    fun playEmojiSvga(
        holder: RecyclerView.ViewHolder,
        receiveEmoji: ReceiveEmoji
    ) {
        val view = holder.itemView
        val svgaEmoji = view.findViewById<SVGAImageView>(R.id.svgaEmoji)
        // The result row stays hidden while the animation plays.
        view.findViewById<View>(R.id.layoutResult)!!.visibility = View.GONE
        SvgaHelper.loadAnimation(
            svgaEmoji,
            receiveEmoji.res?.resourceUrl,
            null,
            {
                // Once played, remember the item and show its final result
                itemStates.put(holder.getLayoutPosition(), Tuple2(true, receiveEmoji))
                bindEmojiViews(view, receiveEmoji)
            },
            4
        )
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        val pair = itemStates.get(holder.getLayoutPosition())
        // Does nothing when there is no entry or the entry is already marked as played. A stored
        // null emoji would throw at the cast below.
        if (pair != null && !(pair.first as Boolean)) {
            playEmojiSvga(holder, pair.second as ReceiveEmoji)
        }
    }

    override fun createContentBinding(context: Context): ViewBinding {
        // Inflated with no parent, so the root gets no layout params from a parent at this point.
        val view = LayoutInflater.from(context).inflate(R.layout.message_emoji, null, false)
        // Remembers the view id that is checked, so a missing view can be reported by name
        var id = R.id.imgNumber1
        // Checks views in the order imgNumber1, imgNumber2, imgNumber3, imgEmoji, layoutResult,
        // svgaEmoji. The first missing one is reported by the throw below.
        if (ViewFinder.findChildViewById<ImageView>(R.id.imgNumber1, view) != null) {
            id = R.id.imgNumber2
            if (ViewFinder.findChildViewById<ImageView>(R.id.imgNumber2, view) != null) {
                id = R.id.imgNumber3
                if (ViewFinder.findChildViewById<ImageView>(R.id.imgNumber3, view) != null) {
                    id = R.id.imgEmoji
                    if (ViewFinder.findChildViewById<ImageView>(R.id.imgEmoji, view) != null) {
                        id = R.id.layoutResult
                        if (ViewFinder.findChildViewById<LinearLayout>(R.id.layoutResult, view) != null) {
                            id = R.id.svgaEmoji
                            if (ViewFinder.findChildViewById<SVGAImageView>(R.id.svgaEmoji, view) != null) {
                                // The root must be a ConstraintLayout for this cast to succeed.
                                return EmojiItemBinding(view as ConstraintLayout)
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
    }

    override fun bindContent(
        viewHolder: RoomChatViewHolder,
        binding: ViewBinding,
        item: RoomChatItemUIEntity
    ) {
        // A checked cast: a binding of any other type throws ClassCastException.
        binding as EmojiItemBinding
        // Items without an emoji payload are left as they were.
        val receiveEmoji = item.receiveEmoji ?: return
        val pair = itemStates.get(viewHolder.getLayoutPosition())
        // A finished entry for this position draws the result immediately. No entry, or an
        // unfinished one, starts the animation, whose callback draws the result later.
        if (pair != null && (pair.first as Boolean)) {
            bindEmojiViews(viewHolder.itemView, receiveEmoji)
        } else {
            // 尝试播放SGA
            playEmojiSvga(viewHolder, receiveEmoji)
        }
    }
}
