/*
 * Turns observer callbacks into UI, audio, socket and playback actions, with the type given at
 * construction choosing one branch of onChanged. Most branches cast the incoming value to one
 * event class, so an instance must only observe values of the class its type expects, or the cast
 * throws. Branches that open dialogs look up the top activity: some do nothing when there is none,
 * while others assert it with !! and throw. Type 3 updates the cached fighter box state and
 * reposts it. Every type above 17 drives music playback.
 */
package app.event.dispatch

import android.net.Uri
import androidx.collection.arrayMapOf
import androidx.lifecycle.Observer
import app.action.FighterRewardDialog
import app.agora.AudioEffectTask
import app.effect.EffectPlayer
import app.binding.apply.RoomGiftOverlay
import app.regex.StringUtils
import app.report.ErrorReporter
import app.common.dialog.WebPopupDialog
import app.dialog.preview.AgencyGiftPreviewDialog
import app.dialog.preview.CustomGiftPreviewDialog
import app.executor.execute
import app.gift2.ConfigState
import app.handler.LocaleUtils
import app.taltenor.ValnoToDialog
import app.music.scan.MusicPlayer
import app.pag.FighterBoxHelper
import room.DalvoTecPreviewDialog
import app.room.background2.EventHandlerFunction
import app.room.panel.RoomFollowJoinPanel
import app.room.socket.NamedTask
import app.tasks.AudioPlayerHolder
import app.medal.IndexedSupplier
import app.session.UserSession
import app.util.ResourceUtils
import app.util4.LinearBarcodeWriter
import app.utils.CommonUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pridera.other.agora.EventVolume
import com.pridera.other.nimkit.EventYXLogUpload
import com.nw.nawa.voice.business.room.event.EventClickEmoji
import com.nw.nawa.voice.business.room.event.EventDalvoTecPreview
import com.nw.nawa.voice.business.room.event.EventRoomOpt
import com.nw.nawa.voice.business.room.fighter.event.EventReqFighterResult
import com.nw.nawa.voice.business.room.fighter.event.EventShowFighterPrize
import com.nw.nawa.voice.global.EventFighterUpdate
import com.nw.nawa.voice.global.EventJsCallPlayAgencyGift
import com.nw.nawa.voice.global.EventJsCallPlayCp
import com.nw.nawa.voice.global.EventJsCallPlayCustomGift
import com.nw.nawa.voice.global.EventJsCallPlayVehicle
import com.nw.nawa.voice.global.EventLuckyWheelCreate
import com.nw.nawa.voice.global.EventOpenLink
import com.nw.nawa.voice.global.EventShowWebDialog
import com.nw.nawa.voice.manager.socketio.entity.ReceiveEmoji

class EventDispatcher(val type: Int) : Observer<Any?> {

    /**
     * The extra argument is accepted and dropped; only type affects behaviour.
     */
    constructor(type: Int, extra: Any?) : this(type)

