/*
 * Builds and fills one row of a ranking list in a RecyclerView. inflateBinding inflates the row
 * layout, checks that every required child view exists and wraps the kept ones in an
 * AppRankItemBinding. bindItem casts the item to AppRankEntity and fills rank, avatar, VIP badge
 * and name, gender, country, level icons, medals and the difference text. bindPayload handles only
 * the PayloadCheckSvgaPlay partial update to start or reset the VIP SVGA. onViewDetachedFromWindow
 * resets that SVGA when the row leaves the window.
 */
package activity.honor

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.adapter.BaseBindingAdapter
import app.binding.AppRankItemBinding
import imageload.RequestLoader
import app.handler.StyledText
import app.image.GlideRequestBuilder
import app.image.GlideRequestManager
import app.image.ImageLoadListener
import app.image.ImageLoader
import app.view.ViewHelper
import app.room.level.MedalImageCallback
import app.svga.SvgaHelper
import app.text.PadUtils
import app.util.ResourceUtils
import app.view.ViewFinder
import com.bumptech.glide.Glide
import com.nw.nawa.voice.business.apprank.entity.AppRankEntity
import com.nw.nawa.voice.business.profile.entity.MedalEntity
import com.nw.nawa.voice.global.PayloadCheckSvgaPlay
import com.nw.nawa.voice.weight.GradientTextView
import com.nw.nawa.voice.weight.MarqueeTextView
import com.opensource.svgaplayer.SVGAImageView
import vip.VipUtils
import com.nw.nawa.voice.R

/** 排行条目 */
class AppRankItemDelegate : BaseBindingAdapter() {

