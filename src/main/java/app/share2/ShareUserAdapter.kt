/*
 * Binds one row per ShareUserEntity: avatar, nickname, ID, country, gender, VIP badge, experience
 * and charm level icons, a medal strip and the selected state. Level icons and the medal strip are
 * hidden when their data is missing, and the charm icon's margin depends on the experience icon.
 * Each medal image is loaded as a 20dp square through Glide. Each result goes to a
 * MedalImageCallback sharing one StyledText, as does null for a medal with no URL.
 */
package app.share2

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util.ResourceUtils
import app.handler.StyledText
import app.image.GlideRequestBuilder
import app.image.GlideRequestManager
import app.image.ImageLoader
import app.image.ImageLoadListener
import app.room.level.MedalImageCallback
import app.task.RequestSigner
import app.view.ViewHelper
import com.bumptech.glide.Glide
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.room.room_share.entity.ShareUserEntity
import k2.k

class ShareUserAdapter : k<Any, androidx.recyclerview.widget.RecyclerView.ViewHolder>() {
    override fun n(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MultiImageHolder(parent)
    }
    @SuppressLint("SetTextI18n")
    override fun l(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        holder as MultiImageHolder
        val item = item as ShareUserEntity? ?: return
        val binding = holder.binding
        // A missing vipInfo counts as 0, which hides the badge below.
        val vipLevel = item.vipInfo?.vipLevel ?: 0
        val avatarUrl = item.avatar
        val avatarView = binding.avatar
        val expView = binding.experLevelIcon
        val charmView = binding.charmIcon
        val medalMarquee = binding.medalView
        ImageLoader.loadPlaceholderImage(avatarUrl, avatarView)
        val vipView = binding.vipIcon
        if (vipLevel > 0) {
            // Levels 1 to 8 get their own svip icon, and any higher level falls back to ic_vip.
            vipView.setImageResource(
                when (vipLevel) {
                    1 -> R.drawable.icon_svip_lv1
                    2 -> R.drawable.icon_svip_lv2
                    3 -> R.drawable.icon_svip_lv3
                    4 -> R.drawable.icon_svip_lv4
                    5 -> R.drawable.icon_svip_lv5
                    6 -> R.drawable.icon_svip_lv6
                    7 -> R.drawable.icon_svip_lv7
                    8 -> R.drawable.icon_svip_lv8
                    else -> R.drawable.ic_vip
                }
            )
            vipView.visibility = View.VISIBLE
        } else {
            vipView.visibility = View.GONE
        }
        binding.nickName.text = item.nick
        binding.idText.text = "ID:${item.appNoStr}"
        ImageLoader.loadScaledImage(item.countryIcon, binding.countryIcon)
        // Only gender 1 shows the male icon; every other value, including 0, shows the female
        // icon.
        binding.genderIcon.setImageResource(
            if (item.gender == 1) R.drawable.icon_gender_male else R.drawable.icon_gender_female
        )
        val hasExpPic = !item.experLevelPic.isNullOrEmpty()
        if (hasExpPic) {
            ImageLoader.loadScaledImage(item.experLevelPic, expView)
            expView.visibility = View.VISIBLE
        } else {
            expView.visibility = View.GONE
        }
        val hasCharmPic = !item.charmLevelPic.isNullOrEmpty()
        if (hasCharmPic) {
            ImageLoader.loadScaledImage(item.charmLevelPic, charmView)
            val lp = charmView.layoutParams as ViewGroup.MarginLayoutParams
            // Reads the experience icon's visibility set just above, so it must stay after that
            // block. The icon overlaps by 3dp when the experience icon is visible and sits 4dp
            // away when it is gone.
            lp.marginStart = if (expView.visibility == View.VISIBLE) ResourceUtils.dp2px(-3.0f) else ResourceUtils.dp2px(4.0f)
            charmView.layoutParams = lp
            charmView.visibility = View.VISIBLE
        } else {
            charmView.visibility = View.GONE
        }
        ViewHelper.setup(medalMarquee)
        val medals = item.medalList
        if (medals?.isNotEmpty() == true) {
            val sb = StyledText()
            val size = ResourceUtils.dp2px(20.0f)
            for ((index, medal) in medals.withIndex()) {
                val context = g()
                // Each medal gets its own callback carrying its index and the shared StyledText.
                val callback = MedalImageCallback(sb, index, this, item, binding, 6)
                val url = medal.picUrl
                if (url != null && url.isNotEmpty()) {
                    val mgr = Glide.with(context) as GlideRequestManager
                    val builder = RequestSigner.load(mgr, url) as GlideRequestBuilder
                    builder.applyDefaultOptions().applyIconOptions().addListener(ImageLoadListener(callback, 0))
                        .submit(size, size)
                } else {
                    // A medal with a null or empty URL still reaches its callback, with a null
                    // drawable.
                    callback.invoke(null as Drawable?)
                }
            }
            // The strip is shown at once, while the Glide loads above complete asynchronously.
            medalMarquee.visibility = View.VISIBLE
        } else {
            medalMarquee.visibility = View.GONE
        }
        // Reflects isSelect as set by ShareTabAdapter's payload handling and updateList.
        binding.selected.isSelected = item.isSelect
    }
}
