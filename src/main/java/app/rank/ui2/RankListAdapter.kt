/*
 * Binds one ranking list row per AppRankEntity: rank text, avatar, VIP name and id, gender, SVIP
 * mark, wealth and charm level icons, a medal strip and the diff value. Full binds rebuild the
 * whole row. Payload binds carrying PayloadCheckSvgaPlay only start or reset the nick SVGA, and
 * detaching a row resets it too. Rows are recycled, so each bind restores state a previous entry
 * may have changed: the charm icon margin is reset from charmBaseMargins, and medal image loads
 * from earlier binds are cleared through the list kept in the medal view's tag.
 */
package app.rank.ui2

import app.adapter.BaseBindingAdapter
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.FutureTarget
import com.nw.nawa.voice.business.apprank.entity.AppRankEntity
import com.nw.nawa.voice.global.PayloadCheckSvgaPlay
import com.nw.nawa.voice.weight.GradientTextView
import com.nw.nawa.voice.weight.MarqueeTextView
import com.opensource.svgaplayer.SVGAImageView
import image.DrawableLoadListener
import app.image.GlideRequestBuilder
import app.image.GlideRequestManager
import app.image.ImageLoader.loadAvatar
import app.image.loadImage
import app.svga.SvgaHelper
import app.handler.StyledText
import app.util.ResourceUtils
import vip.bindVipIdView
import vip.bindVipMedal
import vip.bindVipNameWithSvga
import widget.clear

class RankListAdapter : BaseBindingAdapter(){
    /** Each row's charm icon start margin as the layout gives it. */
    private val charmBaseMargins = mutableMapOf<View, Int>()

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MarqueeItemViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        val holder = holder as MarqueeItemViewHolder
        // A null item returns before anything is touched, leaving the recycled row's old contents
        // in place.
        val data = item as AppRankEntity? ?: return
        val rankValueItemBinding = holder.binding
        val tvRank = rankValueItemBinding.leadView as TextView
        val gtNick = rankValueItemBinding.tvNick as GradientTextView
        val ivPrivateNoIcon = rankValueItemBinding.ivSign as ImageView
        val ivCountryIcon = rankValueItemBinding.ivBadge
        val tvMedal = rankValueItemBinding.tvMedals as MarqueeTextView
        val ivSvip = rankValueItemBinding.ivMark as ImageView

        // Single-digit ranks get a leading zero: rank 7 shows "07", rank 12 shows "12", rank 0
        // shows "00".
        tvRank.text = if (data.rank < 10) "0${data.rank}" else "${data.rank}"

        val avatar = data.avatar
        val ivAvatar = rankValueItemBinding.ivAvatar
        loadAvatar(avatar, ivAvatar, data.vipInfo?.vipLevel)

        val vipMedal = rankValueItemBinding.ivSymbol as ImageView
        vipMedal.bindVipMedal(data.vipInfo?.vipLevel)
        val vipNick = rankValueItemBinding.tvNick as GradientTextView
        val vipSvgaMedal = rankValueItemBinding.svgaNick as SVGAImageView
        vipNick.bindVipNameWithSvga(vipSvgaMedal, data.vipInfo?.vipLevel, 2131100032, data.nick, false)

        gtNick.isSelected = true

        val vipPrivateNo = rankValueItemBinding.tvId as GradientTextView
        vipPrivateNo.bindVipIdView(ivPrivateNoIcon, data.vipInfo?.vipLevel, 2131100032, data.appNoStr, data.prettyTypeStr)

        val countryIcon = data.countryIcon
        val iv = rankValueItemBinding.ivIcon
        loadImage(countryIcon, iv)
        (rankValueItemBinding.ivGender as ImageView).setImageResource(if (data.gender == 1) 2131231305 else 2131231306)

        if (data.svipLevel > 0) {
            // Levels 1 to 6 each pick their own drawable. A positive level above 6 falls back to
            // the level 1 drawable, and 0 or below hides the mark.
            val drawId = when (data.svipLevel) {
                1 -> 2131232071
                2 -> 2131232072
                3 -> 2131232073
                4 -> 2131232074
                5 -> 2131232075
                6 -> 2131232076
                else -> 2131232071
            }
            ivSvip.setImageResource(drawId)
            ivSvip.visibility = View.VISIBLE
        } else {
            ivSvip.visibility = View.GONE
        }

