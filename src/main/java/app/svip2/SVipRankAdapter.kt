/*
 * Binds ranked user rows from fourth place onward: rank number, avatar, name with VIP styling,
 * gender icon, region, experience and charm pictures, a marquee of medal icons assembled from
 * asynchronous loads, and SVIP badge and tag images chosen by level. A null item renders as a
 * placeholder, with the avatar default, the name shown as question marks and the optional parts
 * hidden. A PayloadCheckSvgaPlay payload runs only the SVGA work, meaning the avatar frame and the
 * name effect. Detaching resets those same two SVGA views.
 */
package app.svip2

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.util.ResourceUtils
import app.handler.StyledText
import app.image.GlideRequestBuilder
import app.image.GlideRequestManager
import app.image.ImageLoadListener
import app.image.ImageLoader
import app.adapter.BaseListAdapter
import app.svga.SvgaHelper
import app.common.CommonCalls
import app.view.ViewHelper
import com.nw.nawa.voice.business.svip.entity.SVipRankEntity
import com.nw.nawa.voice.global.PayloadCheckSvgaPlay
import com.nw.nawa.voice.weight.GradientTextView
import com.nw.nawa.voice.weight.MarqueeTextView
import com.opensource.svgaplayer.SVGAImageView
import vip.bindVipNameWithSvga

/**
 * Adapter for SVIP rank list items
 */
class SVipRankAdapter : BaseListAdapter() {

