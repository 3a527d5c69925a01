/*
 * Binds the podium item of a ranking: one data item is a list of AppRankEntity from which ranks 1,
 * 2 and 3 are picked. Rank 1 fills the main binding, while ranks 2 and 3 fill the nested
 * itemSecond and itemThird bindings through bindTopItem. Adapter position picks the title string,
 * and rankType picks the background. A rank missing from the list gets placeholder text, hidden
 * icons and a diff of "0". Charm icon base margins and the pending medal loads of the two lower
 * slots are kept per view across binds. Payload binds and detaching only start or reset the three
 * nick SVGA views.
 */
package app.rank.ui2

import app.adapter.BaseBindingAdapter
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.RankItemBinding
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
import app.widget.MedalView
import app.svga.SvgaHelper
import app.handler.StyledText
import app.util.ResourceUtils
import vip.bindVipIdView
import vip.bindVipMedal
import vip.bindVipNameWithSvga
import widget.clear

/**
 * rankType 0, 1 and 2 each pick a background drawable; any other value uses the one for 0.
 */
class TopThreeRankAdapter(val rankType : Int) : BaseBindingAdapter(){
    /**
     * The first margin seen for each charm icon view, restored whenever the wealth icon next to it
     * is hidden.
     */
    private val charmBaseMargins = mutableMapOf<View, Int>()
    /**
     * FutureTargets of medal loads still attached to each lower slot's medal text view, cancelled
     * on that slot's next bind.
     */
    private val medalLoads = mutableMapOf<View, MutableList<FutureTarget<Drawable>>>()
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RankDetailViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        val holder = holder as RankDetailViewHolder
        // A null list returns early. An empty list still binds, with every slot shown as a
        // placeholder.
        val data = item as List<AppRankEntity>? ?: return
        val topThreeBinding = holder.binding
        val topText = topThreeBinding.tvTitle
        val topNickText = topThreeBinding.tvId as GradientTextView
        val topCountryIcon = topThreeBinding.ivCountry
        val topVipCardIcon = topThreeBinding.ivWealthLevel as ImageView
        val topMeiliIcon = topThreeBinding.ivCharmLevel
        val bottomSecondRankItemBinding = topThreeBinding.itemSecond as RankItemBinding
        val bottomThirdRankItemBinding = topThreeBinding.itemThird as RankItemBinding
        // Positions 0, 1 and 2 each pick a title; any later position reuses the title for 0.
        topText.text = when(position){
            0 -> ResourceUtils.getString(2131953040, null)
            1 -> ResourceUtils.getString(2131952184, null)
            2 -> ResourceUtils.getString(2131952182, null)
            else -> ResourceUtils.getString(2131953040, null)
        }

        topThreeBinding.ivBackground.setImageResource(
            when(rankType){
                0 -> 2131231454
                1 -> 2131231446
                2 -> 2131231453
                else -> 2131231454
            }
         )

        // Entries are matched by their rank field, not by list order. If two entries share rank 1,
        // the first one in the list is shown.
        val getFirstItem = data.firstOrNull { it.rank == 1 }
        // A missing entry or VIP info counts as level 0 for the avatar, medal and id bindings.
        val vipLevel = getFirstItem?.vipInfo?.vipLevel ?: 0
        val avatar = getFirstItem?.avatar
        val firstGTAvatar = topThreeBinding.ivAvatar
        val firstGTGender = topThreeBinding.ivGender

        loadAvatar(avatar, firstGTAvatar, vipLevel = vipLevel)
        val vipMedal = topThreeBinding.ivVipMedal as ImageView
        vipMedal.bindVipMedal(vipLevel)

        val nick = getFirstItem?.nick?.takeIf { it.isNotEmpty() }
        val vipNick = topThreeBinding.tvNick as GradientTextView
        val vipSvgaMedal = topThreeBinding.svgaNick as SVGAImageView
        // Without a nick the VIP level passed is null, so the placeholder text is bound with no
        // VIP level.
        vipNick.bindVipNameWithSvga(vipSvgaMedal, if (nick != null) vipLevel else null, 2131100030, nick ?: "??????", false)

