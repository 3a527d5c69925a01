/*
 * Base delegate for room chat rows, with final onCreateViewHolder and onBindViewHolder and
 * subclasses providing only the content area. Binding fills a shared header from item.userInfo:
 * avatar, ellipsized nick styled by VIP level, member level icon, and a StyledText line. That line
 * gets a VIP image span plus experience, charm and medal images, which Glide loads asynchronously.
 * Each image is appended as a text tag, and a ChatActionLambda holding that tag, the builder and a
 * TextRefreshCallback runs when the load finishes, or at once when there is no URL. After the
 * header, a fresh content binding from createContentBinding replaces whatever was in the content
 * frame and is passed to bindContent.
 */
package app.roomchat

import android.content.Context
import android.text.TextUtils
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.adapter.AdapterDelegate
import callback.Callback
import app.chat.ChatActionLambda
import app.handler.StyledText
import app.task.RequestSigner
import app.image.GlideRequestManager
import app.image.ImageLoadListener
import app.image.ImageLoader
import app.session.UserSession
import app.report.ErrorReporter
import app.util.ResourceUtils
import app.view.ViewHelper
import com.bumptech.glide.Glide
import com.noober.background.view.BLConstraintLayout
import com.nw.nawa.voice.business.room.entity.HideLevelEntity
import com.nw.nawa.voice.business.room.entity.RoomChatItemUIEntity
import com.nw.nawa.voice.weight.GradientTextView
import vip.VipUtils

abstract class RoomChatItemBinder : AdapterDelegate {

    /**
     * 将图片作为 Spannable 追加；图片地址为空时直接回调
     */
    private fun appendImageSpan(context: Context, picUrl: String?, tag: String, stringBuilder: StyledText, callback: Callback) {
        // With a null or empty URL no tag is appended and callback is invoked directly, so the
        // refresh still happens without a placeholder.
        if (!picUrl.isNullOrEmpty()) {
            stringBuilder.append(tag)
            val h = ResourceUtils.dp2px(28f)
            val w = ResourceUtils.dp2px(15f)
            val option = ChatActionLambda(callback, stringBuilder, tag, context, 7)
            if (picUrl.length == 0) {
                option.invoke(null)
                return
            }
            // Glide's submit takes width then height, so this requests the image at 28dp wide by
            // 15dp tall. The listener hands the outcome to option.
            RequestSigner.load(Glide.with(context) as GlideRequestManager, picUrl)
                .dontTransform()
                .dontAnimate()
                .listener(ImageLoadListener(option, 0))
                .submit(h, w)
            return
        }
        callback.invoke()
    }

