/*
 * RoomEventTask turns one socket message, given as a numeric kind and an untyped payload, into
 * changes on the local room. When it runs as a Callback, it casts the payload to the type that
 * kind expects and acts on it. Seat, role and room-info kinds change shared state in
 * RoomStateManager, such as the members list indexed by seat position, roomInfo and the loaded
 * mute flag. They then re-apply audio through AgoraManager and refresh the room view model. Most
 * other kinds filter by room or user and re-post the payload as a typed LiveEventBus event for
 * listening screens.
 */
package app.room.socket

import android.util.Log

import app.util.LogUtils
import app.util.ResourceUtils
import app.util.ToastUtils

import app.agora.AgoraManager
import callback.Callback
import app.config.ConfigHolder
import app.pag.FighterBoxHelper
import app.animation.GiftManager
import app.animation.QueuedDialogLauncher
import dialog.mic.ApplyUpMicListDialog
import prefs.PreferenceStore
import app.room.callback.RoomEventHandler
import app.room.callback.RoomStateManager
import app.room.callback.VoiceRoomManager
import seat.ui.SeatUIEntity
import app.room.ui.SelectionPanel
import app.session.UserSession
import app.util.pair.UnitValue

import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.business.room.entity.RoomChatItemUIEntity
import com.nw.nawa.voice.business.room.entity.RoomGameRewardEntity
import com.nw.nawa.voice.business.room.entity.RoomInfoEntity
import com.nw.nawa.voice.business.room.event.EventChangeNotApply
import com.nw.nawa.voice.business.room.event.EventLeaveRoom
import com.nw.nawa.voice.business.room.event.EventRoomSeatNumChange
import com.nw.nawa.voice.business.room.event.EventRoomUpOrDownMic
import com.nw.nawa.voice.business.room.event.EventRoomUpdateRoleType
import com.nw.nawa.voice.business.room.event.EventRoomUpdateRoomSeatLayoutManager
import com.nw.nawa.voice.business.room.fighter.entity.FighterOpenMsgEntity
import com.nw.nawa.voice.business.room.fighter.entity.FighterPrizeMsgEntity
import com.nw.nawa.voice.business.room.fighter.entity.FighterUpdateMsgEntity
import com.nw.nawa.voice.business.room.game.egg.entity.EggBannerEntity
import com.nw.nawa.voice.business.room.game.egg.event.EventEggBanner
import com.nw.nawa.voice.business.room.game.expand_bean.entity.BeanBannerEntity
import com.nw.nawa.voice.business.room.game.expand_bean.event.EventExpandBeanBanner
import com.nw.nawa.voice.business.room.lucky_bag.EventValnoTo
import com.nw.nawa.voice.business.room.lucky_bag.EventValnoToExp
import com.nw.nawa.voice.business.room.lucky_bag.entity.ValnoToInfo
import com.nw.nawa.voice.business.room.seat.event.EventRoomInviteUpMic
import com.nw.nawa.voice.business.room.seat.event.EventRoomUpdateCharm
import com.nw.nawa.voice.business.wallet.entity.UserWalletEntity
import com.nw.nawa.voice.global.EventFighterOpen
import com.nw.nawa.voice.global.EventFighterPrize
import com.nw.nawa.voice.global.EventFighterUpdate
import com.nw.nawa.voice.global.EventOnWalletChange
import com.nw.nawa.voice.global.EventReqMyUserInfo
import com.nw.nawa.voice.manager.socketio.EventCpAppGift
import com.nw.nawa.voice.manager.socketio.EventCpEnterAll
import com.nw.nawa.voice.manager.socketio.EventLuckyGiftPrize
import com.nw.nawa.voice.manager.socketio.EventRoomLevelUpdate
import com.nw.nawa.voice.manager.socketio.EventRoomMemberChange
import com.nw.nawa.voice.manager.socketio.EventRoomMemberLevelUpdate
import com.nw.nawa.voice.manager.socketio.EventSocketCustomGiftProgressChange
import com.nw.nawa.voice.manager.socketio.entity.CpCarEnterRoom
import com.nw.nawa.voice.manager.socketio.entity.CpGiftEntity
import com.nw.nawa.voice.manager.socketio.entity.EventGiftLevelEntity
import com.nw.nawa.voice.manager.socketio.entity.LuckGiftEntity
import com.nw.nawa.voice.manager.socketio.entity.RemoveMemberEntity
import com.nw.nawa.voice.manager.socketio.entity.RoomCharmEntity
import com.nw.nawa.voice.manager.socketio.entity.RoomDownMic
import com.nw.nawa.voice.manager.socketio.entity.RoomInviteUpMic
import com.nw.nawa.voice.manager.socketio.entity.RoomKickOutRoom
import com.nw.nawa.voice.manager.socketio.entity.RoomLevelUpdateEntity
import com.nw.nawa.voice.manager.socketio.entity.RoomMemberLevelUpdateEntity
import com.nw.nawa.voice.manager.socketio.entity.RoomMicState
import com.nw.nawa.voice.manager.socketio.entity.RoomRoleType
import com.nw.nawa.voice.manager.socketio.entity.RoomSeatChange
import com.nw.nawa.voice.manager.socketio.entity.RoomUpMic
import com.nw.nawa.voice.manager.socketio.entity.WealthLevelUpEntity
import com.nw.nawa.voice.R

