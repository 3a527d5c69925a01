/*
 * Fills a user profile row: avatar, VIP medal, VIP-styled nickname and id, country, gender, level
 * icons and a scrolling medal line. The full bind sets every view in order, and that order matters
 * because the charm icon's margin and visibility read the experience icon's visibility set just
 * before. Medal images load asynchronously, and each result goes to a MedalImageCallback given its
 * index. A PayloadCheckSvgaPlay payload only starts or resets the nickname animation, and
 * detaching a holder resets that animation as well.
 */
package app.list.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.handler.StyledText
import app.image.GlideRequestBuilder
import app.image.GlideRequestManager
import app.image.ImageLoadListener
import app.image.ImageLoader
import app.room.level.MedalImageCallback
import app.svga.SvgaHelper
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.profile.entity.UserInfoEntity
import com.nw.nawa.voice.global.PayloadCheckSvgaPlay
import imageload.RequestLoader
import app.util.ResourceUtils
import app.view.ViewHelper
import vip.VipUtils

/**
 * 用户的信息，如图标
 */
class UserInfoDelegate : BaseQuickAdapter<UserInfoEntity, UserInfoViewHolder>() {


    override fun onBindViewHolder(holder: UserInfoViewHolder, position: Int, item: UserInfoEntity?) {
        // A null item leaves the holder as it was.
        val item = item ?: return
        val binding = holder.binding
        binding.apply {
            ImageLoader.loadImageWithOptions(item.avatar, ivAvatar, item.vipInfo?.vipLevel)
            VipUtils.bindVipMedal(ivVipMedal, item.vipInfo?.vipLevel)
            VipUtils.bindVipNameWithSvga(tvNick, svgaVip, item.vipInfo?.vipLevel, R.color.colorTextBlack, item.nick)
            VipUtils.bindVipIdView(tvId, ivIdBadge, item.vipInfo?.vipLevel, R.color.text_tip,
                item.appNoStr, item.prettyTypeStr)
            ImageLoader.loadScaledImage(item.countryIcon, ivCountry)
            // Any gender value other than 1 shows the female icon.
            ivGender.setImageResource(if (item.gender == 1)
                R.drawable.ic_gender_male else R.drawable.ic_gender_female)

            // 加载经验等级图标
            if (!item.experLevelPic.isNullOrEmpty()) {
                ImageLoader.loadScaledImage(item.experLevelPic, ivExperLevel)
                ivExperLevel.visibility = View.VISIBLE
            } else {
                ivExperLevel.visibility = View.GONE
            }

            // 加载魅力等级图标
            // 经验等级图标显示时，魅力图标向左偏移3dp
            if (!item.charmLevelPic.isNullOrEmpty()) {
                ImageLoader.loadScaledImage(item.charmLevelPic, ivCharmLevel)
                val layoutParams = ivCharmLevel.layoutParams as ConstraintLayout.LayoutParams
                // The -3dp start margin pulls the charm icon over the experience icon. Otherwise
                // the margin is set back to 0, because a recycled holder may still carry the
                // negative value.
                layoutParams.marginStart = if (ivExperLevel.visibility == View.VISIBLE) ResourceUtils.dp2px(-3f) else 0
                ivCharmLevel.layoutParams = layoutParams
                ivCharmLevel.visibility = View.VISIBLE
            } else {
                ivCharmLevel.visibility = View.GONE
            }

            // 昵称长度超过8个字符且显示了经验图标，则隐藏魅力图标
            if ((item.nick?.length ?: 0) > 8 && ivExperLevel.visibility == View.VISIBLE) {
                ivCharmLevel.visibility = View.GONE
            }

            // 加载勋章
            ViewHelper.startMarquee(tvMedal)
            if (!item.medalList.isNullOrEmpty()) {
                val medalStyle = StyledText()
                // Each medal image is requested as a 20dp square.
                val sizePx = ResourceUtils.dp2px(20f) // 勋章在默认20dp
                item.medalList.forEachIndexed { index, medal ->
                    val picUrl = medal.picUrl
                    // Each callback receives the shared StyledText, its medal's index, this
                    // adapter, the item and the binding.
                    val callback = MedalImageCallback(medalStyle, index, this@UserInfoDelegate, item, binding, 10)
                    if (!picUrl.isNullOrEmpty()) {
                        RequestLoader.load(Glide.with(context) as GlideRequestManager, picUrl)
                            .applyDefaultOptions()
                            .applyIconOptions()
                            .addListener(ImageLoadListener(callback, 0))
                            .submit(sizePx, sizePx)
                    } else {
                        // A medal without a picture URL still reaches its callback, with null in
                        // place of an image.
                        callback.invoke(null)
                    }
                }
                // The medal line is shown at once; image results reach it later through the
                // callbacks.
                tvMedal.visibility = View.VISIBLE
            } else {
                tvMedal.visibility = View.GONE
            }
        }
    }


    override fun onBindViewHolder(holder: UserInfoViewHolder, position: Int, item: UserInfoEntity?, payloads: List<Any>) {
        if (item == null) {
            return
        }
        // An empty payload list leaves the holder unchanged; this override does not fall back to a
        // full bind.
        if (payloads.isNotEmpty()) {
            holder.binding.apply {
                payloads.forEach { payload ->
                    if (payload is PayloadCheckSvgaPlay) {
                        // Only VIP level 8 loads the animated nickname asset; any other level, or
                        // a missing vipInfo, resets the view.
                        if (item.vipInfo?.vipLevel == 8) {
                            SvgaHelper.loadUrl(svgaVip, "svga/vip_8_text.svga")
                        } else {
                            SvgaHelper.reset(svgaVip, 2)
                        }
                    }
                }
            }
        }
    }


    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): UserInfoViewHolder {
        return UserInfoViewHolder(parent)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        if (holder is UserInfoViewHolder) {
            // The SVGA view is reset whenever its holder leaves the window, with the same call
            // used for rows below level 8.
            SvgaHelper.reset(holder.binding.svgaVip, 2)
        }
    }
}