    final override fun onCreateViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder {
        return RoomChatViewHolder(parent)
    }

    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, index: Int, items: Any?) {
        holder as RoomChatViewHolder
        // A null or non-matching item returns before anything is bound, which leaves the previous
        // header and content in the recycled views.
        val item = items as RoomChatItemUIEntity? ?: return
        var viewBinding = holder.viewBinding

        val updatedUser = item.userInfo
        if (updatedUser != null) {
            // The three header views are cast from the holder's binding, and a view of another
            // type throws ClassCastException.
            val (flag, binding, guard) = Triple(
                viewBinding.flag as GradientTextView,
                viewBinding.binding as ImageView,
                viewBinding.guard as ImageView
            )

            // Defaults to 0 when vipInfo or vipLevel is missing. Level 0 skips the VIP span and
            // does not by itself raise the avatar margin.
            val vipVC =  updatedUser.vipInfo?.vipLevel ?: 0
            // 头像
            ImageLoader.loadAvatar(updatedUser.avatar, guard, vipVC)

            val nick = updatedUser.nick
            VipUtils.bindVipNameWithSvga(
                flag,
                null,
                vipVC,
                2131100082,
                if (nick != null) ErrorReporter.ellipsize(15, nick) else null
            )
            val medalIcon = updatedUser.memberLevelPic
            if (medalIcon.isNullOrEmpty()) {
                binding.visibility = View.GONE
            } else {
                ImageLoader.loadImage(updatedUser.memberLevelPic, binding)
                binding.visibility = View.VISIBLE
            }
            (guard.layoutParams as ViewGroup.MarginLayoutParams).topMargin = ResourceUtils.dp2px(if (vipVC > 0 || !updatedUser.experLevelPic.isNullOrEmpty() || !updatedUser.charmLevelPic.isNullOrEmpty() || !updatedUser.medalList.isNullOrEmpty()) 2f else 0f)
            // Reassigning layoutParams makes the view request a new layout, so the changed margin
            // takes effect.
            guard.layoutParams = guard.layoutParams

            val stringBuilder = StyledText()
            // The badge callbacks show this line only while the row is still bound to it.
            flag.tag = stringBuilder
            // The builder starts from the text bindVipNameWithSvga just set on flag, and the
            // badges are appended after it.
            stringBuilder.append(flag.text)
            if (vipVC > 0) {
                // Any failure here, such as a null scaled bitmap hitting !!, is swallowed. The "
                // VIP" text stays but gets no image span.
                runCatching {
                    stringBuilder.append(" VIP")

                    val bitmap = ResourceUtils.getBitmap(VipUtils.getVipMedalRes(vipVC))
                    val spanSize = ResourceUtils.dp2px(16f)
                    val picture = ResourceUtils.scaleBitmap(bitmap, spanSize, spanSize)
                    val white = ImageSpan(flag.context, picture!!, DynamicDrawableSpan.ALIGN_BOTTOM)
                    val str = "VIP"
                    // 将 VIP 文本替换为图标
                    if (!TextUtils.isEmpty(str)) {
                        val tagLength = str.length
                        var index = 0
                        // Each search restarts at the end of the previous match, and the loop
                        // stops when indexOf returns -1. For "Tom VIP", index 4 gives end 7, and
                        // searching from 7 returns -1.
                        while (index != -1) {
                            index = stringBuilder.toString().indexOf(str, index)
                            if (index != -1) {
                                val end = index + tagLength
                                if (index < end) {
                                    stringBuilder.setSpan(
                                        white,
                                        index,
                                        end,
                                        stringBuilder.spanFlags
                                    )
                                }
                                index = end
                            }
                        }
                    }
                }
            }
            val hideLevelEntity: HideLevelEntity? = updatedUser.hideLevelEntity
            // Hidden pictures replace the real ones only when the switch is 1 and the row is not
            // the current user, so users always see their own real levels.
            val needHide = hideLevelEntity?.hideLevelSwitch == 1 && !UserSession.isSelf(updatedUser.uid)
            // The trailing 0 and 1 tell the experience and charm callbacks apart. The medal
            // callback below uses 2.
            appendImageSpan(flag.context, if (needHide) updatedUser.hideLevelEntity?.experLevelHidePic else updatedUser.experLevelPic, "exp", stringBuilder, TextRefreshCallback(this, viewBinding, stringBuilder, 0))
            appendImageSpan(flag.context, if (needHide) updatedUser.hideLevelEntity?.charmLevelHidePic else updatedUser.charmLevelPic, "charm", stringBuilder, TextRefreshCallback(this, viewBinding, stringBuilder, 1))

            // 勋章
            val medalContext = flag.context
            val list = updatedUser.medalList
            // A single callback is shared by every medal of this row.
            val medalCallback = TextRefreshCallback(this, viewBinding, stringBuilder, 2)
            if (!list.isNullOrEmpty()) {
                val spanSize = ResourceUtils.dp2px(16f)
                list.forEachIndexed { i, medal ->
                    val tag = "MEDAL$i"
                    stringBuilder.append(tag)
                    val picUrl = medal.picUrl
                    val option = ChatActionLambda(medalCallback, stringBuilder, tag, medalContext, 8)
                    if (!picUrl.isNullOrEmpty()) {
                        RequestSigner.load(Glide.with(medalContext) as GlideRequestManager, picUrl)
                            .dontTransform()
                            .dontAnimate()
                            .listener(ImageLoadListener(option, 0))
                            .submit(spanSize, spanSize)
                    } else {
                        // A medal without a picture URL still runs its option at once, so no load
                        // is started for it.
                        option.invoke(null)
                    }
                }
            } else {
                // With no medals the callback runs directly, so the line is refreshed even when
                // nothing is appended.
                medalCallback.invoke()
            }
        }

        val rootLayout = viewBinding.chatBubble as BLConstraintLayout
        val contentFrame = viewBinding.queue as FrameLayout

        val context = rootLayout.getContext()
        // A new content binding is created on every bind, and removeAllViews first keeps only this
        // one inside the frame when a holder is reused.
        val contentBinding = createContentBinding(context)
        contentFrame.removeAllViews()
        contentFrame.addView(contentBinding.getRoot())

        // 绑定内容 Binding
        bindContent(holder, contentBinding, item)
    }

    /**
     * 子类实现：将数据绑定到内容 Binding
     */
    abstract fun bindContent(holder: RoomChatViewHolder, binding: ViewBinding, item: RoomChatItemUIEntity)

    /**
     * 子类实现：创建内容区域的 ViewBinding
     */
    abstract fun createContentBinding(context: Context): ViewBinding
}
