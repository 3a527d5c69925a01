/*
 * Renders one search card per UserInfoEntity, and mode picks the style. Mode 1 shows an avatar
 * with a status ring, the nick and the VIP level; any other mode shows the room cover and title
 * with no VIP level. A full bind first stops the live SVGA and the wave so that a recycled holder
 * starts blank. It then sets the background, room tag, name, ID, medal, flag, gender, level badges
 * and medal strip. PayloadCheckSvgaPlay binds only start or stop the animations, and detaching a
 * view stops them all.
 */
package app.adapter

import android.content.Context
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import anim.WaveInterpolator
import app.handler.StyledText
import com.bumptech.glide.Glide
import imageload.RequestLoader
import app.image.GlideRequestManager
import app.image.ImageLoadListener
import app.image.ImageLoader
import app.room.level.MedalImageCallback
import app.svga.SvgaHelper
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.profile.entity.UserInfoEntity
import com.nw.nawa.voice.global.PayloadCheckSvgaPlay
import com.nw.nawa.voice.weight.WaveView
import app.util.ResourceUtils
import app.task.RequestSigner
import viewholder.UserViewHolder
import app.view.ViewHelper
import vip.VipUtils

/**
 * mode is fixed when the adapter is built; only the value 1 turns on the VIP-aware branches.
 */
class UserInfoAdapter(val mode: Int) : k2.k<Any, RecyclerView.ViewHolder>() {

    override fun l(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        val vh = holder as UserViewHolder
        val e = item as UserInfoEntity? ?: return
        val binding = vh.binding

        // A missing vipInfo counts as level 0.
        val vipLevel = e.vipInfo?.vipLevel ?: 0
        // hasVip reflects only the adapter's mode, not the user's own VIP status.
        val hasVip = mode == 1
        // In a room means inRoomUid is above zero; zero or a negative value counts as out of a
        // room.
        val inRoom = e.inRoomUid > 0

        val liveSvga = binding.liveSvga
        val iv = binding.avatar
        val expLevel = binding.expLevel
        val charmLevel = binding.charmLevel
        val nick = binding.medalView
        val statusRing = binding.statusRing
        val statusDot = binding.statusDot
        val roomTag = binding.roomTag
        val roomIcon = binding.roomIcon

        // The reset comes first because holders are reused, so a card bound earlier for an in-room
        // user would otherwise keep its animation.
        SvgaHelper.reset(liveSvga, 6)
        binding.wave.apply { visibility = View.GONE; stop() }

        // 按 SVIP 等级设置卡片背景
        binding.root.setBackgroundResource(
            when (e.svipLevel) {
                1 -> R.drawable.bg_1
                2 -> R.drawable.bg_2
                3 -> R.drawable.bg_3
                4 -> R.drawable.bg_4
                5 -> R.drawable.bg_5
                6 -> R.drawable.bg_6
                else -> R.drawable.room_rectangle_vip_card_bg_vip0
            }
        )

        // Room icon and tag show only when the user is in a room and mode is 1; an in-room user in
        // mode 0 still hides both.
        if (inRoom) {
            // 在房间：显示房间图标 + 房间名
            roomIcon.visibility = if (hasVip) View.VISIBLE else View.GONE
            roomTag.visibility = if (hasVip) View.VISIBLE else View.GONE
        } else {
            roomIcon.visibility = View.GONE
            roomTag.visibility = View.GONE
        }

        if (hasVip) {
            // 头像
            val isBig = inRoom || e.online
            // Ring colour, first match wins: in a room gives the theme colour; online but not in a
            // room gives the positive colour; offline gives the stroke colour, and only offline
            // makes isBig false.
            val ringColor = when {
                inRoom -> R.color.theme_primary_color
                e.online -> R.color.md_color_positive
                else -> R.color.search_card_stroke_color
            }
            ImageLoader.loadAvatar(e.avatar, iv, vipLevel, isBig, ringColor)

            // 状态叠加
            if (!inRoom && e.online) {
                statusDot.visibility = View.VISIBLE
                statusRing.visibility = View.VISIBLE
            } else {
                statusDot.visibility = View.GONE
                statusRing.visibility = View.GONE
            }
        } else {
            // 封面模式（mode≠1）
            ImageLoader.loadTransformedImage(iv, e.frontCover, e.hasRoomCoverGif, 10f)
        }

        // 昵称 + VIP 标识
        VipUtils.bindVipNameWithSvga(
            binding.nameView,
            binding.vipSvga,
            if (hasVip) vipLevel else null,
            R.color.md_color_on_secondary,
            if (hasVip) e.nick else e.title
        )

        // ID
        VipUtils.bindVipIdView(
            binding.idView,
            binding.idIcon,
            if (hasVip) vipLevel else null,
            R.color.profile_vip_theme_color,
            e.appNoStr,
            e.prettyTypeStr
        )

        // 勋章
        VipUtils.bindVipMedal(binding.medal, if (hasVip) vipLevel else null)

        // 国旗
        ImageLoader.loadScaledImage(e.countryIcon, binding.countryFlag)

        // 性别
        binding.genderIcon.setImageResource(
            if (e.gender == 1) R.drawable.normal_text_boy
            else R.drawable.normal_text_girl
        )

        // 经验等级
        var showRank = false
        // showRank records whether the experience badge is visible, for the charm badge's margin
        // below.
        if (!e.experLevelPic.isNullOrEmpty()) {
            ImageLoader.loadScaledImage(e.experLevelPic, expLevel)
            showRank = true
        }
        expLevel.visibility = if (showRank) View.VISIBLE else View.GONE

        // 魅力等级
        var showCharm = false
        if (!e.charmLevelPic.isNullOrEmpty()) {
            ImageLoader.loadScaledImage(e.charmLevelPic, charmLevel)
            val params = charmLevel.layoutParams as ViewGroup.MarginLayoutParams
            // When both badges show, the charm badge gets a -3 dp start margin that tucks it
            // against the experience badge; alone it gets 0.
            params.marginStart = if (showRank) ResourceUtils.dp2px(-3f) else 0
            charmLevel.layoutParams = params
            showCharm = true
        }
        charmLevel.visibility = if (showCharm) View.VISIBLE else View.GONE

        ViewHelper.startMarquee(nick)

        // 勋章列表
        val medals = e.medalList
        // Medals are loaded one by one, and each callback carries its index, the shared StyledText
        // and the binding.
        if (!medals.isNullOrEmpty()) {
            val spannableBuilder = StyledText()
            // Every medal icon is requested at 20 dp square.
            val size = ResourceUtils.dp2px(20f)
            medals.forEachIndexed { index, medal ->
                val context = g()
                val picUrl = medal.picUrl
                val callback = MedalImageCallback(spannableBuilder, index, this, e, binding, 9)
                if (!picUrl.isNullOrEmpty()) {
                    RequestLoader.load(Glide.with(context) as GlideRequestManager, picUrl)
                        .applyDefaultOptions().applyIconOptions()
                        .addListener(ImageLoadListener(callback, 0)).submit(size, size)
                } else {
                    // An empty picUrl calls the callback at once with null, so every index still
                    // reaches the callback.
                    callback.invoke(null)
                }
            }
            // medalView is shown only when the entity has at least one medal.
            nick.visibility = View.VISIBLE
        } else {
            nick.visibility = View.GONE
        }
    }