        val ivWealthLevel = rankValueItemBinding.ivEmblem as ImageView
        // Wealth visibility must be settled before the charm block below, because that block reads
        // it to decide the charm icon's pull-in.
        val wealthLevel = data.experLevelPic?.takeIf { it.isNotEmpty() }
        if (wealthLevel != null) {
            loadImage(data.experLevelPic, ivWealthLevel)
            ivWealthLevel.visibility = View.VISIBLE
        } else {
            ivWealthLevel.visibility = View.GONE
        }

        val charmLevel = data.charmLevelPic?.takeIf { it.isNotEmpty() }
        if (charmLevel != null) {
            loadImage(data.charmLevelPic, ivCountryIcon)
            // A recycled row may still carry the pull-in of an entry that showed the wealth icon.
            val baseLp = ivCountryIcon.layoutParams as ConstraintLayout.LayoutParams
            // The first bind of each view records its layout margin. Later binds restore it, so a
            // margin of -3dp left by an earlier entry is not taken as the base.
            baseLp.marginStart = charmBaseMargins.getOrPut(ivCountryIcon) { baseLp.marginStart }
            ivCountryIcon.layoutParams = baseLp
            // With both icons showing, the charm icon is pulled 3dp toward the wealth icon;
            // otherwise it keeps the recorded base margin.
            if (ivWealthLevel.visibility == View.VISIBLE) {
                val lp = ivCountryIcon.layoutParams as ConstraintLayout.LayoutParams
                lp.marginStart = ResourceUtils.dp2px(-3f)
                ivCountryIcon.layoutParams = lp
            }
            ivCountryIcon.visibility = View.VISIBLE
        } else {
            ivCountryIcon.visibility = View.GONE
        }

        tvMedal.clear()
        (tvMedal.tag as? List<*>)?.forEach { target ->
            (target as? FutureTarget<*>)?.let { Glide.with(context).clear(it) }
        }
        val medalTargets = ArrayList<FutureTarget<Drawable>>()
        // A fresh list per bind acts as this bind's identity. A later bind replaces the tag, which
        // marks these loads as stale.
        tvMedal.tag = medalTargets
        data.medalList?.takeIf { it.isNotEmpty() }?.let { medalList ->
            val styledText = StyledText()
            val medalSize = ResourceUtils.dp2px(16f)
            medalList.forEachIndexed { index, medal ->
                val medalUrl = medal.picUrl
                val onLoad: (Drawable?) -> Unit = { drawable ->
                    if (tvMedal.tag === medalTargets) drawable?.let {
                        styledText.span(it, index, startPadding = 0F)
                        tvMedal.text = styledText.take()
                    }
                }
                if (!medalUrl.isNullOrEmpty()) {
                    // Each medal is requested at a square 16dp size, and its FutureTarget is kept
                    // in the tagged list so the next bind can clear it.
                    medalTargets += ((Glide.with(context) as GlideRequestManager).asDrawable().load(medalUrl) as GlideRequestBuilder<Drawable>)
                        .applyDefaultOptions().applyIconOptions()
                        .addListener(DrawableLoadListener(onLoad, 0))
                        .submit(medalSize, medalSize)
                } else {
                    // An empty URL passes null, which onLoad ignores, so that medal adds nothing.
                    onLoad(null)
                }
            }
            tvMedal.visibility = View.VISIBLE
        } ?: run { tvMedal.visibility = View.GONE }

        rankValueItemBinding.tvDiffValue.text = data.diffValueStr
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        item: Any?,
        payloads: List<Any>
    ) {
        val holder = holder as MarqueeItemViewHolder
        val data = item as AppRankEntity? ?: return
        // An empty payload list does nothing here; only PayloadCheckSvgaPlay payloads are acted
        // on, and any other payload type is skipped.
        if (payloads.isEmpty()) return
        val rankValueItemBinding = holder.binding
        for (payload in payloads) {
            when (payload) {
                is PayloadCheckSvgaPlay -> {
                    val svgaImage = rankValueItemBinding.svgaNick as SVGAImageView
                    // Only VIP level 8 loads the bundled nick animation. Any other level, or a
                    // missing VIP info or level, resets the view with the same argument the detach
                    // path uses.
                    data.vipInfo?.vipLevel?.let { level ->
                        if (level == 8) {
                            SvgaHelper.loadUrl(svgaImage, "svga/vip_8_text.svga")
                        } else {
                            SvgaHelper.reset(svgaImage, 6)
                        }
                    } ?: SvgaHelper.reset(svgaImage, 6)
                }
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        when (holder) {
            is MarqueeItemViewHolder -> {
                // Resetting on detach applies the same reset as the payload path to rows that
                // leave the window.
                SvgaHelper.reset(holder.binding.svgaNick as SVGAImageView, 6)
            }
        }
    }
}
