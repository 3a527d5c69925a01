/*
 * Turns a generic three-argument result into a call on one typed handler. The callback number
 * given at construction picks a branch, and data is cast to the handler type that branch expects,
 * so a mismatched pair fails with a ClassCastException at dispatch time. Inside a branch, p1 is
 * read as an Int status code where 200 means success, p2 as the payload and p3 as a message
 * String. Several branches toast a non-empty message on failure. Two hand room entry to
 * VoiceRoomManager, and two write straight into views reached through the handler.
 */
package app.room.callback

import Cd.q_2
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import app.action.LambdaDispatcher
import app.animation.RoomEventHandler
import app.binding.SVipRankFragmentBinding
import app.binding.apply.RoomGiftOverlay
import app.chat.dialog.ChangedCallback
import app.image.GlideRequestBuilder
import app.image.GlideRequestManager
import app.image.ImageLoadListener
import app.image.ImageLoader
import app.handler.StyledText
import app.valnoto.history.ActionDispatcher
import app.medal.ListResultHandler
import app.medal.MedalListCallback
import app.medal.MedalRankResultHandler
import app.medal.RefreshResultHandler
import app.medal.RoomEntryHandler
import app.room.background2.EventHandlerFunction
import app.room.level.MedalImageCallback
import app.room.panel.PanelCallback
import app.room.ui4.LevelStatusAction
import app.runnable.ActionRunnable
import app.svga.SvgaHelper
import app.tracking.ViewUtils
import app.ui.dialog.ListUpdateCallback
import app.util.ResourceUtils
import app.util.ToastUtils
import app.view.ViewHelper
import com.bumptech.glide.Glide
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.medal.entity.MedalRankEntity
import com.nw.nawa.voice.business.room.entity.GatherMemberList
import com.nw.nawa.voice.business.room.entity.RoomInfoEntity
import com.nw.nawa.voice.business.svip.entity.SVipLevelEntity
import com.nw.nawa.voice.business.svip.entity.SVipMyPointEntity
import com.nw.nawa.voice.business.svip.entity.SVipRankEntity
import com.nw.nawa.voice.global.EventOpenTopUp
import com.nw.nawa.voice.global.EventReqMyUserInfo
import com.nw.nawa.voice.global.EventReqMyWallet
import com.nw.nawa.voice.weight.StrokedTextView
import dialog.mic.AdapterFactory
import svip.RewardObserver
import svip.SVipRankFragment
import vip.VipUtils
import java.util.ArrayList
import app.task.RequestSigner

/**
 * callback holds a branch number from 0 to 18, and any other value goes to the RoomEventHandler
 * branch. data is the handler for that branch and is kept as Any, so nothing checks the pairing
 * until the cast inside a.
 */
