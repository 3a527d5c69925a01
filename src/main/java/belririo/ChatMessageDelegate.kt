/*
 * Builds and fills the content view for one kind of chat message, chosen by the viewType given to
 * the constructor. createContentBinding inflates a layout and wraps its children in a binding
 * object, and bindContent later casts that binding back and fills it from a ChatUIEntity. Both
 * methods branch on the same viewType, and both send values they do not list to the audio branch,
 * so the binding an instance creates is always the class its own bindContent casts to. Each branch
 * reads one payload field of the entity and leaves its views untouched when that field is null.
 */
package belririo

import binding.AudioBinding
import binding.ConfessionBinding
import binding.FollowBinding
import binding.IconTextBinding
import app.binding.ImagePairBinding
import binding.JoinUnionBinding
import app.binding.NoticeMessageBinding
import binding.ShareFamilyBinding
import binding.ShareRoomBinding
import app.binding.SimpleIconBinding
import binding.SystemMsgBinding
import app.binding.TextPairBinding

import app.util.FileUtil
import app.util.ResourceUtils

import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.glide.GlideRequestOptions

import app.chat3.ChatItemDelegate
import app.chat3.ItemViewHolder

import app.text.CommonUtils

import app.handler.LocaleUtils

import app.image.GlideRequestManager
import app.image.ImageLoader

import app.view.ViewFinder
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.noober.background.view.BLView
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.chat.entity.ChatUIEntity


import androidx.viewbinding.ViewBinding

import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * 聊天消息代理类
 *
 * 继承自 [ChatItemDelegate]，用于构建和管理聊天消息列表中不同类型的消息项（如文本、图片、音频等）。
 * 支持根据消息类型动态创建和绑定对应的视图内容。
 *
 * @param viewType 消息项类型
 */
class ChatMessageDelegate(private val viewType: Int) : ChatItemDelegate() {