        val ct = getFirstItem?.countryIcon?.takeIf { it.isNotEmpty() }
        if (ct != null) {
            loadImage(getFirstItem?.countryIcon, topCountryIcon)
            topCountryIcon.visibility = View.VISIBLE
        } else {
            topCountryIcon.visibility = View.GONE
        }

        val privateNo = getFirstItem?.appNoStr?.takeIf { it.isNotEmpty() }
        if (privateNo != null) {
            val vipPrivateNo = topThreeBinding.tvId as GradientTextView
            val vipPrivateNoIcon = topThreeBinding.ivIdIcon as ImageView
            vipPrivateNo.bindVipIdView(vipPrivateNoIcon, vipLevel, 2131100030, getFirstItem?.appNoStr, getFirstItem?.prettyTypeStr)
        } else {
            // tvId is the same view bindVipIdView would fill, so an entry without an app number
            // shows the placeholder in that spot.
            topNickText.text = "??????"
        }

        // Gender 1 and any other positive value pick different drawables; 0, a negative value or a
        // missing entry hides the icon.
        if (getFirstItem != null && getFirstItem.gender > 0) {
            val gd = if (getFirstItem.gender == 1) 2131231305 else 2131231306
            firstGTGender.setImageResource(gd)
            firstGTGender.visibility = View.VISIBLE
        } else {
            firstGTGender.visibility = View.GONE
        }

        // This must run before the charm block, which reads the wealth icon's visibility.
        val wealthLevel = getFirstItem?.experLevelPic?.takeIf { it.isNotEmpty() }
        if (wealthLevel != null) {
            loadImage(getFirstItem?.experLevelPic, topVipCardIcon)
            topVipCardIcon.visibility = View.VISIBLE
        } else {
            topVipCardIcon.visibility = View.GONE
        }

        val charmLevel = getFirstItem?.charmLevelPic?.takeIf { it.isNotEmpty() }
        if (charmLevel != null) {
            loadImage(getFirstItem?.charmLevelPic, topMeiliIcon)
            val lp = topMeiliIcon.layoutParams as ViewGroup.MarginLayoutParams
            val baseMargin = charmBaseMargins.getOrPut(topMeiliIcon) { lp.marginStart }
            // Pulled in 4dp when the wealth icon shows; otherwise the base margin recorded on this
            // view's first bind is used.
            lp.marginStart = if (topVipCardIcon.visibility == View.VISIBLE) ResourceUtils.dp2px(-4f) else baseMargin
            topMeiliIcon.layoutParams = lp
            topMeiliIcon.visibility = View.VISIBLE
        } else {
            topMeiliIcon.visibility = View.GONE
        }

        val medal = topThreeBinding.llMedals as LinearLayout
        // Medal views from the previous bind are removed first, so rebinding never stacks them.
        medal.removeAllViews()
        val medalList = getFirstItem?.medalList?.takeIf { it.isNotEmpty() }
        if (medalList != null) {
            medalList.forEach { medalEntity ->
                val iv = MedalView(context)
                iv.bind(medalEntity)
                medal.addView(iv)
            }
            medal.visibility = View.VISIBLE
        } else {
            medal.visibility = View.GONE
        }

        // Ranks 2 and 3 each get a fixed badge drawable before their entry, possibly null, is
        // bound.
        val getNextItem = data.firstOrNull { it.rank == 2 }
        bottomSecondRankItemBinding.ivBadge.setImageResource(2131230985)
        bottomSecondRankItemBinding.bindTopItem(getNextItem)