    override fun inflateBinding(
            inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = inflater.inflate(R.layout.app_rank_item, parent, false)

        // 缺少必需的子 View 时抛出异常
        fun missing(id: Int): Nothing {
            // Reports the missing child by its full resource name; the Nothing return type lets
            // each lookup below use it after ?: and keep a non-null type.
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        val avatarImage = ViewFinder.findChildViewById(R.id.iv_avatar, view) as ImageView? ?: missing(R.id.iv_avatar)
        val charmImage = ViewFinder.findChildViewById(R.id.iv_charm_level, view) as ImageView? ?: missing(R.id.iv_charm_level)
        // iv_coin is only required to exist; it is not passed into the binding.
        if (ViewFinder.findChildViewById(R.id.iv_coin, view) as ImageView? == null) missing(R.id.iv_coin)
        val countryImage = ViewFinder.findChildViewById(R.id.iv_country, view) as ImageView? ?: missing(R.id.iv_country)
        val genderImage = ViewFinder.findChildViewById(R.id.iv_gender, view) as ImageView? ?: missing(R.id.iv_gender)
        val vipBadge = ViewFinder.findChildViewById(R.id.iv_vip_medal, view) as ImageView? ?: missing(R.id.iv_vip_medal)
        val experImage = ViewFinder.findChildViewById(R.id.iv_wealth_level, view) as ImageView? ?: missing(R.id.iv_wealth_level)
        val vipSvga = ViewFinder.findChildViewById(R.id.svga_vip, view) as SVGAImageView? ?: missing(R.id.svga_vip)
        val diffText = ViewFinder.findChildViewById(R.id.tv_amount, view) as TextView? ?: missing(R.id.tv_amount)
        val medalText = ViewFinder.findChildViewById(R.id.tv_marquee, view) as MarqueeTextView? ?: missing(R.id.tv_marquee)
        val nickText = ViewFinder.findChildViewById(R.id.tv_nickname, view) as GradientTextView? ?: missing(R.id.tv_nickname)
        val rankText = ViewFinder.findChildViewById(R.id.tv_num, view) as TextView? ?: missing(R.id.tv_num)
        if (ViewFinder.findChildViewById(R.id.view_07be, view) as TextView? == null) missing(R.id.view_07be)

        // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
        return AppRankItemBinding(
            view as ConstraintLayout, avatarImage,
            charmImage, countryImage,
            genderImage, vipBadge,
            experImage, vipSvga,
            diffText, medalText,
            nickText, rankText)
    }

    override fun bindItem(
            binding: ViewBinding,
            position: Int,
            data: Any?) {
        // Both casts are unchecked; a null item or any other item type throws here.
        val rb         = binding as AppRankItemBinding
        val entity     = data as AppRankEntity

        // 排名
        rb.rankText.text = if (entity.rank < 10)
            // Ranks below 10 go through PadUtils.leftPad with "0"; ranks of 10 and above are shown
            // as plain digits, so 12 becomes "12".
            PadUtils.leftPad(entity.rank, "0")
        else entity.rank.toString()
        // 头像
        ImageLoader.loadImageWithOptions(
            entity.avatar, rb.avatarImage,
            entity.vipInfo?.vipLevel)

        // vipLevel is null when the entity has no vipInfo, and that null is passed on unchanged.
        VipUtils.bindVipMedal(rb.vipBadge, entity.vipInfo?.vipLevel)
        // vip昵称
        VipUtils.bindVipNameWithSvga(
            rb.nickText, rb.vipSvga,
            entity.vipInfo?.vipLevel,
            R.color.text_primary, entity.nick)
        // A TextView only runs its marquee scrolling while selected, so this keeps a long nickname
        // moving.
        rb.nickText.setSelected(true)

        // 性别图标
        rb.genderImage.setImageResource(
            if (entity.gender == 1)
                R.drawable.ic_gender_male
            else R.drawable.ic_gender_female)

        // 国家
        ImageLoader.loadScaledImage(
            entity.countryIcon, rb.countryImage)

        // 经验等级图标
        if (entity.experLevelPic.isNullOrEmpty()) {
            // Visibility is set in both branches because a recycled row may still hold the other
            // state from a previous item.
            rb.experImage.visibility = View.GONE
        } else {
            ImageLoader.loadScaledImage(
                entity.experLevelPic, rb.experImage)
            rb.experImage.visibility = View.VISIBLE
        }

        // 魅力等级图标
        if (entity.charmLevelPic.isNullOrEmpty()) {
            rb.charmImage.visibility = View.GONE
        } else {
            ImageLoader.loadScaledImage(
                entity.charmLevelPic, rb.charmImage)
            val params =
                rb.charmImage.layoutParams as ConstraintLayout.LayoutParams
            // This reads the wealth icon's visibility, so the wealth block must be bound first.
            // With the wealth icon shown the charm icon overlaps it by 3dp; without it the charm
            // icon sits 2dp away.
            params.marginStart = if (rb.experImage.visibility == View.VISIBLE)
                ResourceUtils.dp2px(-3f)
            else ResourceUtils.dp2px(2f)
            // Assigning the params back makes the view request a new layout with the changed
            // margin.
            rb.charmImage.layoutParams = params
            rb.charmImage.visibility = View.VISIBLE
        }

        // 勋章
        ViewHelper.startMarquee(rb.medalText)
        if (entity.medalList.isNullOrEmpty()) {
            rb.medalText.visibility = View.GONE
        } else {
            val span = StyledText()
            val size = ResourceUtils.dp2px(16f)
            // Each medal starts its own asynchronous image load that writes into the one shared
            // span. The medal index is passed along, so results that arrive out of order still
            // carry their index.
            entity.medalList!!.forEachIndexed { index, medalEntity: MedalEntity ->
                val context: Context = getContext()
                val medalImageCallback =
                    MedalImageCallback(span, index, this, entity, rb, 4)
                val imagePath = medalEntity.picUrl
                if (!imagePath.isNullOrEmpty()) {
                    // The image is requested as a square bitmap of size×size pixels (16dp), and
                    // the listener hands the result to this medal's callback.
                    RequestLoader.load(Glide.with(context) as GlideRequestManager, imagePath)
                        .applyDefaultOptions().applyIconOptions()
                        .addListener(ImageLoadListener(medalImageCallback, 0)).submit(size, size)
                } else {
                    // A medal without a picture URL calls its callback with null at once, so it is
                    // reported like the loaded ones.
                    medalImageCallback.invoke(null)
                }
            }
            rb.medalText.visibility = View.VISIBLE
        }

        // 差值
        rb.diffText.text = entity.diffValueStr
    }

    override fun onViewDetachedFromWindow(vh: RecyclerView.ViewHolder) {
        // 分离时重置 SVGA
        val svga = vh.itemView.findViewById<SVGAImageView>(
            R.id.svga_vip)
        // The lookup goes by id on the holder's view, not through the binding, because this
        // callback only receives a ViewHolder.
        SvgaHelper.reset(svga, 6)
    }

    override fun bindPayload(
            binding: ViewBinding, position: Int,
                             data: Any, payload: Any) {
        val b = binding as AppRankItemBinding
        val entity = data as AppRankEntity
        // Any payload other than PayloadCheckSvgaPlay is ignored and leaves the row as it is.
        when (payload) {
            is PayloadCheckSvgaPlay -> {
                val svga = b.vipSvga
                // Only VIP level 8 plays the text animation asset; every other level and a missing
                // vipInfo reset the view instead.
                when (entity.vipInfo?.vipLevel) {
                    8 -> SvgaHelper.loadUrl(svga, "svga/vip_8_text.svga")
                    null -> SvgaHelper.reset(svga, 6)
                    else -> SvgaHelper.reset(svga, 6)
                }
            }
        }
    }
}
