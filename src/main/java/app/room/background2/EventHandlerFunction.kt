/*
 * Implements a one-argument callback whose behavior is chosen by caseId. Some cases cast the
 * argument and post it on the app event bus, and some update shared room, region, music or
 * link-mic state. Others test an entity field and return a Boolean, String or Int, and the rest
 * show toasts, web dialogs or medal dialogs. The secondary constructors only fix the case number
 * and ignore their argument. Cases that do not return early reach the common return of
 * UnitValue.instance, and casts to plain entity types throw ClassCastException on a wrong type.
 */
package app.room.background2

import app.util.pair.Tuple2
import app.util.pair.UnitValue
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.business.apprank.event.EventRegionIdChange
import com.nw.nawa.voice.business.apprank.event.EventRewardRegionChange
import com.nw.nawa.voice.business.family.entity.FamilyMemberEntity
import com.nw.nawa.voice.business.gift.entity.GiftEntity
import com.nw.nawa.voice.business.main.entity.CommonBannerEntity
import com.nw.nawa.voice.business.medal.entity.NewMedalGetEntity
import com.nw.nawa.voice.business.profile.entity.UserInfoEntity
import com.nw.nawa.voice.business.room.entity.OptionEntity
import com.nw.nawa.voice.business.room.event.EventRoomUpdateGameList
import com.nw.nawa.voice.business.room.event.EventRoomUpdateWheelStatus
import com.nw.nawa.voice.business.room.lucky_wheel.entity.LuckyWheelEntity
import com.nw.nawa.voice.business.room.room_setting.entity.MusicManagerEntity
import com.nw.nawa.voice.business.room.room_setting.entity.RoomBackgroundEntity
import com.nw.nawa.voice.global.EventLoginOut
import com.nw.nawa.voice.global.EventOpenUserProfile
import com.nw.nawa.voice.global.EventShowWebDialog
import common.ScreenHelper
import util.ToastHelper
import kotlin.coroutines.CoroutineContext
import functions.SingleArgFunction
import kotlinx.coroutines.Job
import linkmic.LinkMicSwitch
import medal.MedalGetDialog
import medal.MedalListDialog
import app.collection.MapUtils
import app.event.dispatch.PopupHelper
import random.RandomSource
import region.RegionState
import roommode.RoomModeSwitch
import app.room.callback.VoiceRoomManager
import roomstate.RoomState
import app.music.scan.MusicPlayer
import web.WebPaths
import seat.SeatView
import app.util.ResourceUtils
import app.room.callback.RoomStateManager

/**
 * caseId values without a branch, including 29, fall into the else branch, which treats the
 * argument as a list of new medals.
 */
