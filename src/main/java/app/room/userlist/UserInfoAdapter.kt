/*
 * Binds user rows in a RecyclerView list from UserInfoEntity items. A full bind first stops the
 * row's live animations, then sets the avatar collar, online and live markers, VIP name and id
 * styling, level icons, medals and follow icon. The constructor mode decides which of the room
 * tag, follow icon and mode tag may show. Animations start only when a PayloadCheckSvgaPlay
 * payload runs onBindUserLiveState and the VIP name SVGA. They are reset again when the row leaves
 * the window, so a recycled row starts without the previous user's live animation.
 */
package app.room.userlist

import android.content.Context
import android.graphics.Paint
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseBindingAdapter
import app.anim.PresetInterpolator
import app.handler.StyledText
import app.image.GlideRequestManager
import app.image.ImageLoadListener
import app.image.ImageLoader
import app.image.loadScaledImage
import app.res.toColor
import app.res.toPx
import app.room.level.MedalImageCallback
import app.svga.loadUrl
import app.svga.reset
import app.views.hide
import com.bumptech.glide.Glide
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.profile.entity.UserInfoEntity
import com.nw.nawa.voice.global.PayloadCheckSvgaPlay
import com.nw.nawa.voice.weight.WaveView
import com.opensource.svgaplayer.SVGAImageView
import vip.bindVipIdView
import vip.bindVipMedal
import vip.bindVipNameWithSvga

/**
 * mode is read only during a full bind; values 1 to 4 select tags, and any other value hides the
 * room tag, follow icon and mode tag alike.
 */