        val getNext2Item = data.firstOrNull { it.rank == 3 }
        bottomThirdRankItemBinding.ivBadge.setImageResource(2131230986)
        bottomThirdRankItemBinding.bindTopItem(getNext2Item)
    }

    /**
     * Declared as a member extension so it can share charmBaseMargins, medalLoads and the
     * adapter's context with the main bind. A null item fills the slot with placeholders.
     */
    fun RankItemBinding.bindTopItem(
        item: AppRankEntity?
    ) {
        val gtNick = tvId as GradientTextView
        val gtCountryIcon = ivMark as ImageView
        val gtVipCard = leadView as ImageView
        val gtMeiliIcon = ivIcon

        val vipLevel = item?.vipInfo?.vipLevel ?: 0
        val avatar = item?.avatar

        val firstGTAvatar = ivAvatar
        val firstGTGender = ivSign as ImageView

        loadAvatar(avatar, firstGTAvatar, vipLevel = vipLevel)

        val vipMedal = ivEmblem as ImageView
        vipMedal.bindVipMedal(vipLevel)

        val nick = item?.nick?.takeIf { it.isNotEmpty() }
        val vipNick = tvNick as GradientTextView
        val vipSvgaMedal = svgaNick as SVGAImageView
        vipNick.bindVipNameWithSvga(vipSvgaMedal, if (nick != null) vipLevel else null, 2131100030, nick ?: "??????", false)

        val ct = item?.countryIcon?.takeIf { it.isNotEmpty() }
        if (ct != null) {
            loadImage(item?.countryIcon, gtCountryIcon)
            gtCountryIcon.visibility = View.VISIBLE
        } else {
            gtCountryIcon.visibility = View.GONE
        }

        val privateNo = item?.appNoStr?.takeIf { it.isNotEmpty() }
        if (privateNo != null) {
            val vipPrivateNo = tvId as GradientTextView
            val vipPrivateNoIcon = ivSymbol as ImageView
            vipPrivateNo.bindVipIdView(vipPrivateNoIcon, vipLevel, 2131100030, item?.appNoStr, item?.prettyTypeStr)
        } else {
            // Same placeholder rule as the rank 1 slot: without an app number, tvId shows the
            // placeholder.
            gtNick.text = "??????"
        }

        if (item != null && item.gender > 0) {
            val gd = if (item.gender == 1) 2131231305 else 2131231306
            firstGTGender.setImageResource(gd)
            firstGTGender.visibility = View.VISIBLE
        } else {
            firstGTGender.visibility = View.GONE
        }

        val wealthLevel = item?.experLevelPic?.takeIf { it.isNotEmpty() }
        if (wealthLevel != null) {
            loadImage(item?.experLevelPic, gtVipCard)
            gtVipCard.visibility = View.VISIBLE
        } else {
            gtVipCard.visibility = View.GONE
        }

        val charmLevel = item?.charmLevelPic?.takeIf { it.isNotEmpty() }
        if (charmLevel != null) {
            loadImage(item?.charmLevelPic, gtMeiliIcon)
            val lp = gtMeiliIcon.layoutParams as ViewGroup.MarginLayoutParams
            val baseMargin = charmBaseMargins.getOrPut(gtMeiliIcon) { lp.marginStart }
            // Here the pull-in is 3dp, against 4dp for the rank 1 slot.
            lp.marginStart = if (gtVipCard.visibility == View.VISIBLE) ResourceUtils.dp2px(-3f) else baseMargin
            gtMeiliIcon.layoutParams = lp
            gtMeiliIcon.visibility = View.VISIBLE
        } else {
            gtMeiliIcon.visibility = View.GONE
        }

        val llMedal = tvMedals as MarqueeTextView
        llMedal.clear()
        // Cancels loads still pending from this view's previous bind and drops the entry, so a
        // slot without medals keeps no stale targets.
        medalLoads.remove(llMedal)?.forEach { it.cancel(true) }
        item?.medalList?.takeIf { it.isNotEmpty() }?.let { medalList ->
            val styledText = StyledText()
            val medalSize = ResourceUtils.dp2px(16f)
            medalList.forEachIndexed { index, medal ->
                val medalUrl = medal.picUrl
                // Unlike the list adapter, there is no check here for whether a later bind has
                // replaced this one. Each drawable is added at its medal's index to this bind's
                // StyledText, and the text is reset from it.
                val onLoad: (Drawable?) -> Unit = { drawable ->
                    drawable?.let {
                        styledText.span(it, index, startPadding = 0F)
                        llMedal.text = styledText.take()
                    }
                }
                if (!medalUrl.isNullOrEmpty()) {
                    ((Glide.with(context) as GlideRequestManager).asDrawable().load(medalUrl) as GlideRequestBuilder<Drawable>)
                        .applyDefaultOptions().applyIconOptions()
                        .addListener(DrawableLoadListener(onLoad, 0))
                        .submit(medalSize, medalSize)
                        .also { medalLoads.getOrPut(llMedal) { mutableListOf() }.add(it) }
                } else {
                    // A medal with an empty URL passes null, which onLoad ignores.
                    onLoad(null)
                }
            }
            llMedal.visibility = View.VISIBLE
        }?:let{
            // INVISIBLE rather than GONE keeps the strip's space when a slot has no medals.
            llMedal.visibility = View.INVISIBLE
        }

        val lb = tvDiffValue
        // A missing entry or a null diff shows "0".
        lb.text = item?.diffValueStr ?: "0"
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        item: Any?,
        payloads: List<Any>
    ) {
        val topThreeHolder = holder as RankDetailViewHolder
        val data = item as List<AppRankEntity>? ?: return
        // An empty payload list does nothing here; only PayloadCheckSvgaPlay entries are handled.
        if (payloads.isEmpty()) return
        val topThreeBinding = topThreeHolder.binding
        payloads.forEach { payload ->
            if (payload is PayloadCheckSvgaPlay) {
                val firstCancel = topThreeBinding.svgaNick as SVGAImageView
                // Each of the three slots follows the same rule: VIP level 8 loads the bundled
                // nick animation. A lower or other level, missing VIP info or a missing rank entry
                // resets that slot's view instead.
                data.firstOrNull { it.rank == 1 }
                    ?.let { data ->
                        data.vipInfo?.vipLevel?.let { level ->
                        if (level == 8){
                            SvgaHelper.loadUrl(firstCancel, "svga/vip_8_text.svga")
                        }else{
                            SvgaHelper.reset(firstCancel, 6)
                        }
                    } ?: SvgaHelper.reset(firstCancel, 6)
                } ?: SvgaHelper.reset(firstCancel, 6)

                val bottomSecondRankItemBinding = topThreeBinding.itemSecond as RankItemBinding
                val nickCancel2 = bottomSecondRankItemBinding.svgaNick as SVGAImageView
                data.firstOrNull { it.rank == 2 }
                    ?.let { data ->
                        data.vipInfo?.vipLevel?.let { level ->
                        if (level == 8){
                            SvgaHelper.loadUrl(nickCancel2, "svga/vip_8_text.svga")
                        }else{
                            SvgaHelper.reset(nickCancel2, 6)
                        }
                    } ?: SvgaHelper.reset(nickCancel2, 6)
                } ?: SvgaHelper.reset(nickCancel2, 6)

                val bottomThirdRankItemBinding = topThreeBinding.itemThird as RankItemBinding
                val nickCancel3 = bottomThirdRankItemBinding.svgaNick as SVGAImageView
                data.firstOrNull { it.rank == 3 }
                    ?.let { data ->
                        data.vipInfo?.vipLevel?.let { level ->
                        if (level == 8){
                            SvgaHelper.loadUrl(nickCancel3, "svga/vip_8_text.svga")
                        }else{
                            SvgaHelper.reset(nickCancel3, 6)
                        }
                    } ?: SvgaHelper.reset(nickCancel3, 6)
                } ?: SvgaHelper.reset(nickCancel3, 6)
            }
        }
    }

    /**
     * All three nick SVGA views of a detached podium are reset with the same argument the payload
     * path uses.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        when (holder) {
            is RankDetailViewHolder -> {
                val topThreeBinding = holder.binding
                val nickCancel1 = topThreeBinding.svgaNick as SVGAImageView
                SvgaHelper.reset(nickCancel1, 6)
                val bottomSecondRankItemBinding = topThreeBinding.itemSecond as RankItemBinding
                val nickCancel2 = bottomSecondRankItemBinding.svgaNick as SVGAImageView
                SvgaHelper.reset(nickCancel2, 6)
                val bottomThirdRankItemBinding = topThreeBinding.itemThird as RankItemBinding
                val nickCancel3 = bottomThirdRankItemBinding.svgaNick as SVGAImageView
                SvgaHelper.reset(nickCancel3, 6)
            }
        }
    }
}
