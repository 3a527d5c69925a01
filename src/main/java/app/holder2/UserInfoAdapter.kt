/*
 * Binds one user row of a list: a background chosen by svip level, the avatar with headwear, VIP
 * medal, name and ID styling, region, gender, level and charm icons, a medal strip, a role icon
 * and a room-state marker. bindItem does the full bind. bindPayloads handles only
 * PayloadCheckSvgaPlay, passing the animated headwear URL and starting or resetting the VIP name
 * SVGA. onViewDetachedFromWindow stops both animations when a row leaves the screen. The adapter
 * holds one piece of shared state, the charm icon's default start margin, captured from the first
 * holder that shows a charm icon and reused for every later row.
 */
package app.holder2

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.profile.entity.UserInfoEntity
import com.nw.nawa.voice.global.PayloadCheckSvgaPlay
import com.nw.nawa.voice.weight.GradientTextView
import com.nw.nawa.voice.weight.MarqueeTextView
import com.nw.nawa.voice.weight.headwear.HeadWearView
import com.opensource.svgaplayer.SVGAImageView
import app.adapter.BaseBindingAdapter
import app.handler.StyledText
import app.image.GlideRequestManager
import app.image.ImageLoadListener
import app.image.ImageLoader
import app.room.level.MedalImageCallback
import app.room.callback.RoomStateManager
import app.svga.SvgaHelper
import app.util.ResourceUtils
import vip.VipUtils
import app.view.ViewHelper
class UserInfoAdapter : BaseBindingAdapter() {

    // Start margin of the charm icon as inflated, read before any row changes it.
    private var defaultCharmMarginStart: Int? = null

    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        holder as WearViewHolder
        // A null item returns before anything is bound, so a recycled holder keeps the previous
        // row's views.
        val data = item as UserInfoEntity? ?: return
        val binding = holder.binding
        val layoutAllRoot = binding.layoutAllRoot as ConstraintLayout
        val levelIcon = binding.levelIcon as ImageView
        val vipGradeIcon = binding.vipGradeIcon
        val nickName = binding.nickName as MarqueeTextView

        // Only svipLevel 1 to 6 picks a distinct background; null, 0 or 7 all fall to
        // bg_svip_loading.
        val levelIconId = when (data.svipLevel) {
            1 -> R.drawable.bg_svip_1
            2 -> R.drawable.bg_svip_2
            3 -> R.drawable.bg_svip_3
            4 -> R.drawable.bg_svip_4
            5 -> R.drawable.bg_svip_5
            6 -> R.drawable.bg_svip_6
            else -> R.drawable.bg_svip_loading
        }
        layoutAllRoot.setBackgroundResource(levelIconId)

        val headWear = binding.headWear as HeadWearView
        // The animated headwear URL is left out here; only the PayloadCheckSvgaPlay branch of
        // bindPayloads passes headwearVggUrl.
        headWear.updateHeadWear(
            70f,
            data.avatar,
            data.headwearUrl,
            avatarFailed = data.vipInfo?.vipLevel
        )

        VipUtils.bindVipMedal(binding.vipMedalIcon as ImageView, data.vipInfo?.vipLevel)

        VipUtils.bindVipNameWithSvga(
            tvName = binding.vipNameText as GradientTextView,
            svgaView = binding.vipNameSvga as SVGAImageView,
            vipType = data.vipInfo?.vipLevel,
            selectedBgColor = R.color.color_666666,
            name = data.nick
        )

        VipUtils.bindVipIdView(
            tvName = binding.idText as GradientTextView,
            ivVipId = binding.idBackground as ImageView,
            vipType = data.vipInfo?.vipLevel,
            selectedBgColor = R.color.text_id,
            id = data.appNoStr,
            vipChargetType = data.prettyTypeStr
        )


        ImageLoader.loadScaledImage(data.regionInfoVO?.imgFileUrl, binding.regionIcon)

        val sgIcon = binding.genderIcon
        // Only gender == 1 gives icon_nan; any other value, null included, gives icon_nv.
        if (data.gender == 1) sgIcon.setImageResource(R.drawable.icon_nan)
        else sgIcon.setImageResource(R.drawable.icon_nv)

        // The level icon's visibility must be settled first, because the charm icon's margin below
        // and the hide rule for long nicknames both read it.
        if (!data.experLevelPic.isNullOrEmpty()) {
            levelIcon.visibility = View.VISIBLE
            ImageLoader.loadScaledImage(data.experLevelPic, levelIcon)
        } else {
            levelIcon.visibility = View.GONE
        }