    override fun onChanged(t: Any?) {
        when(type) {
            0 -> {
                val event = t as EventYXLogUpload
                execute(IndexedSupplier(17, event))
            }
            1 -> {
                val event = t as EventClickEmoji
                val service = CommonUtils.getSharedInstance()
                val emojiRes = event.emojiRes
                // Value by emoji type: type 1 gives three independent digits from 0 to 9, such as
                // [7, 0, 3]; type 2 gives one number from 1 to 3; type 3 gives one number from 1
                // to 6; any other type gives [0]. The list travels with the emoji and the current
                // user in the socket task.
                val value = when (event.emojiRes.type) {
                    1 -> {
                        arrayListOf((0..9).random(), (0..9).random(), (0..9).random())
                    }
                    2 -> {
                        arrayListOf((1..3).random())
                    }
                    3 -> {
                        arrayListOf((1..6).random())
                    }
                    else -> {
                        arrayListOf(0)
                    }
                }
                val currentUser = UserSession.currentUser()
                val emoji = ReceiveEmoji(emojiRes, value, currentUser)
                execute(NamedTask(service, emoji, "EVENT_EMOJI", 1))
            }
            2 -> {
                val activity = ErrorReporter.getTopActivity()
                // Unlike the branches that use !!, this one does nothing when no activity is on
                // top.
                if (activity != null) {
                    PopupHelper.showPopupDefault(activity, ValnoToDialog(activity), 12)
                }
            }
            3 -> {
                val event = t as EventFighterUpdate
                val entity = event.entity

                // When no plan is cached, nothing is updated and no result event is posted.
                FighterBoxHelper.lastPlan?.also { plan ->
                    plan.curBoxLevel = entity.curBoxLevel
                    plan.curBoxValue = entity.curBoxValue
                    plan.curBoxMaxValue = entity.curBoxMaxValue
                    plan.boxStatus = entity.boxStatus
                    plan.boxList?.forEach {
                        val lastOpen = it.openFlag
                        // A box counts as open when its level is below the current level or the
                        // overall status is 1. With curBoxLevel 3 and boxStatus 0, level 2 is open
                        // and level 3 stays closed. refreshFlag records whether this update
                        // flipped the flag.
                        it.openFlag = if (it.boxLevel < entity.curBoxLevel) {
                            true
                        }else if(entity.boxStatus == 1) {
                            true
                        }else {
                            false
                        }
                        it.refreshFlag = lastOpen != it.openFlag
                    }
                    FighterBoxHelper.boxItemCache.forEach { (level, item) ->
                        item.curBoxValue = if(entity.curBoxValue >= item.curBoxMaxValue) item.curBoxMaxValue else entity.curBoxValue
                        val lastOpen = item.openFlag
                        item.openFlag = if (level < entity.curBoxLevel) {
                            true
                        }else if(entity.boxStatus == 1) {
                            true
                        }else {
                            false
                        }
                        // isFighterChange is true only for items whose open state flipped in this
                        // update.
                        item.isFighterChange = lastOpen != item.openFlag
                    }
                    val event2 = EventReqFighterResult(plan)
                    // The mutated plan object itself is posted, so receivers get the same instance
                    // that lastPlan holds.
                    LiveEventBus.get(EventReqFighterResult::class.java).post(event2)
                }
            }
            4 -> {
                val event = t as EventShowFighterPrize
                // Throws when no activity is on top.
                val activity = ResourceUtils.getTopActivity()!!
                PopupHelper.showPopupWithOptions(activity, FighterRewardDialog(activity, event.list))
            }
            5 -> {
                val event = t as EventDalvoTecPreview
                // The dialog opens when at least one of the two URLs is non-empty. pagPath is
                // expanded through fullUrl only for a non-null animation URL and stays null
                // otherwise.
                if (!event.picUrl.isNullOrEmpty() || !event.bgAnimationUrl.isNullOrEmpty()) {
                    val picUrl = event.picUrl
                    val bgAnimationUrl = event.bgAnimationUrl
                    val activity = ResourceUtils.getTopActivity()!!
                    PopupHelper.showPopupWithOptions(activity, DalvoTecPreviewDialog(activity).also {
                        it.imagePath = picUrl
                        it.pagPath = bgAnimationUrl?.let { url -> ErrorReporter.fullUrl(url) }
                    }, dismissOnTouchOutside = false)
                }
            }
            6 -> {
                // Types 6 and 7 run the same action and ignore the value.
                RoomGiftOverlay.showLuckyWheelJoinDialog()
            }
            7 -> {
                RoomGiftOverlay.showLuckyWheelJoinDialog()
            }
            8 -> {
                val event = t as EventLuckyWheelCreate
                // Only the user who created the wheel sees the dialog, and only while an activity
                // is on top.
                if (UserSession.isSelf(event.data.createUid)) {
                    ErrorReporter.getTopActivity()?.let { PopupHelper.showPopupWithOptions(it, app.luckywheel.LuckyWheelDialog(it).apply { gameEntity = event.data }, false, false, false, 60) }
                }
            }
            9 -> {
                val event = t as EventVolume
                val uid = event.uid
                // Reports with zero or negative volume start no effect.
                if (event.volume > 0) {
                    app.json.AppDispatchers.execute(AudioEffectTask(uid, 1))
                }
            }
            10 -> {
                val event = t as EventShowWebDialog
                if (!event.webUrl.isNullOrEmpty()) {
                    val url = event.webUrl
                    val params = event.params
                    val maxHeight = event.webHeight
                    val backgroundColorRes = event.webBgColor
                    var appLanguage = LocaleUtils.getAppLanguage()
                    // Two locales are remapped before being sent: ar-AE becomes ar-EG and pt-BR
                    // becomes pt-PT.
                    if (appLanguage == "ar-AE") {
                        appLanguage = "ar-EG"
                    }
                    if (appLanguage == "pt-BR") {
                        appLanguage = "pt-PT"
                    }
                    val args = arrayMapOf<String, Any?>("lang" to appLanguage)

                    // The separator depends on whether the URL already has a query. For a/page
                    // with language en the suffix builds to ?lang=en&; for a/page?x=1 it builds to
                    // &lang=en&.
                    var suffix = "?"
                    if (url.contains("?")) {
                        suffix = "&"
                    }
                    // 自定义参数
                    if (!params.isNullOrEmpty()) {
                        // Custom params are added after lang, so an entry named lang replaces the
                        // app language.
                        args.putAll(params)
                    }
                    // 拼接url
                    args.forEach { (key, value) ->
                        suffix += "$key=${Uri.encode("$value")}&"
                    }

                    // 显示dialog
                    val activity = ResourceUtils.getTopActivity()!!
                    PopupHelper.showPopupDefault(
                        activity,
                        WebPopupDialog(activity).also {
                            it.maxDialogHeight = maxHeight
                            // Each value is turned into a string before encoding, so a null value
                            // is sent as the text null. Every pair ends with &, and the suffix
                            // passes through StringUtils.slice before being joined to the expanded
                            // URL.
                            it.url = ErrorReporter.fullUrl(url) + StringUtils.slice(1, suffix)
                            it.backgroundColorRes = backgroundColorRes
                        }
                    , 12)
                }
            }
            11 -> {
                val event = t as EventOpenLink
                AppHelper.routeDeepLink(event.skipUrl)
            }
            12 -> {
                val event = t as EventJsCallPlayVehicle
                EffectPlayer.showSvgaAndMp4(
                    4,
                    event.svgaUrl,
                    event.mp4Url
                )
            }
            13 -> {
                val event = t as EventJsCallPlayCustomGift
                val customLevel = event.customLevel
                val customAvatar = event.customAvatar
                val customNick = event.customNick
                val mp4Url = event.mp4Url
                val activity = ResourceUtils.getTopActivity()!!
                PopupHelper.showPopupWithOptions(activity, CustomGiftPreviewDialog(activity)
                    .also {
                        it.retryCount = customLevel
                        it.backgroundUrl = customAvatar
                        it.iconUrl = customNick
                        // A missing mp4 URL gives the dialog an empty string rather than null.
                        it.mediaUrl = if (mp4Url != null) ErrorReporter.fullUrl(mp4Url) else ""
                    }, dismissOnTouchOutside = false)
            }
            14 -> {
                val event = t as EventJsCallPlayAgencyGift
                val agencyLevel = event.agencyLevel
                val laborUnionId = event.laborUnionId
                val laborName = event.laborName
                val mp4Url = event.mp4Url
                val activity = ResourceUtils.getTopActivity()!!
                PopupHelper.showPopupWithOptions(activity, AgencyGiftPreviewDialog(activity)
                    .also {
                        it.tier = agencyLevel
                        it.count = laborUnionId
                        // A null labor name becomes an empty label, and a missing mp4 URL an empty
                        // media URL.
                        it.label = laborName.orEmpty()
                        it.mediaUrl = if (mp4Url != null) ErrorReporter.fullUrl(mp4Url) else ""
                    }, dismissOnTouchOutside = false)
            }
            15 -> {
                val event = t as EventJsCallPlayCp
                LinearBarcodeWriter.showMp4Preview(event.mp4Url, event.leftAvatar, event.rightAvatar, event.leftNick, event.rightNick)
            }
            16 -> {
                val event = t as EventRoomOpt
                RoomFollowJoinPanel.showMemberSelect(event.targetUid, event.targetRoleType)
            }
            17 -> {
                // This branch ignores the value and only registers a handler with the config
                // state.
                ConfigState.instance.register(EventHandlerFunction(28))
            }
            else -> {
                val playlist = MusicPlayer.playlist
                // Playback changes only when the playlist has tracks.
                if (playlist.isNotEmpty()) {
                    // Mode 0 moves to the next track. Mode 1 plays the current track again, or the
                    // first track when none is set. Any other mode picks a random track, which may
                    // be the current one.
                    when (MusicPlayer.playMode) {
                        0 -> {
                            MusicPlayer.playNext()
                        }
                        1 -> {
                            MusicPlayer.play(MusicPlayer.currentMusic.value?:playlist.first())
                        }
                        else -> {
                            MusicPlayer.play(playlist.random())
                        }
                    }
                }
            }
        }
    }
}
