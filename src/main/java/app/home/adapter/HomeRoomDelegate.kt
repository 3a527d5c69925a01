/*
 * Binds a full-size home room card from `homeData`: level icon, theme badge, country, cover,
 * title, degree count and feature icons. A positive box level shows an egg icon with an endlessly
 * repeating animation. The animation is stored in the icon's tag so `onViewAttachedToWindow` can
 * restart it. The frame icon shows an entrance badge at positions 1 and 2 when `showBadge` is set.
 * Otherwise it shows the cover frame if the room has one.
 */
package app.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.adapter.BaseItemBinder
import app.image.ImageLoader
import app.text.formatCompactNumber
import util.AppUtils
import com.bumptech.glide.Priority
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.home.entity.HomeUIEntity
import com.nw.nawa.voice.databinding.HomeRoomBinding

/**
 * `showBadge` decides whether positions 1 and 2 get entrance badges instead of the cover frame.
 */
class HomeRoomDelegate(val showBadge: Boolean) : BaseItemBinder() {

    // Restarts the box animation kept in the view tag once the item is shown again
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        // The safe call covers a holder whose view has no `box_icon`.
        val boxIcon = holder.itemView.findViewById<ImageView>(R.id.box_icon)
        // The view's own id is the tag key; a null tag means the last bound room had no box.
        val tag = boxIcon?.getTag(R.id.box_icon)
        if (tag != null) {
            boxIcon.startAnimation(tag as android.view.animation.Animation)
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): ViewBinding {
        // Passing false lets RecyclerView attach the inflated view itself.
        return HomeRoomBinding.bind(inflater.inflate(R.layout.home_room_item, parent, false))
    }

    override fun bindData(binding: ViewBinding, position: Int, any: Any?) {
        val entity = any as HomeUIEntity
        val r = binding as HomeRoomBinding


        val levelIcon = r.roomLevelIcon
        val frameIcon = r.roomFrameIcon
        val boxIcon = r.boxIcon

        // Without `homeData` the method returns early, so a recycled view keeps what the previous
        // item showed.
        val data = entity.homeData ?: return
        // A null or empty level picture hides the icon with GONE, so it takes no layout space.
        val visible = if (data.roomLevelPic.isNullOrEmpty()) {
            View.GONE
        } else {
            ImageLoader.loadScaledImage(
                data.roomLevelPic,
                levelIcon,
            )
            View.VISIBLE
        }
        levelIcon.visibility = visible
        AppUtils.bindBadge(
            data.themeId,
            data.themeName,
            data.themeIconUrl,
            r.themeIcon,
            r.themeNameText,
            r.themeBadge,
        )
        ImageLoader.loadScaledImage(
            data.countryIcon,
            r.countryIcon,
            priority = Priority.HIGH,
        )

        ImageLoader.loadTransformedImage(
            r.frontCover,
            data.frontCover,
            data.hasRoomCoverGif,
            10f,
        )
        r.titleText.text = data.title.toString()
        r.degreeText.text = formatCompactNumber(data.degree)
        // Levels 1 to 6 map to the listed eggs; any higher level falls to `egg_brocade`, e.g. 9
        // gives `egg_brocade`.
        if (data.boxLevel > 0) {
            val animation =
                AnimationUtils.loadAnimation(r.root.context, R.anim.box_open_animation)
            // -1 is `Animation.INFINITE`, so the animation repeats until cleared.
            animation.repeatCount = -1
            boxIcon.visibility = View.VISIBLE
            boxIcon.setTag(R.id.box_icon, animation)
            val res = when (data.boxLevel) {
                1 -> R.drawable.egg_legend
                2 -> R.drawable.egg_fly
                3 -> R.drawable.egg_odd
                4 -> R.drawable.egg_planet
                5 -> R.drawable.egg_fire
                6 -> R.drawable.egg_gold
                else -> R.drawable.egg_brocade
            }
            boxIcon.setImageResource(res)
            boxIcon.startAnimation(animation)
        } else {
            // A recycled view may still carry a previous room's animation and tag. Clearing both
            // keeps the attach hook from restarting it.
            boxIcon.clearAnimation()
            boxIcon.visibility = View.GONE
            boxIcon.setTag(R.id.box_icon, null)
        }
        r.wheelIcon.visibility = if (data.hasWheel) {
            View.VISIBLE

        } else {
            View.GONE
        }
        r.redPacketIcon.visibility = if (data.hasRedPacket) {
            View.VISIBLE

        } else {
            View.GONE
        }
        r.ludoIcon.visibility = if (data.hasLudo) {
            View.VISIBLE

        } else {
            View.GONE
        }
        // With `showBadge`, position 1 gets the child entrance image and position 2 the recommend
        // one. Every other position, and every position without the flag, gives INVISIBLE, which
        // keeps the icon's space.
        val guide = if (showBadge) {
            when (position) {
                1 -> {
                    frameIcon.setImageResource(R.drawable.entrance_more_child)
                    View.VISIBLE
                }

                2 -> {
                    frameIcon.setImageResource(R.drawable.entrance_more_recommend)
                    View.VISIBLE
                }

                else -> {
                    View.INVISIBLE
                }

            }
        } else {
            View.INVISIBLE
        }
        frameIcon.visibility = guide
        // Without an entrance badge, fall back to the room cover frame
        if (frameIcon.visibility == View.INVISIBLE) {
            // The comparison with true treats a null `hasRoomCoverFrame` as no frame.
            val gone = if (data.hasRoomCoverFrame == true) {
                frameIcon.setImageResource(R.drawable.icon_room_avatar_border_001)
                View.VISIBLE
            } else {
                View.INVISIBLE
            }

            frameIcon.visibility = gone
            return
        }
    }
}
