/*
 * Implements many unrelated asynchronous callbacks as one function type, where kind picks the
 * branch and fixes how the four untyped slots and the invoke argument are cast. Kind 0 relabels
 * conversation previews from loaded IM messages and then refreshes the list. Kinds 1, 2, 3 and 5
 * feed a loaded bitmap into a VAP or SVGA animation and start it. Kind 4 forwards a room id to
 * contacts, and kind 6 binds an emoji row. Kind 7 and every other kind turn each occurrence of a
 * token into an image span.
 */
package app.chat

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ImageSpan
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.W_2
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.binding.BadgeBinding2
import app.task.RoomViewBinding
import callback.Callback
import app.binding.apply.RoomGiftOverlay
import app.callback2.ModeCallback
import app.chat2.ChatMessageHelper
import app.dialog.preview.CarTextReplacer
import app.dialog.preview.DismissCallback
import app.dialog.preview.GiftTextReplacer
import app.room2.EntranceEffectPlayer
import app.gift3.ActionCallback
import app.gift3.VapAnimListener
import app.handler.StyledText
import app.json.JsonUtils
import app.room.chat2.EmojiMessageDelegate
import app.svga2.ResourceCache
import app.svga2.SvgaDrawable
import app.svga2.SvgaResult
import app.views.CombViews
import app.common.Logger2
import app.util.MainThreadPoster
import app.util.ResourceUtils
import app.report.ErrorReporter
import anim2.AnimPlayerHelper
import com.google.android.gms.internal.measurement.I1_2
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.chat.entity.CustomChatMsgEntity
import com.nw.nawa.voice.business.message.entity.MessageUIEntity
import com.nw.nawa.voice.manager.socketio.entity.CpCarEnterRoom
import com.nw.nawa.voice.manager.socketio.entity.ReceiveEmoji
import com.nw.nawa.voice.manager.socketio.entity.ReceiveGiftEntity
import com.nw.nawa.voice.manager.socketio.entity.RoomEnterRoom
import com.opensource.svgaplayer.SVGAImageView
import com.tencent.qgame.animplayer.AnimView
import java.util.concurrent.atomic.AtomicInteger

/**
 * The meaning of first through fourth depends entirely on kind, and a slot holding the wrong type
 * fails with ClassCastException when invoke runs, not when the object is built.
 */
class ChatActionLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val kind: Int
) : (Any?) -> Unit {
    /**
     * The argument it is the async result: a List of IMMessage for kind 0, an ignored value for
     * kinds 4 and 6, and a nullable Bitmap for the other kinds.
     */
    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
                val e: ArrayList<MessageUIEntity> = first as ArrayList<MessageUIEntity>
                val extraData: ArrayList<MessageUIEntity> = second as ArrayList<MessageUIEntity>
                val lifecycleOwner: LifecycleOwner = third as LifecycleOwner
                val callback = fourth as (Any?) -> Unit
                val list: List<IMMessage> = it as List<IMMessage>
                // Conversations are keyed by the id of their latest message, so each loaded
                // message finds its conversation by uuid. When keys repeat, only the last entity
                // keeps its place in the map, and conversations without a recent contact all share
                // the null key.
                val entityMap = e.associateBy { entity: MessageUIEntity -> entity.recentContact?.recentMessageId }
                list.forEach { msg ->
                    entityMap[msg.uuid]?.let { conversation ->
                        val json = msg.content
                        // A parse failure is logged and reported, and it yields null, so that
                        // conversation keeps its existing content and the loop moves on.
                        val chatMsgEntity: CustomChatMsgEntity? = try {
                            JsonUtils.gson.fromJson(json, CustomChatMsgEntity::class.java)
                        } catch (e1: Exception) {
                            Logger2.log(e1)
                            val message = "\u89e3\u6790\u62a5\u9519 json=" + json
                            Logger2.log(message)
                            ErrorReporter.report(message)
                            null
                        }
                        chatMsgEntity?.run {
                            // Message type 2 becomes a bracketed voice label, and types 1, 3 and 4
                            // become a bracketed picture label. For example, type 3 yields "[" +
                            // the pic string + "]". Any other type leaves the preview text
                            // unchanged.
                            when (type) {
                                2 -> {
                                    conversation.content = "[" + ResourceUtils.getString(R.string.voice, null) + "]"
                                }

                                1, 3, 4 -> {
                                    conversation.content = "[" + ResourceUtils.getString(R.string.pic, null) + "]"
                                }
                            }
                        }
                    }
                }
                // Passes e rather than entityMap.values, so entities that collapsed under a shared
                // key still appear in the refreshed list.
                ChatEventSupport.refresh(callback, lifecycleOwner, extraData, e.toList())
            }
            1 -> {
                val giftOverlay: RoomGiftOverlay = first as RoomGiftOverlay
                val itemBinding: BadgeBinding2 = second as BadgeBinding2
                val data: ReceiveGiftEntity = third as ReceiveGiftEntity
                val targetMessage: String? = fourth as String?
                val bitmap = it as Bitmap?
                if (bitmap == null) {
                    giftOverlay.hideGiftView()
                } else {
                    val animView = itemBinding.animView as AnimView
                    val animView1 = itemBinding.animView as AnimView
                    // The text replacer is installed before playback starts, so the frames can
                    // draw the bitmap and gift data from the first frame on.
                    animView.setFetchResource(GiftTextReplacer(bitmap, data, 1))
                    animView1.setAnimListener(VapAnimListener(itemBinding, giftOverlay, targetMessage, 1))
                    // customLevel 2 and 3 each select their own clip, and every other value,
                    // including a null gift or level, falls back to the level-4 clip.
                    AnimPlayerHelper.play(animView1, when (data.gift?.customLevel) {
                        2 -> "https://cdn.media.example/assert/vap/custom_gift2.mp4"
                        3 -> "https://cdn.media.example/assert/vap/custom_gift3.mp4"
                        else -> "https://cdn.media.example/assert/vap/custom_gift4.mp4"
                    }, 1, null)
                }
            }
            2 -> {
                val token: String? = first as String?
                val drawable: SvgaResult = second as SvgaResult
                val imageView: SVGAImageView = third as SVGAImageView
                val player: EntranceEffectPlayer = fourth as EntranceEffectPlayer
                val bitmap = it as Bitmap?
                val textDrawables = ResourceCache()
                if (bitmap != null) {
                    textDrawables.valueCache.put("tx1", bitmap)
                }
                val paint = TextPaint()
                paint.setTextSize(28f)
                paint.setColor(Color.WHITE)
                // A width of Int.MAX_VALUE means StaticLayout never wraps the text, so the layout
                // holds one line unless the string itself contains line breaks.
                val maxWidth: Int = Int.MAX_VALUE
                // A non-null token goes through ErrorReporter.ellipsize with 8 before it is
                // formatted into the string, and a null token is passed on as null.
                val content = ResourceUtils.getString(
                    R.string.party_with_special_name_car_river,
                    token?.let { ErrorReporter.ellipsize(8, it) }
                )
                val staticLayout: StaticLayout = StaticLayout(
                    content, paint, maxWidth, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false
                )
                // The cache is enabled and filled before the SvgaDrawable is built from it, so the
                // first drawn frame already sees both entries.
                textDrawables.enabled = true
                textDrawables.boolCache.put("t1", staticLayout)
                imageView.setImageDrawable(SvgaDrawable(drawable, textDrawables))
                // The dismiss callback is attached before the view is shown and started, so the
                // end of this animation reaches the entrance effect player.
                imageView.callback = DismissCallback(1, player)
                imageView.visibility = View.VISIBLE
                imageView.startAnimation()
            }
            3 -> {
                val room: CombViews = first as CombViews
                val enterRoom: RoomEnterRoom = second as RoomEnterRoom
                val bitmapRoute: Bitmap = third as Bitmap
                val roomApplyBinding1: RoomViewBinding = fourth as RoomViewBinding
                val bitmapTx1 = it as Bitmap?
                (room.animView as AnimView).setFetchResource(CarTextReplacer(bitmapRoute, bitmapTx1, enterRoom, 1))
                (room.container as FrameLayout).visibility = View.VISIBLE
                // relationCar must be non-null here, otherwise the !! throws before playback and
                // after the container has already been made visible.
                AnimPlayerHelper.play(room.animView as AnimView, enterRoom.relationCar!!.mp4Url, 0, ActionCallback(roomApplyBinding1, 2))
            }
            // sendCount counts outstanding sends, and each invoke takes one off. When it drops
            // below 1, an empty roomId only posts a toast. Otherwise the counter is reset to the
            // blacklist size and roomId is sent as text to every listed contact, with each
            // SendResultLambda sharing the counter. An empty blacklist sets it to 0 and sends
            // nothing.
            4 -> {
                val sendCount: AtomicInteger = first as AtomicInteger
                val roomId: String? = second as String?
                val blacklist: List<*> = third as List<*>
                val fragment: app.main.MainFragment = fourth as app.main.MainFragment
                if (sendCount.decrementAndGet() < 1) {
                    if (roomId.isNullOrEmpty()) {
                        MainThreadPoster.post(W_2(app.main.MainCallback(fragment, 4), 2))
                    } else {
                        sendCount.set(blacklist.size)
                        for (item in blacklist) {
                            // Each blacklist element must be a Number. It is turned into a decimal
                            // string to serve as the P2P session id.
                            val contactId = (item as Number).toInt()
                            ChatMessageHelper.sendTextMessage(
                                contactId.toString(),
                                SessionTypeEnum.P2P,
                                roomId,
                                SendResultLambda(28, sendCount, fragment)
                            )
                        }
                    }
                }
            }
            5 -> {
                val binding: I1_2 = first as I1_2
                val data: CpCarEnterRoom = second as CpCarEnterRoom
                val bitmapRoute: Bitmap = third as Bitmap
                val roomApplyBinding1: RoomViewBinding = fourth as RoomViewBinding
                val bitmapTx1 = it as Bitmap?
                (binding.c as AnimView).setFetchResource(CarTextReplacer(bitmapRoute, bitmapTx1, data, 2))
                (binding.b as ConstraintLayout).visibility = View.VISIBLE
                AnimPlayerHelper.play(binding.c as AnimView, data.mp4Url, 0, ModeCallback(roomApplyBinding1, 1))
            }
            6 -> {
                val delegate: EmojiMessageDelegate = first as EmojiMessageDelegate
                val convertView: View = second as View
                val emoji: ReceiveEmoji = third as ReceiveEmoji
                val holder: RecyclerView.ViewHolder = fourth as RecyclerView.ViewHolder
                delegate.bindEmojiViews(convertView, emoji)
                // After binding, the holder's current layout position is recorded as bound to this
                // emoji.
                delegate.itemStates.put(holder.layoutPosition, app.util.pair.Tuple2(true, emoji))
            }
            7 -> {
                val onReady = first as () -> Unit
                val spannable: StyledText = second as StyledText
                val token: String? = third as String?
                val host = fourth as Context
                val bitmap = it as Bitmap?
                if (bitmap == null) {
                    // Without a bitmap no spans are added, but onReady still runs, so the caller
                    // continues either way.
                    onReady()
                } else {
                    if (!TextUtils.isEmpty(token)) {
                        // The search resumes just past each match, so matches never overlap. For
                        // example, text "a::b::" with token "::" gets spans over 1..3 and 4..6,
                        // and then indexOf returns -1, which ends the loop.
                        var index = 0
                        while (index != -1) {
                            index = spannable.toString().indexOf(token!!, index)
                            if (index != -1) {
                                // Each match gets its own ImageSpan, built from the host context
                                // and the same bitmap.
                                val span = ImageSpan(host, bitmap, 0)
                                val nextIndex = index + token.length
                                if (index < nextIndex) {
                                    // The span reuses the spannable's own spanFlags.
                                    spannable.setSpan(span, index, nextIndex, spannable.spanFlags)
                                }
                                index += token.length
                            }
                        }
                    }
                    onReady()
                }
            }
            else -> {
                // Covers every kind other than 0 to 7, with the same span logic as kind 7, except
                // that onReady is typed as Callback instead of a Kotlin function.
                val onReady: Callback = first as Callback
                val spannable: StyledText = second as StyledText
                val token: String? = third as String?
                val host = fourth as Context
                val bitmap = it as Bitmap?
                if (bitmap == null) {
                    onReady()
                } else {
                    if (!TextUtils.isEmpty(token)) {
                        var index = 0
                        while (index != -1) {
                            index = spannable.toString().indexOf(token!!, index)
                            if (index != -1) {
                                val span = ImageSpan(host, bitmap, 0)
                                val nextIndex = index + token.length
                                if (index < nextIndex) {
                                    spannable.setSpan(span, index, nextIndex, spannable.spanFlags)
                                }
                                index += token.length
                            }
                        }
                    }
                    onReady()
                }
            }
        }
    }

    /**
     * Maps its arguments onto the slots that kind 0 reads: e to first, extraData to second,
     * lifecycleOwner to third and callback to fourth.
     */
    constructor(
        callback: (Any?) -> Unit,
        lifecycleOwner: LifecycleOwner,
        e: ArrayList<MessageUIEntity>,
        extraData: ArrayList<MessageUIEntity>
    ) : this(e, extraData, lifecycleOwner, callback, 0)
}