    override fun m(
        holder: RecyclerView.ViewHolder,
        position: Int,
        item: Any?,
        payloads: List<Any?>
    ) {
        val vh = holder as UserViewHolder
        val e = item as UserInfoEntity?
        if (e == null || payloads.isEmpty()) return
        val binding = vh.binding

        for (p in payloads) {
            when (p) {
                is PayloadCheckSvgaPlay -> {
                    if (e.inRoomUid > 0) {
                        // 在房间：播放 SVGA + 波纹
                        SvgaHelper.loadUrl(binding.liveSvga, "svga/live.svga")
                        val wave: WaveView = binding.wave
                        // The isRunning check stops repeated payloads from restarting the wave
                        // mid-cycle, while the live SVGA is reloaded each time.
                        if (!wave.isRunning) {
                            wave.visibility = View.VISIBLE
                            wave.setDuration(5000L)
                            wave.setStyle(Paint.Style.FILL)
                            wave.setSpeed(1200)
                            wave.setColor(ResourceUtils.getColor(R.color.theme_vip_color))
                            wave.setInterpolator(WaveInterpolator(2))
                            wave.setInitialRadius(ResourceUtils.dp2px(20f))
                            wave.setMaxRadius(ResourceUtils.dp2px(50f))
                            wave.start()
                        }
                    } else {
                        // 不在房间
                        SvgaHelper.reset(binding.liveSvga, 6)
                        binding.wave.apply { visibility = View.GONE; stop() }
                    }
                    // VIP SVGA
                    val vipLevel = e.vipInfo?.vipLevel ?: 0
                    val hasVip = mode == 1
                    // Only mode 1 with VIP level 8 plays the VIP text SVGA; any other level, or
                    // any other mode, resets it.
                    when (if (hasVip) vipLevel else null) {
                        8 -> SvgaHelper.loadUrl(binding.vipSvga, "svga/vip_8_text.svga")
                        null -> SvgaHelper.reset(binding.vipSvga, 6)
                        else -> SvgaHelper.reset(binding.vipSvga, 6)
                    }
                }
            }
        }
    }

    override fun n(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        UserViewHolder(parent)

    /**
     * Stops every animation when a card leaves the window; a later PayloadCheckSvgaPlay starts
     * them again.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        if (holder is UserViewHolder) {
            val binding = holder.binding
            SvgaHelper.reset(binding.liveSvga, 6)
            SvgaHelper.reset(binding.vipSvga, 6)
            binding.wave.apply { visibility = View.GONE; stop() }
        }
    }
}