class ResponseDispatcher(
    @JvmField val callback: Int,
    @JvmField val data: Any
) : q_2 {

    /**
     * Every branch returns Unit. In branches that cast p1 to Int or p3 to String, a null there
     * makes the cast throw, so callers must supply both.
     */
    override fun a(p1: Any?, p2: Any?, p3: Any?): Any = when (callback) {
        0 -> {
            val targetCallback = data as ChangedCallback
            // Branch 0 ignores the status code. When no GatherMemberList arrives, it reports zero
            // counts and an empty list.
            val gatherData = p2 as GatherMemberList?
            val roomGatherNum = if (gatherData != null) gatherData.roomRemainGatherNum else 0
            val maxGatherNum = if (gatherData != null) gatherData.gatherMaxNum else 0
            val members = gatherData?.list ?: ArrayList()
            val listSize = gatherData?.list?.size ?: 0
            // hasMore turns true once the list holds at least 20 entries: 19 members give false
            // and 20 give true. A null list counts as 0.
            val hasMore = listSize >= 20
            targetCallback.onChanged(roomGatherNum, maxGatherNum, members, hasMore)
            Unit
        }
        // Branch 1 runs the AdapterFactory only on 200. On any other code with a blank message,
        // nothing is shown at all.
        1 -> {
            val targetCallback = data as AdapterFactory
            val code = p1 as Int
            val errorMessage = p3 as String
            if (code == 200) {
                targetCallback.invoke()
            } else if (errorMessage.isNotEmpty()) {
                ToastUtils.show(errorMessage)
            }
            Unit
        }
        2 -> {
            val targetCallback = data as RoomEntryHandler
            val code = p1 as Int
            val roomInfo = p2 as RoomInfoEntity?
            val errorMessage = p3 as String
            // Both a 200 code and a non-null RoomInfoEntity are required. A 200 with no body still
            // goes to onEnterRoomFail, carrying code 200 and the message.
            if (roomInfo != null && code == 200) {
                VoiceRoomManager.enterRoom(roomInfo, targetCallback)
            } else {
                VoiceRoomManager.onEnterRoomFail(code, errorMessage, targetCallback)
            }
            Unit
        }
        // Same flow as branch 2, except that the handler passed on is a RoomEnterCallback instead
        // of a RoomEntryHandler.
        3 -> {
            val targetCallback = data as RoomEnterCallback
            val code = p1 as Int
            val roomInfo = p2 as RoomInfoEntity?
            val errorMessage = p3 as String
            if (roomInfo != null && code == 200) {
                VoiceRoomManager.enterRoom(roomInfo, targetCallback)
            } else {
                VoiceRoomManager.onEnterRoomFail(code, errorMessage, targetCallback)
            }
            Unit
        }
        // Branches 4 and 5 differ only in the success toast shown before the PanelCallback runs.
        4 -> {
            val targetCallback = data as PanelCallback
            val code = p1 as Int
            val errorMessage = p3 as String
            if (code == 200) {
                ToastUtils.show(R.string.room_snatch_seat_success)
                targetCallback.invoke()
            } else if (errorMessage.isNotEmpty()) {
                ToastUtils.show(errorMessage)
            }
            Unit
        }
        5 -> {
            val targetCallback = data as PanelCallback
            val code = p1 as Int
            val errorMessage = p3 as String
            if (code == 200) {
                ToastUtils.show(R.string.room_voice_room_create_voice_room_success)
                targetCallback.invoke()
            } else if (errorMessage.isNotEmpty()) {
                ToastUtils.show(errorMessage)
            }
            Unit
        }
        // Branches 6 and 7 are identical. They ignore status and message, turn a null list into an
        // empty ArrayList, and use the same 20-entry hasMore threshold as branch 0.
        6 -> {
            val targetCallback = data as ListUpdateCallback
            val list = p2 as List<*>?
            val hasMore = (list?.size ?: 0) >= 20
            targetCallback.invoke(list ?: ArrayList<Any?>(), hasMore)
            Unit
        }
        7 -> {
            val targetCallback = data as ListUpdateCallback
            val list = p2 as List<*>?
            val hasMore = (list?.size ?: 0) >= 20
            targetCallback.invoke(list ?: ArrayList<Any?>(), hasMore)
            Unit
        }
        // Branches 8 and 9 share RewardObserver as the handler but pass different payloads: an
        // SVipMyPointEntity here and a list in branch 9. Each needs both 200 and a non-null
        // payload.
        8 -> {
            val targetCallback = data as RewardObserver
            val code = p1 as Int
            val info = p2 as SVipMyPointEntity?
            val errorMessage = p3 as String
            if (code == 200 && info != null) {
                targetCallback.invoke(info)
            } else if (errorMessage.isNotEmpty()) {
                ToastUtils.show(errorMessage)
            }
            Unit
        }
        9 -> {
            val targetCallback = data as RewardObserver
            val code = p1 as Int
            val list = p2 as List<*>?
            val errorMessage = p3 as String
            if (code == 200 && list != null) {
                targetCallback.invoke(list)
            } else if (errorMessage.isNotEmpty()) {
                ToastUtils.show(errorMessage)
            }
            Unit
        }
        // Unlike branches 8 and 9, a 200 with a null String still reaches the ActionDispatcher,
        // which then receives null.
        10 -> {
            val targetCallback = data as ActionDispatcher
            val code = p1 as Int
            val line = p2 as String?
            val errorMessage = p3 as String
            if (code == 200) {
                targetCallback.invoke(line)
            } else if (errorMessage.isNotEmpty()) {
                ToastUtils.show(errorMessage)
            }
            Unit
        }
        // Branch 11 carries no payload, so only the code and message decide the outcome.
        11 -> {
            val targetCallback = data as LambdaDispatcher
            val code = p1 as Int
            val errorMessage = p3 as String
            if (code == 200) {
                targetCallback.invoke()
            } else if (errorMessage.isNotEmpty()) {
                ToastUtils.show(errorMessage)
            }
            Unit
        }
        // Branch 12 fills a charge-progress header. The handler's binding, header, holder and
        // extra fields are cast to ProgressBar, TextView, ImageView and StrokedTextView, so any
        // other widget type fails here.
        12 -> {
            val targetCallback = data as RoomGiftOverlay
            val code = p1 as Int
            val data = p2 as SVipLevelEntity?
            val errorMsg = p3 as String
            if (code == 200 && data != null) {
                val progressBar = targetCallback.binding as ProgressBar
                val statusView = targetCallback.header as TextView
                val starView = targetCallback.holder as ImageView
                // max is set before progress because ProgressBar clamps progress to the current
                // max. For example, showing 150 of 300 needs max set to 300 first.
                progressBar.max = data.needValue
                (targetCallback.binding as ProgressBar).progress = data.currentChargeValue
                (targetCallback.extra as StrokedTextView).text =
                    "${data.currentChargeValue}/${data.needValue}"
                // The charge counts as finished only when the current value equals needValue. At
                // 300/300 it shows svip_charge_finish_icon, color_06C289 and the finished string;
                // at 150/300 it shows buy_svip_icon, color_FE1A61 and the unfinished string.
                val isFinish = data.currentChargeValue == data.needValue
                val finishIcon = if (isFinish) R.mipmap.svip_charge_finish_icon
                else R.mipmap.buy_svip_icon
                starView.setImageResource(finishIcon)
                val statusTextColor =
                    if (isFinish) R.color.color_06C289 else R.color.color_FE1A61
                statusView.setTextColor(ResourceUtils.getColor(statusTextColor))
                val statusText =
                    if (isFinish) R.string.svip_charge_finished else R.string.svip_charge_no_finish
                statusView.setText(ResourceUtils.getString(statusText, null))
                // The star's click listener is set again on every bind, so LevelStatusAction
                // always carries the isFinish value just computed.
                ViewUtils.setClickListener(starView, null, LevelStatusAction(isFinish, 1), 3)
            } else if (errorMsg.isNotEmpty()) {
                ToastUtils.show(errorMsg)
            }
            Unit
        }
        // Branch 13 renders an SVIP ranking. The entry from sd.h_2.P with index 0 fills the header
        // views; indexes 1 and 2 feed bindRankItem, and the rest goes to rankAdapter.
        13 -> {
            val targetCallback = data as SVipRankFragment
            @Suppress("UNCHECKED_CAST")
            val list = p2 as List<SVipRankEntity>?
            val fmBinding = targetCallback.binding as SVipRankFragmentBinding?
            if (fmBinding != null) {
                // baseInfo is null for a null list and whenever the cast result is null. Every
                // header view below then drops to its hidden or default state.
                val baseInfo = if (list != null) sd.h_2.P(0, list) as SVipRankEntity? else null
                val binding = targetCallback.binding as SVipRankFragmentBinding?
                if (binding != null) {
                    val charmLevelImg = binding.ivCharmLevel
                    val expLevelImg = binding.ivExpLevel
                    val regionImg = binding.ivRegion
                    val ivAvatar = binding.ivAvatar
                    val vipView = binding.svgaFrame
                    val svipNoteImg = binding.ivSvipNote
                    val svipBgImg = binding.ivSvipBg
                    val rl_medal = binding.medalView
                    val genderImg = binding.ivGender
                    // The animated frame shows only for svipLevel above 0. Levels 1 to 6 each pick
                    // their own frame, and higher levels reuse the level-1 frame. The view is
                    // hidden as INVISIBLE rather than GONE, so its layout space stays reserved.
                    if (baseInfo != null && baseInfo.svipLevel > 0) {
                        val svipFrame = when (baseInfo.svipLevel) {
                            1 -> "https://cdn.voice.example/assert/svga/svip_avatar_frame_1.svga"
                            2 -> "https://cdn.voice.example/assert/svga/svip_avatar_frame_2.svga"
                            3 -> "https://cdn.voice.example/assert/svga/svip_avatar_frame_3.svga"
                            4 -> "https://cdn.voice.example/assert/svga/svip_avatar_frame_4.svga"
                            5 -> "https://cdn.voice.example/assert/svga/svip_avatar_frame_5.svga"
                            6 -> "https://cdn.voice.example/assert/svga/svip_avatar_frame_6.svga"
                            else -> "https://cdn.voice.example/assert/svga/svip_avatar_frame_1.svga"
                        }
                        SvgaHelper.loadAnimation(vipView, svipFrame, null, null, 0)
                        vipView.visibility = View.VISIBLE
                    } else {
                        vipView.visibility = View.INVISIBLE
                    }
                    val headImg = baseInfo?.avatar
                    // An avatar needs a non-empty URL. Otherwise the default head image is set, so
                    // a picture from an earlier bind is replaced.
                    if (baseInfo != null && headImg != null && headImg.isNotEmpty()) ImageLoader.loadImageWithOptions(
                        baseInfo.avatar,
                        ivAvatar,
                        baseInfo.vipLevel
                    )
                    else ivAvatar.setImageResource(
                        R.mipmap.ic_default_headimg
                    )
                    // With a null or empty nick, the name falls back to a fixed placeholder and
                    // the VIP level passed is null. Both arguments test the same condition, so
                    // they always agree.
                    VipUtils.bindVipNameWithSvga(
                        binding.tvNick,
                        binding.flBasic,
                        if (baseInfo != null && baseInfo.nick?.isNotEmpty() == true) baseInfo.vipLevel else null,
                        R.color.color_108DF1,
                        if (baseInfo != null && baseInfo.nick?.isNotEmpty() == true) baseInfo.nick else "??????",
                        false
                    )
                    // Gender 1 shows the male icon and any other positive value shows the female
                    // icon. Zero or below hides the view with GONE.
                    if (baseInfo != null && baseInfo.gender > 0) {
                        val gender = baseInfo.gender
                        val drawable = if (gender == 1) R.mipmap.profile_male_icon
                        else R.mipmap.profile_female_icon
                        genderImg.setImageResource(drawable)
                        genderImg.visibility = View.VISIBLE
                    } else {
                        genderImg.visibility = View.GONE
                    }
                    // Region, exp level and charm level follow one pattern: load the picture and
                    // show the view only when its URL is non-empty, otherwise set the view to
                    // GONE.
                    val regionData = baseInfo?.regionPic
                    if (baseInfo != null && regionData != null && regionData.isNotEmpty()) {
                        ImageLoader.loadScaledImage(
                            baseInfo.regionPic ?: "",
                            regionImg
                        )
                        regionImg.visibility = View.VISIBLE
                    } else {
                        regionImg.visibility = View.GONE
                    }
                    val expLevelData = baseInfo?.expLevelPic
                    if (baseInfo != null && expLevelData != null && expLevelData.isNotEmpty()) {
                        ImageLoader.loadScaledImage(
                            baseInfo.expLevelPic ?: "",
                            expLevelImg
                        )
                        expLevelImg.visibility = View.VISIBLE
                    } else {
                        expLevelImg.visibility = View.GONE
                    }
                    val charmLevelData = baseInfo?.charmLevelPic
                    if (baseInfo != null && charmLevelData != null && charmLevelData.isNotEmpty()) {
                        ImageLoader.loadScaledImage(
                            baseInfo.charmLevelPic ?: "",
                            charmLevelImg
                        )
                        charmLevelImg.visibility = View.VISIBLE
                    } else {
                        charmLevelImg.visibility = View.GONE
                    }
                    // ViewHelper.setup runs on the medal view before any medal is requested, and
                    // it runs even when the view ends up hidden.
                    ViewHelper.setup(rl_medal)
                    val medals = baseInfo?.medalList
                    if (baseInfo != null && medals != null && medals.isNotEmpty()) {
                        val styledText = StyledText()
                        // Every medal bitmap is requested as a 16dp square, converted to pixels
                        // once, outside the loop.
                        val size = ResourceUtils.dp2px(16.0f)
                        medals.forEachIndexed { index, medal ->
                            val context = targetCallback.context
                            val picUrl = medal.picUrl
                            // Each medal gets its own MedalImageCallback that shares the single
                            // StyledText and receives its own index.
                            val callback = MedalImageCallback(
                                styledText,
                                index,
                                binding,
                                targetCallback,
                                baseInfo,
                                12
                            )
                            // Glide loads without transform or animation and delivers the bitmap
                            // asynchronously through submit. The result reaches the callback via
                            // an ImageLoadListener attached to the request.
                            if (context != null && picUrl != null && picUrl.isNotEmpty()) {
                                (RequestSigner.load(Glide.with(context) as GlideRequestManager, picUrl) as GlideRequestBuilder<android.graphics.Bitmap>)
                                    .dontTransform()
                                    .dontAnimate()
                                    .listener(ImageLoadListener(callback, 0))
                                    .submit(size, size)
                            } else {
                                // A missing context or an empty picUrl still invokes the callback,
                                // with null, so no index is skipped.
                                callback.invoke(null)
                            }
                        }
                        // The medal view is made visible at once, before any bitmap has finished
                        // loading.
                        rl_medal.visibility = View.VISIBLE
                    } else {
                        rl_medal.visibility = View.GONE
                    }
                    // The background image uses the same level mapping as the frame. Levels 1 to 6
                    // pick their own resource, higher levels fall back to level 1, and 0 or below
                    // hides the view.
                    if (baseInfo != null && baseInfo.svipLevel > 0) {
                        val mySVipLevel = baseInfo.svipLevel
                        val svipLevelImage = when (mySVipLevel) {
                            1 -> R.mipmap.svip_1_bg_icon
                            2 -> R.mipmap.svip_2_bg_icon
                            3 -> R.mipmap.svip_3_bg_icon
                            4 -> R.mipmap.svip_4_bg_icon
                            5 -> R.mipmap.svip_5_bg_icon
                            6 -> R.mipmap.svip_6_bg_icon
                            else -> R.mipmap.svip_1_bg_icon
                        }
                        svipBgImg.setImageResource(svipLevelImage)
                        svipBgImg.visibility = View.VISIBLE
                    } else {
                        svipBgImg.visibility = View.GONE
                    }
                    // The name note repeats the same mapping with the svip_rank_note resources.
                    if (baseInfo != null && baseInfo.svipLevel > 0) {
                        val mySVipLevel = baseInfo.svipLevel
                        val nameBg = when (mySVipLevel) {
                            1 -> R.mipmap.svip_rank_note_1
                            2 -> R.mipmap.svip_rank_note_2
                            3 -> R.mipmap.svip_rank_note_3
                            4 -> R.mipmap.svip_rank_note_4
                            5 -> R.mipmap.svip_rank_note_5
                            6 -> R.mipmap.svip_rank_note_6
                            else -> R.mipmap.svip_rank_note_1
                        }
                        svipNoteImg.setImageResource(nameBg)
                        svipNoteImg.visibility = View.VISIBLE
                    } else {
                        svipNoteImg.visibility = View.GONE
                    }
                }
                // bindRankItem runs for places 2 and 3 on every bind. It gets null when the list
                // itself is null, so those slots are cleared too.
                targetCallback.bindRankItem(
                    2,
                    fmBinding.rankSecond,
                    if (list != null) sd.h_2.P(1, list) as SVipRankEntity? else null
                )
                targetCallback.bindRankItem(
                    3,
                    fmBinding.rankThird,
                    if (list != null) sd.h_2.P(2, list) as SVipRankEntity? else null
                )
                // Everyone after the first three goes into the list
                val restList = if (list != null) sd.h_2.L(list, 3) else null
                targetCallback.rankAdapter.submitList(restList)
                if (restList != null && !restList.isEmpty()) {
                    // The ActionRunnable is posted on rvRank 500 ms after submitList, and only
                    // when entries remain after the first three.
                    fmBinding.rvRank.postDelayed(ActionRunnable(11, targetCallback), 500L)
                }
            }
            Unit
        }
        14 -> {
            // Branches 14, 16 and 18 differ only in handler type. Each ignores code and message
            // and turns a null list into an empty one.
            val targetCallback = data as EventHandlerFunction
            val list = p2 as List<*>?
            targetCallback.invoke(list ?: ArrayList<Any?>())
            Unit
        }
        15 -> {
            // A null MedalRankEntity is dropped with no feedback. Otherwise the handler receives
            // the rank with false as its second argument.
            val targetCallback = data as MedalRankResultHandler
            val rank = p2 as MedalRankEntity?
            if (rank != null) {
                targetCallback.invoke(rank, false)
            }
            Unit
        }
        16 -> {
            val targetCallback = data as ListResultHandler
            val list = p2 as List<*>?
            targetCallback.invoke(list ?: ArrayList<Any?>())
            Unit
        }
        // Unlike the other list branches, branch 17 passes a null list through unchanged. hasMore
        // still uses the 20-entry threshold.
        17 -> {
            val targetCallback = data as MedalListCallback
            val list = p2 as List<*>?
            val hasMore = (list?.size ?: 0) >= 20
            targetCallback.invoke(list, hasMore)
            Unit
        }
        18 -> {
            val targetCallback = data as RefreshResultHandler
            val list = p2 as List<*>?
            targetCallback.invoke(list ?: ArrayList<Any?>())
            Unit
        }
        else -> {
            // Default branch, used for every callback value outside 0 to 18.
            val targetCallback = data as RoomEventHandler
            val code = p1 as Int
            val msg = p3 as String
            when (code) {
                // On 200 the handler runs first. Then EventReqMyUserInfo and EventReqMyWallet are
                // posted in that order to LiveEventBus observers keyed by those classes.
                200 -> {
                    targetCallback.invoke()
                    val eventUserInfo = EventReqMyUserInfo()
                    LiveEventBus.get(EventReqMyUserInfo::class.java).post(eventUserInfo)
                    val eventWallet = EventReqMyWallet()
                    LiveEventBus.get(EventReqMyWallet::class.java).post(eventWallet)
                }
                // Code 2103 posts EventOpenTopUp(true) and shows no toast, even when a message is
                // present.
                2103 -> {
                    val eventRechargeEvent = EventOpenTopUp(true)
                    LiveEventBus.get(EventOpenTopUp::class.java).post(eventRechargeEvent)
                }
                else -> {
                    // For any other code the handler does not run, and only a non-empty message is
                    // toasted.
                    if (msg.isNotEmpty()) {
                        ToastUtils.show(msg)
                    }
                }
            }
            Unit
        }
    }
}