    /**
     * 构建并返回对应类型的消息内容布局 ViewBinding。
     *
     * @param context 上下文环境
     * @return 对应类型的 ViewBinding 实例
     */
    override fun createContentBinding(context: Context): ViewBinding {
        // The viewType picks both the layout and the binding class. GIFT and VIP share
        // IconTextBinding, and BG_STATUS_MSG and ACTIVITY_NOTICE share NoticeMessageBinding, so their
        // layouts must stay in step.
        return when (viewType) {
            // The inflated root must itself be a TextView, because the cast below fails otherwise.
            // That one view fills both slots of TextPairBinding, so the secondText written in
            // bindContent is the whole layout.
            TEXT -> {
                val view = LayoutInflater.from(context).inflate(2131558716, null, false)
                if (view == null) {
                    throw NullPointerException("rootView")
                }
                val secondText = view as TextView
                TextPairBinding(secondText, secondText)
            }
            GIFT -> {
                IconTextBinding.inflate(LayoutInflater.from(context))
            }
            VIP -> {
                IconTextBinding.inflate(LayoutInflater.from(context))
            }
            // As with TEXT, the root must be an ImageView and fills both slots. bindContent
            // resizes it and loads into it under the name rightImage.
            IMG -> {
                val view = LayoutInflater.from(context).inflate(2131558709, null, false)
                if (view == null) {
                    throw NullPointerException("rootView")
                }
                val rightImage = view as ImageView
                ImagePairBinding(rightImage, rightImage)
            }
            // Each required child is looked up in a fixed order. Reaching the throw at the end
            // means one lookup returned null, and missingId then holds the id assigned just before
            // that lookup, which getResourceName turns into a readable name.
            JOIN_UNION -> {
                val view = LayoutInflater.from(context).inflate(2131558710, null, false)
                // 记录当前查找的控件 ID，缺失时用于报错
                var missingId = 2131362308
                val avatar = ViewFinder.findChildViewById(R.id.iv_avatar, view) as ImageView?
                if (avatar != null) {
                    missingId = 2131363574
                    val idText = ViewFinder.findChildViewById(R.id.id_text_chat_message_3, view) as TextView?
                    if (idText != null) {
                        missingId = 2131363575
                        val unionNameText = ViewFinder.findChildViewById(R.id.union_name_text, view) as TextView?
                        if (unionNameText != null) {
                            missingId = 2131363576
                            val nickText = ViewFinder.findChildViewById(R.id.nick_text_chat_message_3, view) as TextView?
                            if (nickText != null) {
                                missingId = 2131363588
                                val badge = ViewFinder.findChildViewById(R.id.badge, view) as TextView?
                                if (badge != null) {
                                    // The root is cast to ConstraintLayout, so the layout's root
                                    // must be one. The binding keeps the root and all five
                                    // children found above.
                                    return JoinUnionBinding(view as ConstraintLayout, avatar, idText, unionNameText, nickText, badge)
                                }
                            }
                        }
                    }
                }
                // This runs only after a failed lookup. It throws with the name held in missingId
                // rather than returning a binding with gaps.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            SHARE_ROOM -> {
                val view = LayoutInflater.from(context).inflate(2131558714, null, false)
                var missingId = 2131362632
                val cover = ViewFinder.findChildViewById(R.id.iv_room_cover, view) as ImageView?
                if (cover != null) {
                    missingId = 2131363703
                    val descText = ViewFinder.findChildViewById(R.id.desc_text_chat_message_4, view) as TextView?
                    if (descText != null) {
                        missingId = 2131363705
                        val idText = ViewFinder.findChildViewById(R.id.id_text_chat_message_4, view) as TextView?
                        if (idText != null) {
                            missingId = 2131363708
                            val nameText = ViewFinder.findChildViewById(R.id.tv_room_name, view) as TextView?
                            if (nameText != null) {
                                missingId = 2131363713
                                // tv_room_tag must be present, but ShareRoomBinding does not keep
                                // it, so bindContent never writes to it.
                                if (ViewFinder.findChildViewById(R.id.tv_room_tag, view) as TextView? != null) {
                                    return ShareRoomBinding(view as ConstraintLayout, cover, descText, idText, nameText)
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            SHARE_FAMILY -> {
                val view = LayoutInflater.from(context).inflate(2131558713, null, false)
                var missingId = 2131362431
                val cover = ViewFinder.findChildViewById(R.id.iv_cover, view) as ImageView?
                if (cover != null) {
                    missingId = 2131362573
                    // This child, tv_title and item_chat_message_5_view are required but not
                    // passed to ShareFamilyBinding. Only the cover and the three text views from
                    // tv_name, tv_nickname and tv_number are kept.
                    if (ViewFinder.findChildViewById(R.id.fragment_family_detail_view, view) as ImageView? != null) {
                        missingId = 2131363581
                        val idText = ViewFinder.findChildViewById(R.id.tv_name, view) as TextView?
                        if (idText != null) {
                            missingId = 2131363644
                            val titleText = ViewFinder.findChildViewById(R.id.tv_nickname, view) as TextView?
                            if (titleText != null) {
                                missingId = 2131363657
                                val memberCountText = ViewFinder.findChildViewById(R.id.tv_number, view) as TextView?
                                if (memberCountText != null) {
                                    missingId = 2131363832
                                    if (ViewFinder.findChildViewById(R.id.tv_title, view) as TextView? != null) {
                                        missingId = 2131363940
                                        if (ViewFinder.findChildViewById(R.id.item_chat_message_5_view, view) as BLView? != null) {
                                            return ShareFamilyBinding(view as ConstraintLayout, cover, idText, titleText, memberCountText)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            CONFESSION -> {
                val view = LayoutInflater.from(context).inflate(2131558740, null, false)
                var missingId = 2131362316
                // The locals are bound by id: iv_avatar_frame goes to palHeadwear2, iv_bg to
                // ivLogo1 and iv_right_avatar to ivAwatar. bindContent fills them with cpHeadwear,
                // banner and rightAvatar respectively.
                val palHeadwear2 = ViewFinder.findChildViewById(R.id.iv_avatar_frame, view) as ImageView?
                if (palHeadwear2 != null) {
                    missingId = 2131362337
                    val ivLogo1 = ViewFinder.findChildViewById(R.id.iv_bg, view) as ImageView?
                    if (ivLogo1 != null) {
                        missingId = 2131362527
                        val leftAvatar = ViewFinder.findChildViewById(R.id.iv_left_avatar, view) as ImageView?
                        if (leftAvatar != null) {
                            missingId = 2131362619
                            val ivAwatar = ViewFinder.findChildViewById(R.id.iv_right_avatar, view) as ImageView?
                            if (ivAwatar != null) {
                                missingId = 2131363765
                                val tvContent = ViewFinder.findChildViewById(R.id.tv_text, view) as TextView?
                                if (tvContent != null) {
                                    return ConfessionBinding(view as ConstraintLayout, palHeadwear2, ivLogo1, leftAvatar, ivAwatar, tvContent)
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            BG_STATUS_MSG -> {
                NoticeMessageBinding.inflate(LayoutInflater.from(context))
            }
            ACTIVITY_NOTICE -> {
                NoticeMessageBinding.inflate(LayoutInflater.from(context))
            }
            SYSTEM_MSG -> {
                val view = LayoutInflater.from(context).inflate(2131558715, null, false)
                var missingId = 2131362337
                val icon = ViewFinder.findChildViewById(R.id.iv_bg, view) as ImageView?
                if (icon != null) {
                    missingId = 2131363496
                    // item_chat_message_7_view must exist, but SystemMsgBinding keeps only the
                    // iv_bg image, tv_content and tv_title.
                    if (ViewFinder.findChildViewById(R.id.item_chat_message_7_view, view) as TextView? != null) {
                        missingId = 2131363506
                        val descText = ViewFinder.findChildViewById(R.id.tv_content, view) as TextView?
                        if (descText != null) {
                            missingId = 2131363832
                            val titleText = ViewFinder.findChildViewById(R.id.tv_title, view) as TextView?
                            if (titleText != null) {
                                return SystemMsgBinding(view as ConstraintLayout, icon, descText, titleText)
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            FOLLOW -> {
                val view = LayoutInflater.from(context).inflate(2131558708, null, false)
                var missingId = 2131362308
                val avatar = ViewFinder.findChildViewById(R.id.iv_avatar, view) as ImageView?
                if (avatar != null) {
                    missingId = 2131363554
                    // tv_fans must be present, yet FollowBinding keeps only the avatar and
                    // tv_nickname.
                    if (ViewFinder.findChildViewById(R.id.tv_fans, view) as TextView? != null) {
                        missingId = 2131363644
                        val nickText = ViewFinder.findChildViewById(R.id.tv_nickname, view) as TextView?
                        if (nickText != null) {
                            return FollowBinding(view as ConstraintLayout, avatar, nickText)
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            SHARE_ANNIVERSARY -> {
                val view = LayoutInflater.from(context).inflate(2131558712, null, false)
                var missingId = 2131362337
                // The background image is only checked for presence. SimpleIconBinding holds just
                // the root and icon_chat_message_9.
                if (ViewFinder.findChildViewById(R.id.iv_bg, view) as ImageView? != null) {
                    missingId = 2131362426
                    val icon = ViewFinder.findChildViewById(R.id.icon_chat_message_9, view) as ImageView?
                    if (icon != null) {
                        return SimpleIconBinding(view as ConstraintLayout, icon)
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            // 其他类型均按语音消息处理
            else -> {
                // Unlike the other layouts built by hand here, this root is cast to LinearLayout,
                // so the audio layout's root must be one.
                val view = LayoutInflater.from(context).inflate(2131558717, null, false)
                var missingId = 2131362750
                val icon = ViewFinder.findChildViewById(R.id.iv_emoji, view) as ImageView?
                if (icon != null) {
                    missingId = 2131362974
                    val animation = ViewFinder.findChildViewById(R.id.animation, view) as LottieAnimationView?
                    if (animation != null) {
                        missingId = 2131363596
                        val selfDurationText = ViewFinder.findChildViewById(R.id.self_duration_text, view) as TextView?
                        if (selfDurationText != null) {
                            missingId = 2131363699
                            val otherDurationText = ViewFinder.findChildViewById(R.id.other_duration_text, view) as TextView?
                            if (otherDurationText != null) {
                                return AudioBinding(view as LinearLayout, icon, animation, selfDurationText, otherDurationText)
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
        }
    }

    /**
     * 将数据绑定到对应位置的内容视图中。
     *
     * @param viewHolder 内部项目的 ViewHolder
     * @param binding 对应类型的 ViewBinding
     * @param bean 当前绑定的数据对象
     * @param isRightLayout 是否右对齐布局
     */
    override fun bindContent(viewHolder: ItemViewHolder, binding: ViewBinding, bean: ChatUIEntity, isRightLayout: Boolean) {
        // Each branch casts binding to the class that createContentBinding built for the same
        // viewType. A binding made for a different viewType would throw ClassCastException at the
        // cast.
        when (viewType) {
            TEXT -> {
                (binding as TextPairBinding).apply {
                    secondText.text = bean.sendText.toString()
                }
            }
            GIFT -> {
                (binding as IconTextBinding).apply {
                    val count = binding.text
                    val data = bean.giftMsgEntity
                    if (data != null) {
                        // Right-aligned messages colour the count with mtbc and left-aligned ones
                        // with fcd6. The VIP branch makes the same choice.
                        val color = if (isRightLayout) R.color.mtbc else R.color.fcd6
                        count.setTextColor(ResourceUtils.getColor(color))
                        ImageLoader.loadScaledImage(data.gift?.giftUrl, icon)
                        CommonUtils.setTextWithNumber(data.giftNum,count, "x")
                    }
                }
            }
            // Only the icon is filled here. The background image that createContentBinding checked
            // stays as the layout defines it.
            SHARE_ANNIVERSARY -> {
                (binding as SimpleIconBinding).apply {
                    val data = bean.shareAnniversaryMsg
                    if (data != null) {
                        ImageLoader.loadScaledImage(data.picUrl, icon)
                    }
                }
            }
            VIP -> {
                (binding as IconTextBinding).apply {
                    val icon = binding.icon
                    val count = binding.text
                    val data = bean.sendVipMsg
                    if (data != null) {
                        val color = if (isRightLayout) R.color.mtbc else R.color.fcd6
                        count.setTextColor(ResourceUtils.getColor(color))
                        // A propType equal to vip picks a bundled image by itemLevel, and any
                        // other propType loads data.picUrl. Levels 1 to 8 each map to their own
                        // doll image, and every other level, such as 0 or 9, falls back to
                        // vip_doll_0.
                        if (data.propType == "vip") {
                            val res = when (data.itemLevel) {
                                1 -> R.mipmap.vip_doll_1
                                2 -> R.mipmap.vip_doll_2
                                3 -> R.mipmap.vip_doll_3
                                4 -> R.mipmap.vip_doll_4
                                5 -> R.mipmap.vip_doll_5
                                6 -> R.mipmap.vip_doll_6
                                7 -> R.mipmap.vip_doll_7
                                8 -> R.mipmap.vip_doll_8
                                else -> R.mipmap.vip_doll_0
                            }
                            icon.setImageResource(res)
                        } else {
                            ImageLoader.loadScaledImage(data.picUrl, icon)
                        }
                        // The day count is first formatted into the vip_time string resource, then
                        // passed with an x marker to CommonUtils, which writes it into the count
                        // view.
                        CommonUtils.setConcatenatedText("x",ResourceUtils.getString(R.string.vip_time,data.days.toString()),count)
                    }
                }
            }
            IMG -> {
                (binding as ImagePairBinding).apply {
                    val data = bean.sendImg
                    if (data != null) {
                        val Width = data.width
                        // 宽度固定 160，高度按原图比例计算
                        val h = if (Width != 0) (data.height * 160 / Width).toFloat() else 160f
                        val layoutParams = rightImage.layoutParams as ViewGroup.MarginLayoutParams
                        // Both sizes are treated as dp and converted to pixels, so the 160 width
                        // and the computed height scale with screen density.
                        layoutParams.width = ResourceUtils.dp2px(160f)
                        layoutParams.height = ResourceUtils.dp2px(h)
                        rightImage.layoutParams = layoutParams
                        // A non-empty picUrl takes priority, and localPath is read only when
                        // picUrl is null or empty. The local file is loaded only if
                        // FileUtil.isValidFile accepts it; otherwise nothing is loaded here.
                        if (!data.picUrl.isNullOrEmpty()) {
                            ImageLoader.loadCornerImageDefault(data.picUrl, rightImage, 8f)
                        } else {
                            val path = data.localPath
                            if (FileUtil.isValidFile(path)) {
                                // The image is centre-cropped and then given 8dp rounded corners,
                                // in line with the 8f radius passed for remote images.
                                // default_bg_square serves as both the placeholder and the error
                                // image.
                                val options =
                                    GlideRequestOptions.bitmapTransform(MultiTransformation(CenterCrop(), RoundedCorners(ResourceUtils.dp2px(8f))))
                                        .placeholder(R.mipmap.default_bg_square).error(R.mipmap.default_bg_square)
                                options.let {
                                    (Glide.with(rightImage.context) as GlideRequestManager).load(path).apply(options).into(rightImage)
                                }
                            }
                        }
                    }
                }
            }
            JOIN_UNION -> {
                (binding as JoinUnionBinding).apply {
                    // Visibility is set before the null check, so it follows the side even when
                    // joinUnionMsg is null: the badge is shown on the left and gone on the right.
                    badge.visibility = if (!isRightLayout) View.VISIBLE else View.GONE
                    val data = bean.joinUnionMsg
                    if (data != null) {
                        ImageLoader.loadScaledImage(data.avatar, avatar)
                        unionNameText.text = data.laborUnionName.toString()
                        nickText.text = data.nick.toString()
                        val name = data.appNoStr
                        // appNoStr is preferred, and nawaId is used only when appNoStr is null. If
                        // both are null, an empty string is passed along with the ID: prefix.
                        CommonUtils.setConcatenatedText("ID:",(name ?: data.nawaId).orEmpty(),idText)
                    }
                }
            }
            SHARE_ROOM -> {
                (binding as ShareRoomBinding).apply {
                    val data = bean.shareRoomMsg
                    if (data != null) {
                        ImageLoader.loadCornerImageDefault(data.roomCoverUrl, cover,10f)
                        nameText.text = data.roomName.toString()
                        val name = data.appNoStr
                        // The same appNoStr-then-nawaId preference as JOIN_UNION applies, but here
                        // the text is built by plain string concatenation instead of through
                        // CommonUtils.
                        idText.text = "ID:" + (name ?: data.nawaId)
                        descText.text = data.roomDesc.toString()
                    }
                }
            }
            SHARE_FAMILY -> {
                (binding as ShareFamilyBinding).apply {
                    val data = bean.shareFamilyMsg
                    if (data != null) {
                        ImageLoader.loadCornerImageDefault(data.frontCover, cover,6f)
                        titleText.text = data.familyTitle.toString()
                        val name = data.appNoStr
                        // showFamilyNo is used only when appNoStr is null, and orEmpty turns two
                        // nulls into an empty value.
                        CommonUtils.setConcatenatedText("ID:",(name ?: data.showFamilyNo).orEmpty(),idText)
                        memberCountText.text = data.memberNum.toString()
                    }
                }
            }
            CONFESSION -> {
                (binding as ConfessionBinding).apply {
                    val data = bean.confessionMsg
                    if (data != null) {
                        // Banner and headwear go through loadScaledImage, while the two avatars
                        // below use loadPlaceholderImage.
                        ImageLoader.loadScaledImage(data.banner, ivLogo1)
                        ImageLoader.loadScaledImage(data.cpHeadwear, palHeadwear2)
                        ImageLoader.loadPlaceholderImage(data.leftAvatar, leftAvatar)
                        ImageLoader.loadPlaceholderImage(data.rightAvatar, ivAwatar)
                        tvContent.text = data.text.toString()
                    }
                }
            }
            BG_STATUS_MSG -> {
                (binding as NoticeMessageBinding).apply {
                    val data = bean.bgStatusMsgEntity
                    if (data != null) {
                        // This is the same image call as ACTIVITY_NOTICE: a 9f radius with the
                        // same extra resource argument.
                        ImageLoader.loadCornerImageDefault(data.picUrl, avatar, 9f, 2131231251)
                        // The localized text is used whenever the map has an entry for the app
                        // language, even an empty one. Only a null map or a missing entry falls
                        // back to desc, so a map holding an empty string for the current language
                        // shows an empty name.
                        nameText.text = (data.descI18nMap?.get(LocaleUtils.getAppLanguage()) ?: data.desc).toString()
                    }
                }
            }
            SYSTEM_MSG -> {
                (binding as SystemMsgBinding).apply {
                    val data = bean.systemMsg
                    if (data != null) {
                        // Unlike the two notice branches, empty localized strings are skipped
                        // here. A null map, a missing entry or an empty entry all fall back to
                        // title, and the same holds for desc below.
                        titleText.text = (data.titleI18nMap?.get(LocaleUtils.getAppLanguage())
                            ?.takeIf { it.isNotEmpty() } ?: data.title).toString()
                        ImageLoader.loadScaledImage(data.picUrl, icon)
                        descText.text = (data.descI18nMap?.get(LocaleUtils.getAppLanguage())
                            ?.takeIf { it.isNotEmpty() } ?: data.desc).toString()
                    }
                }
            }
            ACTIVITY_NOTICE -> {
                (binding as NoticeMessageBinding).apply {
                    val data = bean.activityNotice
                    if (data != null) {
                        ImageLoader.loadCornerImageDefault(data.picUrl, avatar, 9f, 2131231251)
                        // This is the same lookup as BG_STATUS_MSG, reading activityNotice
                        // instead, so an empty localized entry is shown as is.
                        nameText.text = (data.descI18nMap?.get(LocaleUtils.getAppLanguage())
                            ?: data.desc).toString()
                    }
                }
            }
            FOLLOW -> {
                (binding as FollowBinding).apply {
                    val data = bean.followMsg
                    if (data != null) {
                        ImageLoader.loadCornerImageDefault(data.avatar, avatar, 10f)
                        nickText.text = data.nick.toString()
                    }
                }
            }
            // 其他类型均按语音消息处理
            else -> {
                (binding as AudioBinding).apply {
                    val data = bean.sendAudio
                    if (data != null) {
                        // Right-aligned messages write the duration into selfDurationText and
                        // left-aligned ones into otherDurationText. For a whole-number duration
                        // the division truncates, so 2500 shows as 2s.
                        if (isRightLayout) {
                            selfDurationText.text = "${data.duration / 1000}s"
                            selfDurationText.visibility=View.VISIBLE
                        } else {
                            otherDurationText.text = "${data.duration / 1000}s"
                            otherDurationText.visibility=View.VISIBLE
                        }
                        // isPlaying swaps the static icon for the running Lottie animation. When
                        // it is false, the animation is cancelled, which stops it rather than only
                        // hiding it.
                        if (data.isPlaying) {
                            animation.playAnimation()
                            animation.visibility=View.VISIBLE
                            icon.visibility=View.GONE
                        } else {
                            animation.cancelAnimation()
                            animation.visibility=View.GONE
                            icon.visibility=View.VISIBLE
                        }
                    }
                }
            }
        }
    }

    /**
     * Codes 0 to 12 select a branch in both methods. Any other value, including negatives, gets
     * the audio layout and AudioBinding.
     */
    companion object {
        private const val ACTIVITY_NOTICE = 0
        private const val BG_STATUS_MSG = 1
        private const val CONFESSION = 2
        private const val FOLLOW = 3
        private const val GIFT = 4
        private const val IMG = 5
        private const val JOIN_UNION = 6
        private const val VIP = 7
        private const val SHARE_ANNIVERSARY = 8
        private const val SHARE_FAMILY = 9
        private const val SHARE_ROOM = 10
        private const val SYSTEM_MSG = 11
        private const val TEXT = 12
    }
}