class EventHandlerFunction(
    val caseId: Int,
) : SingleArgFunction {

    /**
     * Ignores the LinkMicSwitch it receives and always selects case 3, which writes to
     * LinkMicSwitch statically.
     */
    constructor(micSwitch: LinkMicSwitch) : this(3)

    /** Case 30: the leave dialog of the room level tab answered (true: confirm); asks once more before leaving. */
    constructor(adapter: app.room.level.RoomLevelTabAdapter) : this(30)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (caseId) {
            0 -> {
                LiveEventBus
                    .get(EventRoomUpdateGameList::class.java)
                    .post(EventRoomUpdateGameList(p1 as List<Nothing>))
            }

            1 -> { // updateWheelStatus
                p1 as LuckyWheelEntity
                LiveEventBus
                    .get(EventRoomUpdateWheelStatus::class.java)
                    .post(EventRoomUpdateWheelStatus(p1))
            }

            2 -> {
                p1 as GiftEntity
                // Returns true when the purse count is 0 or below: 0 gives true and 1 gives false.
                return p1.userGiftPurseNum < 1
            }

            3 -> {
                LinkMicSwitch.setEnabled(p1 as Boolean?)
            }

            // 65536 起的随机整数
            4 -> return RandomSource.shared.nextInt(2147418112) + 65536

            5 -> {
                return p1 == null
            }

            6 -> {
                // When roomInfo is null the comparison uses 0, so a background with id 0 then
                // counts as the current one.
                return (p1 as RoomBackgroundEntity).id == (RoomState.roomInfo?.bgId ?: 0)
            }

            7 -> {
                return (p1 as RoomBackgroundEntity).isSelect
            }

            8 -> {
                // Returns the element only if it is a Job and null otherwise; a null element also
                // gives null.
                val element = p1 as CoroutineContext.Element?
                return element as? Job
            }

            // The region id is stored before the change event is posted, so observers reading
            // RegionState see the new value.
            9 -> {
                RegionState.rewardRegionId = p1 as Int?
                LiveEventBus
                    .get(EventRewardRegionChange::class.java)
                    .post(EventRewardRegionChange())
            }

            10 -> {
                RegionState.regionId = p1 as Int?
                LiveEventBus
                    .get(EventRegionIdChange::class.java)
                    .post(EventRegionIdChange())
            }

            11 -> {
                p1 as MusicManagerEntity
            }

            12 -> { // openUserProfile
                LiveEventBus
                    .get(EventOpenUserProfile::class.java)
                    .post(EventOpenUserProfile(p1 as Int))
            }

            13 -> {
                // The Int is only cast, and the toast shows a fixed string resource whatever its
                // value.
                p1 as Int
                ToastHelper.show(2131952816)
            }

            14 -> {
                return (p1 as FamilyMemberEntity).uid.toString()
            }

            15 -> {
                // Posts the logout event only for true; false does nothing.
                if (p1 as Boolean) {
                    LiveEventBus
                        .get(EventLoginOut::class.java)
                        .post(EventLoginOut())
                }
            }

            16 -> {
                // The list is only cast. The dialog always opens the default web page with no
                // parameters.
                p1 as List<*>?
                LiveEventBus
                    .get(EventShowWebDialog::class.java)
                    .post(EventShowWebDialog(WebPaths.defaultPage, null, ScreenHelper.dialogHeight(),
                        2131100081))
            }

            17 -> {
                return (p1 as SeatView).index
            }

            18 -> { // shareRoom
                // Opens the room share page with the room owner's uid as the roomUid parameter;
                // the list argument is not used.
                p1 as List<*>?
                LiveEventBus
                    .get(EventShowWebDialog::class.java)
                    .post(EventShowWebDialog("#/roomShare",
                        MapUtils.paramsOf(Tuple2("roomUid", RoomStateManager.getRoomOwnerUid())),
                        ScreenHelper.dialogHeight(),
                        2131100081,
                    ))
            }

            19 -> {
                p1 as Boolean
            }

            20 -> {
                // Cases 20 to 24 test which payload a banner carries. Case 21 matches either gift
                // banner data or an unlock gift.
                return (p1 as CommonBannerEntity).luckyWheelEntity != null
            }

            21 -> {
                p1 as CommonBannerEntity
                return p1.giftBannerData != null || p1.unLockGift != null
            }

            22 -> {
                return (p1 as CommonBannerEntity).expandBeanData != null
            }

            23 -> {
                return (p1 as CommonBannerEntity).valnoToInfo != null
            }

            24 -> {
                return (p1 as CommonBannerEntity).eggData != null
            }

            25 -> {
                val option = p1 as OptionEntity
                // Reports the room owner with the chosen option id, then shows a fixed toast.
                VoiceRoomManager.reportUser(option.optionId, 2, RoomStateManager.getRoomOwnerUid())
                ToastHelper.show(2131952654)
            }

            26 -> {
                return (p1 as UserInfoEntity).uid.toString()
            }

            27 -> {
                val items = RoomModeSwitch.items
                // Only 1 enables the switch; 0, any other number and null disable it.
                RoomModeSwitch.enabled = p1 as Int? == 1
                // The switch is refreshed only after joining a room that is not locked. Otherwise
                // only the flag changes.
                if (RoomState.joined && !RoomState.isLocked()) {
                    RoomModeSwitch.refresh(true, false)
                }
            }

            28 -> {
                p1 as List<Nothing>?
                MusicPlayer.playlist.apply {
                    // The playlist is cleared first in every case, so a null argument leaves it
                    // empty.
                    clear()
                    p1?.let { it ->
                        addAll(it)
                        if (isNotEmpty()) {
                            // Sets the first track as current only when none is set. An existing
                            // current track is kept even if the new list lacks it.
                            if (MusicPlayer.currentMusic.value == null) {
                                MusicPlayer.currentMusic.value = this[0]
                            }
                        }
                    }
                }
            }

            30 -> app.room.level.RoomLevelTabAdapter.showConfirmDialog(p1 as Boolean)

            else -> {
                p1 as List<NewMedalGetEntity>
                // An empty list shows nothing. One medal opens the single-medal dialog, and two or
                // more open the list dialog, both on the top activity, which must not be null.
                if (p1.isNotEmpty()) {
                    if (p1.size == 1) {
                        val dialogType = MedalGetDialog.dialogType
                        val medal = p1[0]
                        val activity = ResourceUtils.getTopActivity()!!
                        val dialog = MedalGetDialog(activity)
                        dialog.medal = medal
                        PopupHelper.showPopupWithOptions(activity, dialog, false, false, false, 52)
                    } else {
                        val dialogType = MedalListDialog.dialogType
                        val activity = ResourceUtils.getTopActivity()!!
                        val dialog = MedalListDialog(activity)
                        dialog.medals = p1
                        PopupHelper.showPopupWithOptions(activity, dialog, false, false, false, 52)
                    }
                }
            }
        }
        return UnitValue.instance
    }
}