/**
 * kind picks the branch in invoke, and payload must be the type that branch casts to. A mismatched
 * type, or null for any of these non-null casts, throws from invoke.
 */
class RoomEventTask(val kind: Int, val payload: Any?) : Callback {

    /**
     * Runs the branch for kind and returns UnitValue.unit. It has no error handling, so a failed
     * cast or a fault in a called manager reaches the caller of the Callback.
     */
    override fun invoke(): UnitValue? {
        val handler = RoomEventHandler.instance
        // The local copy gives each branch's `payload as X` a stable value, so the rest of that
        // branch can use payload as X without casting again.
        val payload = payload
        val unit = UnitValue.unit
        when (kind) {
            0 -> {
                payload as LuckGiftEntity

                // A lucky gift is handled when the sender and target differ. A gift to oneself
                // goes on only if GiftManager.isGiftAvailable approves it for this uid with
                // argument 20.
                if (GiftManager.isGiftAvailable(
                        payload.uid,
                        20
                    ) || payload.uid != payload.targetUid
                ) {
                    // Kind 22 goes through the same handler with isTypeLucky false and argument
                    // 27, so this flag is what tells the two apart downstream.
                    payload.isTypeLucky = true
                    handler.onLuckGift(payload)
                    // The pool gold is updated only for gifts that passed the check above.
                    // Filtered self-gifts leave it unchanged.
                    RoomEventHandler.updatePoolGold(payload)
                }
            }

            1 -> {
                payload as RoomCharmEntity
                // Charm updates for any other room are ignored.
                if (RoomStateManager.isSelfUid(payload.roomUid)) {
                    RoomStateManager.roomInfo?.sendGiftDay = payload.sendGiftDay

                    RoomEventHandler.roomVm?.run {
                        val sendGiftDay = payload.sendGiftDay
                        // The info panel binding is touched only while the view exists, which
                        // keeps a late socket message from reaching a destroyed view.
                        if (!isViewDestroyed()) {
                            infoPanel?.let {
                                it.binding.tvContribution.text = sendGiftDay.toLong().toString()
                            }
                        }
                    }
                    // Each charm entry is matched to the first seat with the same positive uid.
                    // Empty seats carry uid 0 and never match. An entry for a user not on a seat
                    // is dropped, and each matched seat gets its own EventRoomUpdateCharm.
                    payload.charmValueList?.forEach { item ->
                        RoomStateManager.members.find { it.uid > 0 && it.uid == item.uid }
                            ?.let {
                                it.charm = item.giftValue
                                LiveEventBus.get(EventRoomUpdateCharm::class.java)
                                    .post(EventRoomUpdateCharm(it))
                            }
                    }
                }
            }

            2 -> {
                payload as RoomUpMic
                // A non-negative oldPosition means the user moved from another seat. That seat is
                // cleared first, so the user does not show on two seats.
                if (payload.oldPosition >= 0) {
                    RoomEventHandler.onMicDown(payload.oldPosition)
                }
                val position = payload.position
                val seats = RoomStateManager.members
                // A target position beyond the local seat list is only logged in the else branch.
                // For example, with 8 local seats, position 9 is dropped.
                if (seats.size > position) {


                    // getOrNull also gives null for a negative position, so such a message passes
                    // the size check but changes nothing.
                    val seat = seats.getOrNull(position)
                    // Seats hidden through the custom seat list of kind 8 ignore up-mic messages.
                    if (seat != null && !seat.micHideFlag) {
                        val user = payload.micUserVo
                        // Without micUserVo the seat keeps its old data, but the events, audio
                        // role and UI refreshes below still run for it.
                        if (user != null) {
                            seat.update(
                                payload.targetUid,
                                user.appNoStr,
                                user.prettyTypeStr,
                                user.nick,
                                user.avatar,
                                user.headwearUrl,
                                user.headwearVggUrl,
                                user.soundWaveUrl,
                                user.vipInfo,
                                user.roleType,
                                payload.charmValue,
                                user.svipLevel,
                                user.gender,
                                user.regionInfoVO
                            )

                            // Logging is skipped for uid 0, which marks an empty seat.
                            if (payload.targetUid > 0) {
                                LogUtils.i(
                                    Log.INFO, "RoomVM",
                                    ("有人上麦：uid=" + payload.targetUid)
                                            + (",roleType=" + user.roleType)
                                            + (",headwearUrl=" + user.headwearUrl.isNullOrEmpty())
                                            + (",headwearVggUrl=" + user.headwearVggUrl.isNullOrEmpty())
                                            + (",soundWaveUrl=" + user.soundWaveUrl.isNullOrEmpty())
                                            + (",vipInfo=" + user.vipInfo?.vipLevel)
                                )
                            }
                        }

                        seats[position] = seat

                        LiveEventBus.get(EventRoomUpOrDownMic::class.java).post(
                            EventRoomUpOrDownMic(
                                seat,
                                payload.relationData
                            )
                        )

                        // The first argument tells the audio layer whether the local user holds
                        // this seat. Kind 8 calls the same method with true as the second argument
                        // when the local user's seat is removed.
                        AgoraManager.applyClientRole(
                            UserSession.isSelf(seat.uid),
                            false
                        )

                        // The up-mic request is fulfilled, so in locked mic mode the apply flag is
                        // cleared and the banner hidden. loaded (the mic mute flag) is set to true here
                        // on auto-mute and reset on leaveRoom. That value then feeds setLocalAudioMuted.
                        if (UserSession.isSelf(payload.targetUid)) {
                            if (RoomStateManager.isMicModeLocked()) {
                                if (payload.hasAutoMuteMic == 1){
                                    // The auto-mute flag is only honoured when the room is in
                                    // locked mic mode.
                                    RoomStateManager.loaded = true
                                }

                                RoomStateManager.setApplyMicFlag(false)
                                // 隐藏横幅
                                RoomEventHandler.roomVm?.refreshFloatEntry()
                            }

                            // This runs after loaded may have been set above, so an auto-mute on
                            // this message takes effect right away.
                            AgoraManager.setLocalAudioMuted(
                                RoomStateManager.loaded,
                               RoomStateManager.isSelfAdmin()
                            )
                        } else {
                            // Another user's stream is muted or unmuted to follow
                            // RoomStateManager.chatVisible.
                            AgoraManager.rtcEngine?.muteRemoteAudioStream(
                                payload.targetUid,
                                RoomStateManager.chatVisible
                            )
                        }
                        // 设置用户tab选择

                        RoomEventHandler.roomVm?.run {
                            if (!isViewDestroyed()) {
                                // The new seat holder's uid is selected in the bottom bar while
                                // the view is alive.
                                bottomBar?.setSeatSelected(payload.targetUid)
                            }
                        }

                        // The open queued dialog is reset only when no member is currently
                        // selected, since its selection may point at the seat that just changed.
                        if (QueuedDialogLauncher.currentDialog?.isShowing() == true && RoomStateManager.selectedMember == null) {
                            val dialog =
                                QueuedDialogLauncher.currentDialog
                            // currentDialog is read again and isShowing checked again before
                            // selectEntry is called.
                            dialog?.run {
                                if (isShowing()) {
                                    // 切换麦位 需要调用 清空选择逻辑
                                    levelBinder?.run {
                                        selectEntry()
                                    }
                                }
                            }
                        }

                        // Reported as going up on mic after the seat data and audio are updated.
                        RoomEventHandler.roomVm?.onMicChanged(payload.targetUid, true)


                        // If the float entry currently holds the up-mic applicant dialog, its
                        // online count is refreshed to match the new seat.
                        RoomEventHandler.roomVm?.floatEntry?.run {
                            (flag as ApplyUpMicListDialog?)?.refreshOnlineCount()
                        }
                    }
                } else {
                    // The local seat count and the requested position are both logged, so a
                    // mismatch with the server's seat count can be seen.
                    LogUtils.d(
                        "RoomVM",
                        ("上麦，通知大于麦位数量了 本地麦位数：" + seats.size)
                                + (" 要上麦位置：" + position)
                    )
                }
            }

            3 -> {
                // The raw payload is logged before the cast, so a message with the wrong type is
                // still recorded.
                LogUtils.i(Log.INFO, "RoomVM", "有人下麦：" + payload)
                payload as RoomDownMic
                // Listeners hear about the mic change before onMicDown clears the seat at
                // payload.position.
                RoomEventHandler.roomVm?.onMicChanged(payload.targetUid, false)
                RoomEventHandler.onMicDown(payload.position)

                // The toast shows only when someone else took the local user off the mic. Leaving
                // by choice gives no message.
                if (payload.operateUid != payload.targetUid) {
                    if (UserSession.isSelf(payload.targetUid)) {
                        ToastUtils.show(R.string.room_mic_closed_by_admin)
                    }
                }

                // 房间开启了禁麦，下麦之后取消申请上麦标记
                if (UserSession.isSelf(payload.targetUid) &&
                    RoomStateManager.isMicModeLocked()
                ) {
                    // Outside locked mic mode the apply flag is left as it is.
                    RoomStateManager.setApplyMicFlag(false)
                    // 隐藏横幅
                    RoomEventHandler.roomVm?.refreshFloatEntry()
                }

                // Refreshes the applicant count if the float entry holds the up-mic list dialog.
                RoomEventHandler.roomVm?.run {
                    floatEntry?.run {
                        (flag as ApplyUpMicListDialog?)?.refreshOnlineCount()
                    }
                }
            }

            4 -> {
                LogUtils.i(Log.INFO, "RoomVM", "kickOutRoom=" + payload)
                payload as RoomKickOutRoom
                // Only the kicked user reacts. The EventLeaveRoom listener does the leaving, with
                // the localized kick message.
                if (UserSession.isSelf(payload.targetUid)) {
                    LiveEventBus.get(EventLeaveRoom::class.java).post(
                        EventLeaveRoom(
                            2,
                            ResourceUtils.getString(R.string.room_kicked_out, null)
                        )
                    )
                }
            }

            5 -> {
                payload as RoomMicState
                // A position with no seat is ignored.
                RoomStateManager.findMemberByPosition(payload.position)?.also { seatUI ->
                    seatUI.micState = payload.micState
                    seatUI.posState = payload.posState
                    // The local mute is re-applied on any seat's state change, but only while the
                    // local user is on a seat. It uses the stored loaded flag and the admin check.
                    if (RoomStateManager.isSelfInMembers()) {
                        AgoraManager.setLocalAudioMuted(
                            RoomStateManager.loaded,
                            RoomStateManager.isSelfAdmin()
                        )
                    }
                    // Posted without relation data, unlike the up-mic branch.
                    LiveEventBus.get(EventRoomUpOrDownMic::class.java)
                        .post(EventRoomUpOrDownMic(seatUI))
                }
            }

            6 -> {
                payload as RoomRoleType
                val targetUid = payload.targetUid
                if (UserSession.isSelf(targetUid)) {
                    ToastUtils.show(
                        when (payload.roleType) {
                            2 -> ResourceUtils.getString(R.string.room_role_set_super_manager, null)
                            4 -> ResourceUtils.getString(R.string.room_role_set_normal_manager, null)
                            else -> ResourceUtils.getString(R.string.room_role_removed, null)
                        }// 更新房管权限
                    )

                    // Only the local user's roomInfo role is changed. Other users' roles go only
                    // to their seat entry below.
                    RoomStateManager.roomInfo?.roleType = payload.roleType
                }
                // The seat entry is updated for any target, if that uid holds a seat.
                RoomStateManager.findMemberByUid(targetUid)?.run {
                    roleType = payload.roleType
                }

                // Posted for every role change, not only the local user's.
                LiveEventBus.get(EventRoomUpdateRoleType::class.java)
                    .post(EventRoomUpdateRoleType(payload.roleType, targetUid))
            }
            7 -> {
                payload as RoomInviteUpMic
                LiveEventBus.get(EventRoomInviteUpMic::class.java)
                    .post(EventRoomInviteUpMic(payload))
            }
            8 -> {
                payload as RoomSeatChange
                // Seat-count changes for any other room are ignored.
                if (RoomStateManager.isSelfUid(payload.roomUid)) {
                    LogUtils.i(
                        Log.INFO,
                        "RoomVM",
                        "updateMicNum=" + payload
                    )
                    LogUtils.i(
                        Log.INFO,
                        "RoomVM",
                        "删除麦位列表：" + payload.removeMicList
                    )

                    val micNum = payload.micNum
                    val themeId = payload.themeId
                    // The layout event is posted before the members list is resized below, so
                    // listeners get the new count and theme first.
                    LiveEventBus.get(EventRoomUpdateRoomSeatLayoutManager::class.java)
                        .post(
                            EventRoomUpdateRoomSeatLayoutManager(
                                micNum,
                                themeId
                            )
                        )


                    val size = RoomStateManager.members.size
                    // Shrinking keeps positions 0 through micNum-1. For example, 10 seats and
                    // micNum 8 remove the seats at positions 9 and 8.
                    if (size > micNum) {

                        // Only the local user's entry in removeMicList gets special handling.
                        // Other removed users are dropped with their seats and do not go through
                        // onMicDown.
                        val removeList = payload.removeMicList
                        // 麦位变少处理 删除的麦位若有自己，弹窗提示
                        removeList?.find { item ->
                            UserSession.isSelf(item.micUid)
                        }?.let {
                            // 此时进行下麦
                            ToastUtils.show(1, ResourceUtils.getString(R.string.room_moved_off_seat, null))

                            // isSelf is true here by construction, so the audio layer is told the
                            // local user held the seat. The second argument is true, unlike the
                            // up-mic branch.
                            AgoraManager.applyClientRole(
                                UserSession.isSelf(it.micUid),
                                true
                            )

                            if (QueuedDialogLauncher.currentDialog?.isShowing() == true && RoomStateManager.selectedMember == null) {
                                val dialog =
                                    QueuedDialogLauncher.currentDialog

                                dialog?.run {
                                    if (isShowing()) {
                                        // 切换麦位 需要调用 清空选择逻辑
                                        levelBinder?.run {
                                            selectEntry()
                                        }
                                    }
                                }
                            }

                            // Reported as leaving the mic, after the role change and dialog reset.
                            RoomEventHandler.roomVm?.onMicChanged(it.micUid, false)
                        }

                        // 开始删除Seat 删除麦位
                        for (i in RoomStateManager.members.size - 1 downTo micNum) {
                            // Removing from the end keeps the earlier indices valid while the loop
                            // runs.
                            RoomStateManager.members.removeAt(i)
                        }

                        // 重新定义大小麦
                        RoomStateManager. members
                            .forEach {
                                // Seat size type depends on position, total seat count and theme.
                                // Every remaining seat is recomputed with the new size.
                                it.micSizeType = VoiceRoomManager.computeMicStatus(
                                    it.position,
                                    RoomStateManager.members.size,
                                    payload.themeId
                                )
                            }
                    } else if (size < micNum) {
                        // 增加麦位

                        // 生成麦位数据
                        val seats: MutableList<SeatUIEntity> = ArrayList()
                        // For example, 8 seats and micNum 10 give differenceCount 2 and new empty
                        // seats at positions 8 and 9. Equal counts skip both branches.
                        val differenceCount = micNum - size
                        for (i in 0 until differenceCount) {
                            val position: Int = size + i
                            // New seats start with uid 0, which other branches treat as empty.
                            val newSeat = SeatUIEntity(
                                0,
                                position = position
                            )

                            seats.add(newSeat)
                        }
                        // Appended after the existing seats, so list index still equals position.
                        RoomStateManager.members.addAll(seats)

                        // 刷新大小麦
                        RoomStateManager.members
                            .forEach {
                                // Existing seats are recomputed too, because the total count
                                // changed.
                                it.micSizeType = VoiceRoomManager.computeMicStatus(
                                    it.position,
                                    RoomStateManager.members.size,
                                    payload.themeId
                                )
                            }
                    }

                    val hideMicList = payload.hideMicList
                    // 隐藏麦位

                    if (payload.customMicNum == 1 && !hideMicList.isNullOrEmpty()) {
                        // A seat that was hidden has its state cleared before its flag is worked
                        // out again. A seat that becomes visible therefore starts with cleared
                        // state.
                        RoomStateManager.members
                            .forEach { seat ->
                                if (seat.micHideFlag) {
                                    // 先下麦
                                    seat.posState = 0
                                    seat.micState = 0
                                }
                                seat.micHideFlag =
                                    hideMicList.contains(seat.position) // 自定义麦位
                                // An occupied hidden seat is cleared through onMicDown. This
                                // includes a seat that was already hidden before this message.
                                if (seat.micHideFlag && seat.uid > 0) {
                                    RoomEventHandler.onMicDown(seat.position)
                                    if (UserSession.isSelf(seat.uid)) {
                                        ToastUtils.show(1, ResourceUtils.getString(R.string.room_moved_off_seat, null))

                                        // Refreshes the float entry after the local user is moved
                                        // off.
                                        RoomEventHandler.roomVm?.refreshFloatEntry()

                                    }
                                }
                            }
                    } else {
                        // A seat that was hidden has its state cleared, and then every seat is
                        // shown again.
                        RoomStateManager.members
                            .forEach { seat ->
                                if (seat.micHideFlag) {
                                    // 先下麦
                                    seat.posState = 0
                                    seat.micState = 0
                                }
                                seat.micHideFlag = false
                            }
                    }

                    // Posted last, after the seat list, size types and hide flags are all final.
                    LiveEventBus.get(EventRoomSeatNumChange::class.java)
                        .post(EventRoomSeatNumChange(payload.themeId))
                }
            }

            9 -> {
                payload as RoomInfoEntity
                RoomStateManager.roomInfo?.run {
                    // A themeId of 0 means no theme in the message and keeps the current one. The
                    // background animation only changes along with the theme.
                    if (payload.themeId != 0) {
                        themeId = payload.themeId
                        bgAnimationUrl = payload.bgAnimationUrl
                    }
                    // A null title or description keeps the stored value, but an empty one
                    // replaces it.
                    if (payload.title != null) {
                        title = payload.title
                    }
                    if (payload.roomDesc != null) {
                        roomDesc = payload.roomDesc
                    }
                    if (!payload.frontCover.isNullOrEmpty()) {
                        frontCover = payload.frontCover
                    }

                    // 背景相关，仅在有值时更新背景数据信息
                    if (!payload.defBackpic.isNullOrEmpty()) {
                        // bgId changes only together with a non-empty default background.
                        defBackpic = payload.defBackpic
                        bgId=payload.bgId
                    }
                    run {
                        // Password and lock status are always taken from the message, with no null
                        // check, unlike the fields above.
                        roomPwd = payload.roomPwd
                        lockStatus = payload.lockStatus
                    }

                    // 满屏上麦模式切换，更新申请麦位记录；
                    if (takeMic != payload.takeMic) {
                        takeMic = payload.takeMic
                        RoomStateManager.setApplyMicFlag( false)

                        RoomStateManager.roomInfo?.run {
                            totalApplyNum = 0
                        }

                        RoomEventHandler.roomVm?.refreshFloatEntry()
                        // The no-apply event is posted only when the new mode is not locked.
                        if (!RoomStateManager.isMicModeLocked()) {
                            LiveEventBus.get(EventChangeNotApply::class.java)
                                .post(EventChangeNotApply())
                        }
                    }

                    // 房间公屏
                    publicChatSwitch = payload.publicChatSwitch
                    customMicNum = payload.customMicNum//麦位开关

                    // Called once, after all fields are updated, with the changed roomInfo.
                    RoomEventHandler.roomVm?.onRoomInfoChanged(this)
                }
            }

            10 -> {
                payload as UserWalletEntity
                // Wallet messages for other users are ignored.
                if (UserSession.isSelf(payload.uid)) {
                    PreferenceStore.putObject(
                        payload,
                        "MY_WALLET"
                    )
                    // Posted after the wallet is stored under "MY_WALLET".
                    LiveEventBus.get(EventOnWalletChange::class.java)
                        .post(EventOnWalletChange())
                }
            }

            11 -> {
                payload as LuckGiftEntity

                // Same gate as kind 0, but the gift goes to EventLuckyGiftPrize listeners instead
                // of the handler's onLuckGift.
                if (GiftManager.isGiftAvailable(
                        payload.uid,
                        20
                    ) || payload.uid != payload.targetUid
                ) {

                    payload.isTypeLucky = true
                    LiveEventBus.get(EventLuckyGiftPrize::class.java)
                        .post(EventLuckyGiftPrize(payload))
                    RoomEventHandler.updatePoolGold(payload)
                }
            }

            12 -> {
                payload as FighterUpdateMsgEntity
                // Only fighter updates for this room are forwarded.
                if (RoomStateManager.isSelfUid(payload.roomUid)) {
                    LiveEventBus.get(EventFighterUpdate::class.java)
                        .post(EventFighterUpdate(payload))
                }
            }

            13 -> {
                payload as FighterOpenMsgEntity
                if (RoomStateManager.isSelfUid(payload.roomUid)) {
                    // Only this room's open messages are queued on FighterBoxHelper. The open
                    // event below is posted for any room.
                    FighterBoxHelper.openQueue.add(payload)
                }
                LiveEventBus.get(EventFighterOpen::class.java)
                    .post(EventFighterOpen(payload))
            }

            14 -> {
                payload as FighterPrizeMsgEntity
                // Forwarded with no room or user filter.
                LiveEventBus.get(EventFighterPrize::class.java)
                    .post(EventFighterPrize(payload))
            }

            15 -> {
                payload as BeanBannerEntity
                // Kinds 15 and 16 post the same event and differ only in its boolean argument,
                // false here.
                LiveEventBus.get(EventExpandBeanBanner::class.java)
                    .post(EventExpandBeanBanner(payload, false))
            }

            16 -> {
                payload as BeanBannerEntity
                // Same as kind 15 but with the boolean argument true.
                LiveEventBus.get(EventExpandBeanBanner::class.java)
                    .post(EventExpandBeanBanner(payload, true))
            }

            17 -> {
                payload as EggBannerEntity
                // Forwarded with no filter.
                LiveEventBus.get(EventEggBanner::class.java)
                    .post(EventEggBanner(payload))
            }
            18 -> {
                payload as ValnoToInfo
                // Kinds 18 and 19 are handled the same way.
                LiveEventBus.get(EventValnoTo::class.java)
                    .post(EventValnoTo(payload))
            }

            19 -> {
                payload as ValnoToInfo
                LiveEventBus.get(EventValnoTo::class.java)
                    .post(EventValnoTo(payload))
            }

            20 -> {
                payload as ValnoToInfo
                // Sent on the separate EventValnoToExp channel.
                LiveEventBus.get(EventValnoToExp::class.java)
                    .post(EventValnoToExp(payload))
            }
            21 -> {
                payload as CpCarEnterRoom
                // Forwarded with no filter.
                LiveEventBus.get(EventCpEnterAll::class.java)
                    .post(EventCpEnterAll(payload))
            }

            22 -> {
                payload as LuckGiftEntity

                // Same gate as kind 0, but with argument 27 and isTypeLucky false, and then the
                // same handler and pool update.
                if (GiftManager.isGiftAvailable(
                        payload.uid,
                        27
                    ) || payload.uid != payload.targetUid
                ) {
                    payload.isTypeLucky = false
                    handler.onLuckGift(payload)
                    RoomEventHandler.updatePoolGold(payload)
                }
            }

            23 -> {
                payload as CpGiftEntity
                // Forwarded with no filter.
                LiveEventBus.get(EventCpAppGift::class.java).post(EventCpAppGift(payload))
            }

            24 -> {
                payload as RoomGameRewardEntity
                if (RoomStateManager.isSelfUid(payload.roomUid)) {
                    // A reward line is added to public chat only for this room, only when the
                    // version is not under store review, and only when "ROOM_GAME_TIPS" is on.
                    // That preference counts as on when it was never set.
                    if (!ConfigHolder.auditVersion && PreferenceStore.getDefault()
                            .getBoolean("ROOM_GAME_TIPS", true)
                    ) {
                        // The reward is added to public chat as a RoomChatItemUIEntity, carrying
                        // the sender uid and the whole payload as gameInfo.
                        RoomEventHandler.postPublicChat(
                            handler,
                            RoomChatItemUIEntity(
                                10,
                                payload.uid,
                                gameInfo = payload
                            )
                        )
                    }
                }
            }

            25 -> {
                payload as WealthLevelUpEntity
                // A wealth level change for the local user only triggers a refresh of the user's
                // own info. Other users' changes are ignored.
                if (UserSession.isSelf(payload.uid)) {
                    LiveEventBus.get(EventReqMyUserInfo::class.java)
                        .post(EventReqMyUserInfo())
                }
            }

            26 -> {
                payload as RemoveMemberEntity
                // Member removals from other rooms are ignored.
                if (RoomStateManager.isSelfUid(payload.roomUid)) {

                    if (UserSession.isSelf(payload.uid)) {
                        // When the local user is removed, the membership level is cleared and
                        // joinRoomMemberFlag is reset, so the room no longer treats them as a
                        // member.
                        RoomStateManager.roomInfo?.run {
                            memberLevelInfo = null
                            joinRoomMemberFlag = false
                        }
                    }
                    // Posted for any removed member of this room.
                    LiveEventBus.get(EventRoomMemberChange::class.java)
                        .post(EventRoomMemberChange(payload))
                }
            }

            27 -> {
                payload as RoomMemberLevelUpdateEntity
                if (RoomStateManager.isSelfUid(payload.roomUid)) {
                    if (UserSession.isSelf(payload.uid)) {
                        RoomStateManager.roomInfo?.run {
                            // Only the local user's level is stored. Other members' updates only
                            // reach listeners.
                            memberLevelInfo = payload.roomMemberLevelInfo
                        }
                    }
                    LiveEventBus.get(EventRoomMemberLevelUpdate::class.java)
                        .post(EventRoomMemberLevelUpdate(payload))
                }
            }

            28 -> {
                payload as RoomLevelUpdateEntity
                if (RoomStateManager.isSelfUid(payload.roomUid)) {
                    // When the message has no level info, roomInfo is left as it is, but the event
                    // below is still posted.
                    payload.roomLevelInfo?.let { levelInfo ->
                        val memberLevel = levelInfo.levelSeq
                        // A missing picture becomes an empty string, and each missing privilege
                        // counts as false.
                        val levelPic = levelInfo.levelPic ?: ""
                        val hasRoomCoverGif = levelInfo.privilege?.hasRoomCoverGif ?: false
                        val hasRoomGather = levelInfo.privilege?.hasRoomGather ?: false
                        val hasRoomCoverFrame =
                            levelInfo.privilege?.hasRoomCoverFrame ?: false

                        RoomStateManager.roomInfo?.run {
                            roomLevel = memberLevel
                            roomLevelPic = levelPic
                            this.hasRoomCoverGif = hasRoomCoverGif
                            this.hasRoomGather = hasRoomGather
                            this.hasRoomCoverFrame = hasRoomCoverFrame
                        }
                    }

                    // Posted for this room whether or not level info was present.
                    LiveEventBus.get(EventRoomLevelUpdate::class.java)
                        .post(EventRoomLevelUpdate(payload))
                }
            }

            else -> {
                // Every kind not listed above is read as a custom gift progress update, so its
                // payload must be an EventGiftLevelEntity.
                LiveEventBus.get(
                    EventSocketCustomGiftProgressChange::class.java
                )
                    .post(EventSocketCustomGiftProgressChange(payload as EventGiftLevelEntity))
            }
        }
        // The same unit value is returned for every kind, including those that were filtered out.
        return unit
    }
}