        if (!data.charmLevelPic.isNullOrEmpty()) {
            vipGradeIcon.visibility = View.VISIBLE
            ImageLoader.loadScaledImage(data.charmLevelPic, vipGradeIcon)

            // Captured once per adapter and kept after that, so it records the inflated margin
            // before any row sets it to -3dp.
            if (defaultCharmMarginStart == null) {
                defaultCharmMarginStart = (vipGradeIcon.layoutParams as ConstraintLayout.LayoutParams).marginStart
            }
            // With the level icon shown, the charm icon is pulled 3dp toward it. Otherwise the
            // saved default is restored, so a recycled row does not keep the negative margin.
            if (levelIcon.visibility == View.VISIBLE) {
                val layoutParams = vipGradeIcon.layoutParams as ConstraintLayout.LayoutParams
                val newStartMargin = -3f
                layoutParams.marginStart = ResourceUtils.dp2px(newStartMargin)
                vipGradeIcon.layoutParams = layoutParams
            } else {
                val layoutParams = vipGradeIcon.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.marginStart = defaultCharmMarginStart ?: layoutParams.marginStart
                vipGradeIcon.layoutParams = layoutParams
            }
        } else {
            vipGradeIcon.visibility = View.GONE
        }

        // A nickname of 9 or more characters, shown next to a level icon, hides the charm icon
        // even when it was just loaded.
        if ((data.nick?.length ?: 0) > 8 && levelIcon.visibility == View.VISIBLE)
            vipGradeIcon.visibility = View.GONE
        ViewHelper.setup(nickName)
        // ViewHolder setup runs for every row. The nickName view is shown only when there is at
        // least one medal.
        if (data?.medalList.isNullOrEmpty()) {
            nickName.visibility = View.GONE
        } else {
            nickName.visibility = View.VISIBLE
            val styledText = StyledText()
            val widthTextImage = ResourceUtils.dp2px(20f)
            val mContext = context
            // Each medal starts its own request, and the callback gets the medal's index in
            // medalList. Glide loads asynchronously, so results can come back in any order.
            data.medalList?.forEachIndexed { index, medal ->
                val picUrl = medal.picUrl
                // Receives the loaded medal image, or null when the medal has no picture
                val callback = MedalImageCallback(styledText, index, this@UserInfoAdapter, data, binding, 8)
                // Decodes a 20dp by 20dp bitmap with no animation or transform. The result goes to
                // ImageLoadListener, which passes it to the callback.
                if (!picUrl.isNullOrEmpty()) {
                    (Glide.with(mContext) as GlideRequestManager).asBitmap().load(picUrl).dontAnimate().dontTransform()
                        .listener(ImageLoadListener(callback, 0)).submit(widthTextImage, widthTextImage)
                } else {
                    callback.invoke(null)
                }
            }
        }

        val typeRole = data.roleType
        // Only roleType 1, 2 and 4 map to an icon. Any other value gives null, which hides
        // roleIcon below.
        val type = when (typeRole) {
            1 -> {
                R.drawable.icon_room_admin_star
            }

            2 -> {
                R.drawable.icon_room_admin_star_girl
            }

            4 -> {
                R.drawable.nw_icon_chat_short
            }

            else -> {
                null
            }
        }
        binding.roleIcon.visibility = if (type != null) View.VISIBLE else View.GONE
        type?.apply { binding.roleIcon.setImageResource(this) }
        // The marker is shown only when RoomStateManager finds a member with this uid.
        binding.roomStateView.visibility = if (RoomStateManager.findMemberByUid(data.uid) != null) View.VISIBLE else View.GONE
    }

    /**
     * An empty payload list does nothing here. Any payload other than PayloadCheckSvgaPlay is
     * ignored.
     */
    override fun bindPayloads(holder: RecyclerView.ViewHolder, position: Int, item: Any?, payloads: List<Any>) {
        holder as WearViewHolder
        val data = item as UserInfoEntity? ?: return
        if (payloads.isNotEmpty()) {
            val binding = holder.binding
            payloads.forEach {
                when (it) {
                    is PayloadCheckSvgaPlay -> {
                        // The headwear is rebound with its animated URL only when one exists.
                        // Otherwise the view is left as bindItem set it.
                        if (!data.headwearVggUrl.isNullOrEmpty()) {
                            val headWear = binding.headWear as HeadWearView
                            headWear.updateHeadWear(
                                70f,
                                data.avatar,
                                data.headwearUrl,
                                data.headwearVggUrl,
                                avatarFailed = data.vipInfo?.vipLevel
                            )
                        }
                        // VIP level 8 plays the bundled name SVGA asset, and every other level
                        // resets the name SVGA view.
                        when (data.vipInfo?.vipLevel) {
                            8 -> SvgaHelper.loadUrl(binding.vipNameSvga as SVGAImageView, "svga/vip_8_text.svga")
                            else -> SvgaHelper.reset(binding.vipNameSvga as SVGAImageView, 2)
                        }
                    }
                }
            }
        }
    }


    /**
     * Every viewType gets a WearViewHolder.
     */
    override fun createViewHolder(mContext: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return WearViewHolder(parent)
    }

    /**
     * Stops the headwear animation and resets the name SVGA for a row leaving the screen. A later
     * PayloadCheckSvgaPlay payload is what starts them again.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        (holder as? WearViewHolder)?.apply {
            val binding = this.binding
            val headWearView = binding.headWear as HeadWearView
            headWearView.stopAnimation()
            SvgaHelper.reset(binding.vipNameSvga as SVGAImageView, 2)
        }
    }
}