class UserInfoAdapter(val mode: Int) : BaseBindingAdapter() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        val vh = holder as UserViewHolder
        // A null item returns before any view is touched, so the recycled row keeps whatever it
        // last showed.
        val entity = item as UserInfoEntity? ?: return
        // A missing vipInfo counts as VIP level 0 for the avatar, medal, name and id binders
        // below.
        val vipLevel = entity.vipInfo?.vipLevel ?: 0
        // A positive inRoomUid marks the user as live; 0 or a negative value means not in a room.
        val isOnLive = entity.inRoomUid > 0
        val isOnline = entity.online
        val binding = vh.binding

        binding.vipBackground.setBackgroundResource(
            when(entity.svipLevel) {
                1 -> R.drawable.me_img_vip_3
                2 -> R.drawable.me_img_vip_4
                3 -> R.drawable.me_img_vip_5
                4 -> R.drawable.me_img_vip_6
                5 -> R.drawable.me_img_vip_7
                6 -> R.drawable.me_img_vip_8
                else -> R.drawable.default12345
            }
        )

        // The room tag needs both a live user and mode 1 or 4; the follow icon shows in modes 1, 2
        // and 4, while mode 3 shows only the mode tag.
        binding.roomTag.isVisible = isOnLive && (mode == 1 || mode == 4)
        binding.followIcon.isVisible = mode == 2 || mode == 4 || mode == 1
        binding.modeTag.isVisible = mode == 3
        binding.liveFrame.isVisible = isOnLive

        // A full bind only stops these animations and never starts them, so a rebound row stays
        // still until a PayloadCheckSvgaPlay payload arrives.
        binding.liveSvga.reset()
        binding.waveView.run {
            isVisible = false
            stop()
        }

        // Live outranks online for the collar colour: a user who is both gets green, and with
        // neither the collar is off though the white colour is still passed.
        val whetherToApplyVipCollar = isOnLive || isOnline
        val collar = when {
            isOnLive -> R.color.green
            isOnline -> R.color._ffc6c6c6
            else -> R.color._ffffff_80
        }

        ImageLoader.loadImageWithOptions(entity.avatar, binding.avatar, vipLevel, whetherToApplyVipCollar, collar)

        // The dot and badge are only for users who are online but not live; a live user gets the
        // live frame instead.
        if (!isOnLive && isOnline) {
            binding.onlineDot.isVisible = true
            binding.onlineBadge.isVisible = true
        } else {
            binding.onlineDot.isVisible = false
            binding.onlineBadge.isVisible = false
        }

        binding.vipMedal.bindVipMedal(vipLevel)
        binding.nameView.bindVipNameWithSvga(
            svgaImageView = binding.vipSvga,
            vipLevel = vipLevel,
            defaultColor = R.color._ffffffff,
            text = entity.nick
        )
        binding.idView.bindVipIdView(
            badge = binding.idBadge,
            vipLevel = vipLevel,
            defaultColor = R.color.black_66,
            appNo = entity.appNoStr,
            prettyType = entity.prettyTypeStr
        )

        loadScaledImage(entity.countryIcon, binding.countryFlag)
        // Only gender 1 gets the male icon; every other value, including 0 or unknown, gets the
        // female icon.
        binding.genderIcon.setImageResource(if (entity.gender == 1) R.drawable.me_icon_col_male_unsel else R.drawable.me_icon_col_female_unsel)

        // The experience icon's visibility is settled before the charm icon, because the charm
        // icon's margin depends on it.
        if (entity.experLevelPic.isNullOrEmpty()) {
            binding.experLevelIcon.isVisible = false
        } else {
            loadScaledImage(entity.experLevelPic, binding.experLevelIcon)
            binding.experLevelIcon.isVisible = true
        }

        if (entity.charmLevelPic.isNullOrEmpty()) {
            binding.charmLevelIcon.isVisible = false
        } else {
            loadScaledImage(entity.charmLevelPic, binding.charmLevelIcon)
            // With both level icons showing, the charm icon overlaps the experience icon by 3 dp;
            // otherwise the margin is reset to 0 so a recycled row drops an old overlap.
            if (binding.experLevelIcon.isVisible) {
                val params = binding.charmLevelIcon.layoutParams as ViewGroup.MarginLayoutParams
                params.marginStart = (-3f).toPx()
                binding.charmLevelIcon.layoutParams = params
            } else {
                val params = binding.charmLevelIcon.layoutParams as ViewGroup.MarginLayoutParams
                params.marginStart = 0
                binding.charmLevelIcon.layoutParams = params
            }
            binding.charmLevelIcon.isVisible = true
        }

        // Medals are hidden first and shown again only when the list has entries.
        binding.medalView.hide()
        val medalList = entity.medalList
        if (medalList.isNullOrEmpty()) {
            binding.medalView.isVisible = false
        } else {
            val rankDialog = StyledText()
            val dpSize = 20f
            val pxSize = dpSize.toPx()
            // Each medal loads asynchronously as a 20 dp square bitmap, and each callback gets its
            // index i and the shared StyledText.
            medalList.forEachIndexed { i, v ->
                val context = getContext()
                val picUrl = v.picUrl
                val callback = MedalImageCallback(rankDialog, i, this, entity, binding, 1)

                if (!picUrl.isNullOrEmpty()) {
                    Glide.with(context).asBitmap()
                        .load(picUrl)
                        .dontAnimate()
                        .dontTransform()
                        .listener(ImageLoadListener<android.graphics.Bitmap>(callback, 0))
                        .submit(pxSize, pxSize)
                } else {
                    // A medal with no picUrl calls its callback at once with null instead of
                    // starting a load.
                    callback(null)
                }
            }
            // The medal view is made visible right away, while the bitmaps may still be loading.
            binding.medalView.isVisible = true
        }

        binding.followIcon.setImageResource(
            when {
                entity.isFollowMe && entity.isFollowByMe  -> R.drawable.follow_0
                entity.isFollowMe && !entity.isFollowByMe -> R.drawable.follow_2
                !entity.isFollowMe && entity.isFollowByMe -> R.drawable.follow_1
                else -> R.drawable.follow_3
            }
        )
    }

    /**
     * Handles partial updates: each PayloadCheckSvgaPlay in the list refreshes the live and VIP
     * name animations, other payload types are ignored, and an empty list returns at once.
     */
    override fun onBindPayloads(
        holder: RecyclerView.ViewHolder,
        position: Int,
        item: Any?,
        payloads: MutableList<Any>
    ) {
        val vh = holder as UserViewHolder
        val entity = item as UserInfoEntity? ?: return
        if (payloads.isEmpty()) return

        val binding = vh.binding
        for (data in payloads) {
            when (data) {
                is PayloadCheckSvgaPlay -> {
                    onBindUserLiveState(
                        isOnLive = entity.inRoomUid > 0,
                        liveSvga = binding.liveSvga,
                        waveView = binding.waveView
                    )
                    // Only VIP level 8 plays the name SVGA; every other level, including a missing
                    // vipInfo, resets it.
                    when (entity.vipInfo?.vipLevel) {
                        8 -> binding.vipSvga.loadUrl("svga/vip_8_text.svga")
                        else -> binding.vipSvga.reset()
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        group: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return UserViewHolder(group)
    }

    /**
     * All three animations stop when a row scrolls off, so the next payload starts them from a
     * clean state.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        if (holder is UserViewHolder) {
            val binding = holder.binding
            binding.liveSvga.reset()
            binding.vipSvga.reset()
            binding.waveView.run {
                isVisible = false
                stop()
            }
        }
    }

    /**
     * A live user gets the live SVGA plus a pulsing wave; otherwise both are stopped and the wave
     * hidden.
     */
    private fun onBindUserLiveState(
        isOnLive: Boolean,
        liveSvga: SVGAImageView,
        waveView: WaveView
    ) {
        if (isOnLive) {
            liveSvga.loadUrl("svga/live.svga")
            waveView.run {
                // The isRunning check stops repeated payloads from reconfiguring and restarting a
                // wave already playing, while the SVGA is reloaded every time.
                if (!isRunning) {
                    isVisible = true
                    setDuration(5000L)
                    setStyle(Paint.Style.FILL)
                    setSpeed(1200)
                    setColor(R.color.live_wave.toColor())
                    setInterpolator(PresetInterpolator(2))
                    // The waves grow from a 20 dp radius out to 50 dp.
                    setInitialRadius(20f.toPx())
                    setMaxRadius(50f.toPx())
                    start()
                }
            }
        } else {
            liveSvga.reset()
            waveView.run {
                isVisible = false
                stop()
            }
        }
    }


}