    /**
     * Only holders of type SVipBannerHolder have SVGA views to reset. Both views reset here are
     * the ones the payload bind may start.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        if (holder !is SVipBannerHolder) {
            return
        }
        val binding = holder.binding
        SvgaHelper.reset(binding.ivAvatar as SVGAImageView, 6)
        SvgaHelper.reset(binding.ivCharmLevel as SVGAImageView, 6)
    }

    /**
     * Each optional element is shown only when the item is non-null and the field has a value, and
     * is hidden otherwise, so a recycled row never keeps an earlier user's data.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        val holder = holder as SVipBannerHolder
        val item = item as SVipRankEntity?
        val binding = holder.binding
        // Ranks start at 4, the first three are shown elsewhere
        val rank = position + 4
        val rankText = binding.layoutOfficialEntry as TextView
        val charmLevelImage = binding.ivRank
        val expLevelImage = binding.layoutActEntry as ImageView
        val regionImage = binding.ivRegion
        val avatarImage = binding.ivExpLevel
        val svipTagImage = binding.ivSvipLevel as ImageView
        val svipBadgeImage = binding.ivSvipBg as ImageView
        val medalText = binding.tv_arrow as MarqueeTextView
        val genderImage = binding.ivSex
        // Pads single digits: position 0 gives rank 4, shown as "04", and position 6 gives "10".
        rankText.text = if (rank < 10) "0$rank" else rank.toString()
        // A null item or a missing avatar URL shows the fixed default avatar resource.
        if (item == null || item.avatar.isNullOrEmpty()) {
            avatarImage.setImageResource(2131231248)
        } else {
            ImageLoader.loadImageWithOptions(item.avatar, avatarImage, item.vipLevel)
        }
        // Without a nick, the name shows a run of question marks and no VIP level is passed for
        // styling.
        val isNotEmptyName = item != null && !item.nick.isNullOrEmpty()
        (binding.tvNick as GradientTextView).bindVipNameWithSvga(
            binding.ivCharmLevel as SVGAImageView,
            if (isNotEmptyName) item?.vipLevel else null,
            2131100030,
            if (isNotEmptyName) item?.nick else "??????",
            false
        )
        // A null item defaults to -1. Gender 1 picks one icon, any other positive value picks the
        // second, and 0 or less hides the icon.
        val gender = item?.gender ?: -1
        genderImage.isVisible = item != null && gender > 0
        if (item != null && gender > 0) {
            genderImage.setImageResource(if (gender == 1) 2131231305 else 2131231306)
        }
        if (item != null && !item.regionPic.isNullOrEmpty()) {
            ImageLoader.loadScaledImage(item.regionPic, regionImage)
            regionImage.visibility = View.VISIBLE
        } else {
            regionImage.visibility = View.GONE
        }
        if (item != null && !item.expLevelPic.isNullOrEmpty()) {
            ImageLoader.loadScaledImage(item.expLevelPic, expLevelImage)
            expLevelImage.visibility = View.VISIBLE
        } else {
            expLevelImage.visibility = View.GONE
        }
        if (item != null && !item.charmLevelPic.isNullOrEmpty()) {
            ImageLoader.loadScaledImage(item.charmLevelPic, charmLevelImage)
            charmLevelImage.visibility = View.VISIBLE
        } else {
            charmLevelImage.visibility = View.GONE
        }
        // The marquee is restarted on every bind, whether or not medals follow.
        ViewHelper.startMarquee(medalText)
        if (item != null && !item.medalList.isNullOrEmpty()) {
            val styledText = StyledText()
            // The row shows this text only while it is still bound to this item.
            medalText.tag = styledText
            // loaded counts callbacks, including the immediate null one for a blank URL. The text
            // is applied only when the count reaches the list size. With 3 medals and one blank
            // URL, the blank one counts 1 at once, and the two loads bring the count to 3, which
            // triggers applyTo.
            var loaded = 0
            // A 16dp size in pixels, used as both the width and height of each icon load.
            val iconSize = ResourceUtils.dp2px(16.0f)
            item.medalList?.forEachIndexed { index, medal ->
                val medalContext: Context = context
                val picUrl = medal.picUrl
                // Images are inserted by list index, so medal order follows the list rather than
                // the order in which loads finish. The tag identity check drops callbacks from an
                // earlier bind of a recycled row.
                val onMedalLoaded: (Drawable?) -> Unit = { drawable ->
                    styledText.insertImage(index, drawable)
                    if (++loaded == (item.medalList?.size ?: 0) && medalText.tag === styledText) {
                        styledText.applyTo(binding.tv_arrow as MarqueeTextView)
                    }
                }
                if (!picUrl.isNullOrEmpty()) {
                    (CommonCalls.loadUrl(
                        com.bumptech.glide.Glide.with(medalContext) as GlideRequestManager,
                        picUrl
                    ) as GlideRequestBuilder<Drawable>).applyDefaultOptions().applyIconOptions()
                        .listener(ImageLoadListener(onMedalLoaded, 2)).submit(iconSize, iconSize)
                } else {
                    onMedalLoaded(null)
                }
            }
            medalText.visibility = View.VISIBLE
        } else {
            // Clearing the tag makes any pending medal callbacks from earlier binds fail the
            // identity check.
            medalText.tag = null
            medalText.visibility = View.GONE
        }
        // Levels 2..6 each map to their own badge, any other positive level uses the else
        // resource, and 0 or less hides the badge.
        if (item != null && item.svipLevel > 0) {
            svipBadgeImage.setImageResource(
                when (item.svipLevel) {
                    2 -> 2131232032
                    3 -> 2131232033
                    4 -> 2131232034
                    5 -> 2131232035
                    6 -> 2131232036
                    else -> 2131232031
                }
            )
            svipBadgeImage.visibility = View.VISIBLE
        } else {
            svipBadgeImage.visibility = View.GONE
        }
        // The tag image uses the same level rules as the badge above, with its own set of
        // resources.
        if (item != null && item.svipLevel > 0) {
            svipTagImage.setImageResource(
                when (item.svipLevel) {
                    2 -> 2131232057
                    3 -> 2131232058
                    4 -> 2131232059
                    5 -> 2131232060
                    6 -> 2131232061
                    else -> 2131232056
                }
            )
            svipTagImage.visibility = View.VISIBLE
        } else {
            svipTagImage.visibility = View.GONE
        }
    }

    /**
     * Handles only payload binds. A null item or an empty payload list returns without binding
     * anything.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        item: Any?,
        payloads: List<Any>
    ) {
        val holder = holder as SVipBannerHolder
        val item = item as SVipRankEntity?
        if (item == null || payloads.isEmpty()) {
            return
        }
        val binding = holder.binding
        payloads.forEach {
            // Payloads of any other type are skipped.
            if (it !is PayloadCheckSvgaPlay) return@forEach
            val avatarFrame = binding.ivAvatar as SVGAImageView
            // The frame defaults to INVISIBLE rather than GONE, so the avatar layout keeps its
            // space whether or not a frame plays.
            var frameVisibility = View.INVISIBLE
            if (item.svipLevel > 0) {
                // Levels 2..6 each pick their own frame file, and any other positive level uses
                // the level-1 file.
                val frameUrl = when (item.svipLevel) {
                    2 -> "https://cdn.svip-assets.example/assert/svga/svip_avatar_frame_2.svga"
                    3 -> "https://cdn.svip-assets.example/assert/svga/svip_avatar_frame_3.svga"
                    4 -> "https://cdn.svip-assets.example/assert/svga/svip_avatar_frame_4.svga"
                    5 -> "https://cdn.svip-assets.example/assert/svga/svip_avatar_frame_5.svga"
                    6 -> "https://cdn.svip-assets.example/assert/svga/svip_avatar_frame_6.svga"
                    else -> "https://cdn.svip-assets.example/assert/svga/svip_avatar_frame_1.svga"
                }
                SvgaHelper.loadAnimation(avatarFrame, frameUrl, null, null, 12)
                frameVisibility = View.VISIBLE
            } else {
                SvgaHelper.reset(avatarFrame, 6)
            }
            avatarFrame.visibility = frameVisibility
            val nameEffect = binding.ivCharmLevel as SVGAImageView
            // Only vipLevel 8 loads into the name-effect view. Every other level resets it.
            if (item.vipLevel == 8) {
                SvgaHelper.loadUrl(nameEffect, "")
            } else {
                SvgaHelper.reset(nameEffect, 6)
            }
        }
    }

    /**
     * The adapter has a single holder type, whatever viewType is passed.
     */
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        return SVipBannerHolder(parent)
    }
}
