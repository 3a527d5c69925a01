/*
 * Base for chat message rows that draws the parts every message shares and leaves the bubble
 * content to subclasses. bindViewHolder styles the subtitle bar by uiType, picks the own or the
 * other side by sender and loads that side's avatar. It then clears that side's bubble container,
 * inserts a fresh view from createContentBinding and passes it to bindContent. Because a new
 * content view is built on every bind, subclasses should not expect state to carry over from an
 * earlier bind.
 */
package app.chat3

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.adapter.AdapterDelegate
import app.chat2.ChatMessageHelper
import app.image.ImageLoader
import app.session.UserSession
import com.noober.background.view.BLFrameLayout
import com.nw.nawa.voice.business.chat.entity.ChatUIEntity
import com.nw.nawa.voice.business.profile.entity.UserInfoEntity
import com.nw.nawa.voice.R

abstract class ChatItemDelegate : AdapterDelegate {

    // ── 创建 ViewHolder ───────────────────────────────────────────────────────

    final override fun createViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder {
        // The holder is built from the parent alone; the context argument is not used here.
        return ItemViewHolder(parent)
    }

    // ── 绑定 ViewHolder ───────────────────────────────────────────────────────

    final override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int, data: Any?) {
        val vh     = holder as ItemViewHolder
        // A null item returns before anything is touched, so the row keeps whatever the previous
        // bind left in it.
        val entity = data as ChatUIEntity? ?: return

        val selfInfo: UserInfoEntity? = UserSession.currentUser
        val isSelfSend   = UserSession.isSelf(entity.sendUserId)
        val binding      = vh.binding

        // 气泡样式
        when (entity.uiType) {
            // uiType 5 and 14 get the gift tag and gift background; every other type gets the
            // default ones.
            5,
            14 -> {
                (binding.sixthChild as ImageView).setImageResource(R.drawable.ic_chat_tag_gift)
                (binding.fifthChild as FrameLayout).setBackgroundResource(R.drawable.bg_chat_subtitle_gift)
            }
            else -> {
                (binding.sixthChild as ImageView).setImageResource(R.drawable.ic_chat_tag_default)
                (binding.fifthChild as FrameLayout).setBackgroundResource(R.drawable.bg_chat_subtitle_default)
            }
        }

        // Own messages show the self layout and take avatar and VIP level from the session, not
        // from the message.
        if (isSelfSend) {
            // 本人：显示 tertiaryView
            (binding.thirdChild as ConstraintLayout).setVisibility(View.VISIBLE)
            (binding.secondChild as ConstraintLayout).setVisibility(View.GONE)
            ImageLoader.loadImageWithOptions(
                UserSession.getAvatar(),
                binding.seventhChild as ImageView,
                UserSession.getVipLevel()
            )
        } else {
            // 对方：显示 secondaryImage
            (binding.thirdChild as ConstraintLayout).setVisibility(View.GONE)
            (binding.secondChild as ConstraintLayout).setVisibility(View.VISIBLE)
            val remoteExtension = entity.originMsg?.getRemoteExtension()
            // The avatar comes first from the message's remote extension; if it is absent, it
            // falls back to the ChatMessageHelper map keyed by the sender id as a string.
            val avatar        = (remoteExtension?.get("avatar") as String?)
                ?: (ChatMessageHelper.emptyArgs[entity.sendUserId.toString()] as String?)
            // The VIP level is read the same way, extension first and then the map; a value of
            // another type in either place throws on the cast.
            val vipLevel = (remoteExtension?.get("vipLevel") as Int?)
                ?: (ChatMessageHelper.emptyParams[entity.sendUserId.toString()] as Int?)
            ImageLoader.loadImageWithOptions(avatar, binding.firstChild as ImageView, vipLevel)
        }

        // 气泡容器
        val container: ViewGroup = if (isSelfSend) binding.fifthChild as FrameLayout
        else binding.fourthChild as BLFrameLayout
        val ctx                  = (binding.root as ConstraintLayout).getContext()

        // 新建内容 binding
        val contentBinding = createContentBinding(ctx)
        // Clearing first keeps a recycled row from stacking a new content view on top of the old
        // one.
        container.removeAllViews()
        container.addView(contentBinding.getRoot())

        // 交给子类绑定内容
        bindContent(vh, contentBinding, entity, isSelfSend)
    }

    // ── 子类实现 ────────────────────────────────────────────────────────────

    /** 创建内容区域 ViewBinding */
    abstract fun createContentBinding(context: Context): ViewBinding
    /**
     * Called after the content view has been attached to its container; the subclass fills
     * contentBinding for this entity and this side.
     */
    abstract fun bindContent(
            holder: ItemViewHolder, contentBinding: ViewBinding,
                               entity: ChatUIEntity, isSelfSend: Boolean)
}
