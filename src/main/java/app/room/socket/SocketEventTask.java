/*
 * Routes one incoming socket event into the app: eventType picks a branch, the payload is cast to
 * that branch's entity type, and many branches repost it as a typed event on LiveEventBus.
 * Room-scoped branches first compare the payload's room uid with RoomStateManager, so events for
 * any other room are dropped without effect. Several branches also change shared static state,
 * such as the cached room info, RoomState.ludoStarted and the AppConfig lucky wheel fields, or add
 * chat items through RoomEventHandler. Any type outside 0 to 28 is treated as a room broadcast and
 * handed to a dispatcher task. Every path returns UnitValue.INSTANCE.
 */
package app.room.socket;

import app.common.Logger2;
import app.util.ToastUtils;

import app.animation.GiftManager;
import app.jalrinia.AppUtils;
import app.json.AppDispatchers;
import app.luckywheel.AppConfig;
import app.room.callback.RoomEventHandler;
import app.room.callback.RoomStateManager;
import roomstate.RoomState;
import app.room.event.VoiceRoomFragment;
import app.task.RoomViewBinding;
import lang.Results;
import app.util.pair.UnitValue;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.nw.nawa.voice.business.gift.level.entity.DownLevelEntityList;
import com.nw.nawa.voice.business.gift.level.entity.GiftCpFirstEntity;
import com.nw.nawa.voice.business.gift.level.entity.UpgradeLevelEntity;
import com.nw.nawa.voice.business.main.entity.AnniversaryEntity;
import com.nw.nawa.voice.business.main.entity.AnniversaryResEntity;
import com.nw.nawa.voice.business.notice_chat.entity.NoticeMsgEntity;
import com.nw.nawa.voice.business.profile.entity.UserInfoEntity;
import com.nw.nawa.voice.business.room.entity.HideLevelEntity;
import com.nw.nawa.voice.business.room.entity.RoomChatItemUIEntity;
import com.nw.nawa.voice.business.room.entity.RoomInfoEntity;
import com.nw.nawa.voice.business.room.lucky_wheel.entity.LuckyWheelConfigEntity;
import com.nw.nawa.voice.business.room.lucky_wheel.entity.LuckyWheelEntity;
import com.nw.nawa.voice.business.room.lucky_wheel.entity.LuckyWheelMemberEntity;
import com.nw.nawa.voice.business.room.lucky_wheel.entity.LuckyWheelOverEntity;
import com.nw.nawa.voice.business.room.ludo.entity.EventLudoUIClose;
import com.nw.nawa.voice.business.room.ludo.entity.EventLudoUIStart;
import com.nw.nawa.voice.business.room.room_apply.event.EventRoomRemoveApply;
import com.nw.nawa.voice.business.room.room_setting.entity.ApplyUpMicEntity;
import com.nw.nawa.voice.global.EventLuckyWheelClose;
import com.nw.nawa.voice.global.EventLuckyWheelCreate;
import com.nw.nawa.voice.global.EventLuckyWheelExpire;
import com.nw.nawa.voice.global.EventLuckyWheelJoin;
import com.nw.nawa.voice.global.EventLuckyWheelOver;
import com.nw.nawa.voice.global.EventLuckyWheelRun;
import com.nw.nawa.voice.global.EventShowAnniversary;
import com.nw.nawa.voice.global.EventShowCelebrate;
import com.nw.nawa.voice.global.EventShowLuckyWheelBanner;
import com.nw.nawa.voice.manager.socketio.EventAppUpgradeBanner;
import com.nw.nawa.voice.manager.socketio.EventDownLevelChange;
import com.nw.nawa.voice.manager.socketio.EventFamilyApply;
import com.nw.nawa.voice.manager.socketio.EventFamilyApplyResult;
import com.nw.nawa.voice.manager.socketio.EventFamilyMuteChange;
import com.nw.nawa.voice.manager.socketio.EventFamilySystemMute;
import com.nw.nawa.voice.manager.socketio.EventGather;
import com.nw.nawa.voice.manager.socketio.EventLuckyGiftPrize;
import com.nw.nawa.voice.manager.socketio.EventReceiveAppGift;
import com.nw.nawa.voice.manager.socketio.EventReceiveNoticeMsg;
import com.nw.nawa.voice.manager.socketio.EventRoomUpgradeBanner;
import com.nw.nawa.voice.manager.socketio.EventSVipLevelUp;
import com.nw.nawa.voice.manager.socketio.EventUpdateCpExp;
import com.nw.nawa.voice.manager.socketio.EventUpgradeGiftChange;
import com.nw.nawa.voice.manager.socketio.EventVipLevelUp;
import com.nw.nawa.voice.manager.socketio.entity.BroadcastEntity;
import com.nw.nawa.voice.manager.socketio.entity.FamilySocketInfo;
import com.nw.nawa.voice.manager.socketio.entity.GatherMemberEntity;
import com.nw.nawa.voice.manager.socketio.entity.HandleApplyMicEntity;
import com.nw.nawa.voice.manager.socketio.entity.LuckGiftEntity;
import com.nw.nawa.voice.manager.socketio.entity.LudoSocketEntity;
import com.nw.nawa.voice.manager.socketio.entity.ReceiveGiftEntity;
import com.nw.nawa.voice.manager.socketio.entity.SVipLevelUpEntity;
import com.nw.nawa.voice.manager.socketio.entity.VipLevelUpEntity;

import dialog.mic.ApplyUpMicListDialog;

import app.config.ConfigHolder;
import app.pag.AnniversaryTemplateLoader;

import app.report.ErrorReporter;

import callback.Callback;

import host.HostActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.adapter.BaseBindingAdapter;
import app.session.UserSession;

/**
 * Handles one socket event, chosen by eventType, for the payload it carries.
 */
public final class SocketEventTask implements Callback {
    /**
     * Selects the branch in invoke: values 0 through 28 each have their own case, and any other
     * value, including a negative one, falls to the broadcast default.
     */
    public final int eventType;
    /**
     * Cast in invoke to whatever entity type the chosen branch expects; a payload of the wrong
     * type throws ClassCastException out of invoke, because no cast is inside a try.
     */
    public final Object payload;

    public SocketEventTask(int eventType, Object payload) {
        this.eventType = eventType;
        this.payload = payload;
    }

    /**
     * Runs the branch for eventType and always returns UnitValue.INSTANCE. Its only results are
     * side effects: bus posts, chat items, dispatched tasks and changes to static room and wheel
     * state.
     */
    @Override
    public final Object invoke() {
        Object broadcastResult;
        int type = this.eventType;
        // Singleton passed to the static postPublicChat helper and used by the gift branches for
        // onGiftReceived.
        RoomEventHandler roomEventHandler = RoomEventHandler.instance;
        Object data = this.payload;
        UnitValue unit = UnitValue.INSTANCE;
        switch (type) {
            // Mic-apply change. It is acted on only in the current room and only while
            // RoomStateManager reports mic mode locked; in any other state the whole event is
            // ignored.
            case 0: {
                HandleApplyMicEntity handleApplyMicEntity = (HandleApplyMicEntity) data;
                if (RoomStateManager.isCurrentRoom(handleApplyMicEntity.getRoomUid()) && RoomStateManager.isMicModeLocked()) {
                    // Read once, so every operType branch below uses the same manager status for
                    // this event.
                    boolean isManager = RoomStateManager.isSelfManager();
                    // The server's total replaces the cached count instead of adjusting it, so a
                    // lost earlier event cannot leave the stored count wrong. The float entry is
                    // then refreshed to show it, whatever the operType turns out to be.
                    int totalApplyNum = handleApplyMicEntity.getTotalApplyNum();
                    RoomInfoEntity roomInfoEntity = RoomStateManager.roomInfo;
                    if (roomInfoEntity != null) {
                        roomInfoEntity.setTotalApplyNum(totalApplyNum);
                    }
                    VoiceRoomFragment voiceRoomFragment = RoomEventHandler.roomVm;
                    if (voiceRoomFragment != null) {
                        RoomViewBinding binding = voiceRoomFragment.floatEntry;
                        if (binding != null) {
                            binding.updateApplyCount();
                        }
                    }
                    String operType = handleApplyMicEntity.getOperType();
                    if (operType != null) {
                        // The hash picks a candidate branch and equals then confirms the exact
                        // string, so a colliding or unknown operType, like a null one, changes
                        // nothing beyond the count update above.
                        switch (operType.hashCode()) {
                            case -1367724422:
                                // Cancel: only managers drop the applicant from their list.
                                // Nothing else changes for the applicant here.
                                if (operType.equals("cancel") && isManager) {
                                    LiveEventBus.get(EventRoomRemoveApply.class).post(new EventRoomRemoveApply(handleApplyMicEntity.getApplyUid()));
                                    break;
                                }
                                break;
                            case -934813676:
                                // Refuse. The two checks are independent, so a manager who is also
                                // the refused applicant gets both the personal reset and the list
                                // removal.
                                if (operType.equals("refuse")) {
                                    int applyUid = handleApplyMicEntity.getApplyUid();
                                    UserInfoEntity userInfoEntity = UserSession.currentUser;
                                    // Only the refused user clears their own apply flag, refreshes
                                    // the float entry and sees the toast.
                                    if (UserSession.isSelf(applyUid)) {
                                        RoomStateManager.setApplyMicFlag(false);
                                        VoiceRoomFragment voiceRoomFragment2 = RoomEventHandler.roomVm;
                                        if (voiceRoomFragment2 != null) {
                                            voiceRoomFragment2.refreshFloatEntry();
                                        }
                                        ToastUtils.show(2131953051);
                                    }
                                    if (isManager) {
                                        LiveEventBus.get(EventRoomRemoveApply.class).post(new EventRoomRemoveApply(handleApplyMicEntity.getApplyUid()));
                                    }
                                    break;
                                }
                                break;
                            case 92762796:
                                // Agree: the approved user gets a toast and a refreshed float
                                // entry.
                                if (operType.equals("agree")) {
                                    int applyUid2 = handleApplyMicEntity.getApplyUid();
                                    UserInfoEntity userInfoEntity2 = UserSession.currentUser;
                                    if (UserSession.isSelf(applyUid2)) {
                                        ToastUtils.show(2131953047);
                                        VoiceRoomFragment voiceRoomFragment3 = RoomEventHandler.roomVm;
                                        if (voiceRoomFragment3 != null) {
                                            voiceRoomFragment3.refreshFloatEntry();
                                        }
                                    }
                                    // The approval chat item (type 13) and the removal from the
                                    // apply list happen only for managers and for the approved
                                    // user; other members see neither.
                                    if (isManager || UserSession.isSelf(handleApplyMicEntity.getApplyUid())) {
                                        RoomEventHandler.postPublicChat(roomEventHandler, new RoomChatItemUIEntity(13, handleApplyMicEntity.getApplyUid(), null, null, null, null, null, null, null, null, null, null, handleApplyMicEntity, null, null));
                                        LiveEventBus.get(EventRoomRemoveApply.class).post(new EventRoomRemoveApply(handleApplyMicEntity.getApplyUid()));
                                        break;
                                    }
                                }
                                break;
                            case 93029230:
                                // Apply: a type 12 chat item goes to managers and to the applicant
                                // themself.
                                if (operType.equals("apply")) {
                                    if (!isManager) {
                                        UserInfoEntity userInfoEntity3 = UserSession.currentUser;
                                    }
                                    if (isManager || UserSession.isSelf(handleApplyMicEntity.getApplyUid())) {
                                        RoomEventHandler.postPublicChat(roomEventHandler, new RoomChatItemUIEntity(12, handleApplyMicEntity.getApplyUid(), null, null, null, null, null, null, null, null, null, null, handleApplyMicEntity, null, null));
                                    }
                                    // Managers see the new applicant at the top of an open apply list
                                    if (isManager) {
                                        VoiceRoomFragment voiceRoomFragment4 = RoomEventHandler.roomVm;
                                        if (voiceRoomFragment4 != null) {
                                            RoomViewBinding roomViewBinding = voiceRoomFragment4.floatEntry;
                                            if (roomViewBinding != null) {
                                                ApplyUpMicListDialog applyUpMicListDialog = (ApplyUpMicListDialog) roomViewBinding.getFlag();
                                                if (applyUpMicListDialog != null) {
                                                    BaseBindingAdapter baseBindingAdapter = applyUpMicListDialog.applyListAdapter;
                                                    if (applyUpMicListDialog.isShowing()) {
                                                        Object found;
                                                        // Linear search by applyUid over the dialog's
                                                        // current items. When no item matches, including on
                                                        // an empty list, found ends as null.
                                                        Iterator it = ((Iterable) baseBindingAdapter.items).iterator();
                                                        while (true) {
                                                            if (it.hasNext()) {
                                                                found = it.next();
                                                                if (((ApplyUpMicEntity) found).getApplyUid() == handleApplyMicEntity.getApplyUid()) {
                                                                    break;
                                                                }
                                                            } else {
                                                                found = null;
                                                                break;
                                                            }
                                                        }
                                                        // Inserts only when the uid is absent, so a repeated
                                                        // apply event for the same uid does not add a second
                                                        // row, and index 0 puts the newest first. Example:
                                                        // with rows for uids 5 and 9, an event for 9 changes
                                                        // nothing, while an event for 7 gives 7, 5, 9.
                                                        if (found == null) {
                                                            baseBindingAdapter.add(0, new ApplyUpMicEntity(handleApplyMicEntity.getApplyUid(), handleApplyMicEntity.getAvatar(), handleApplyMicEntity.getApplyNick(), handleApplyMicEntity.getCountryIcon(), handleApplyMicEntity.getGender(), handleApplyMicEntity.getAppNoStr(), handleApplyMicEntity.getApplyNo(), handleApplyMicEntity.getApplyTime(), handleApplyMicEntity.getVipInfo()));
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                break;
                        }
                    }
                }
                return unit;
            }
            case 1: {
                // Reposted without any room check.
                GiftCpFirstEntity giftCpFirstEntity = (GiftCpFirstEntity) data;
                LiveEventBus.get(EventUpdateCpExp.class).post(new EventUpdateCpExp(giftCpFirstEntity));
                return unit;
            }
            case 2: {
                // Level-up chat item (type 14), added only in the current room. The UserInfoEntity
                // takes uid, nick, avatar, level pictures, hide-level settings, role, medals, VIP
                // info and member level from the payload; every other field gets a fixed null,
                // zero, false, -1 or empty default.
                UpgradeLevelEntity upgradeLevelEntity = (UpgradeLevelEntity) data;
                if (RoomStateManager.isCurrentRoom(upgradeLevelEntity.getRoomUid())) {
                    int uid = upgradeLevelEntity.getUid();
                    RoomEventHandler.postPublicChat(roomEventHandler, new RoomChatItemUIEntity(14, uid, new UserInfoEntity(upgradeLevelEntity.getUid(), null, null, upgradeLevelEntity.getNick(), upgradeLevelEntity.getAvatar(), 0, null, 0, upgradeLevelEntity.getCharmLevelPic(), 0, upgradeLevelEntity.getExperLevelPic(), null, null, new HideLevelEntity(upgradeLevelEntity.getHideLevelSwitch(), upgradeLevelEntity.getExperLevelHidePic(), upgradeLevelEntity.getCharmLevelHidePic()), -1, null, null, -1, null, null, false, 0, 0, 0, 0, false, false, false, false, false, false, false, upgradeLevelEntity.getRoleType(), null, false, upgradeLevelEntity.getMedalList(), null, 0, 0, upgradeLevelEntity.getVipInfo(), 0, 0, 0, false, "", null, false, false, 0, 1, 0, null, 0, -1, null, -1, null, null, null, null, false, upgradeLevelEntity.getMemberLevel(), upgradeLevelEntity.getMemberLevelPic(), 0, 0, null, false), null, null, null, null, null, null, null, null, null, null, upgradeLevelEntity, null));
                }
                return unit;
            }
            case 3: {
                LuckGiftEntity luckGiftEntity = (LuckGiftEntity) data;
                // Dropped only when both checks fail: the GiftManager check on the sender uid
                // returns false and the sender is also the target. Example: with the check false,
                // uid 10 to target 10 is dropped, but uid 10 to target 11 is handled.
                if (GiftManager.isEnabled(luckGiftEntity.getUid(), 27) || luckGiftEntity.getUid() != luckGiftEntity.getTargetUid()) {
                    // Cleared before the post, so subscribers receive the entity with the lucky
                    // flag false; the pool gold is updated afterwards from the same entity.
                    luckGiftEntity.setTypeLucky(false);
                    LiveEventBus.get(EventLuckyGiftPrize.class).post(new EventLuckyGiftPrize(luckGiftEntity));
                    RoomEventHandler.updatePoolGold(luckGiftEntity);
                }
                return unit;
            }
            case 4: {
                LiveEventBus.get(EventUpgradeGiftChange.class).post(new EventUpgradeGiftChange((UpgradeLevelEntity) data));
                return unit;
            }
            case 5: {
                DownLevelEntityList downLevelEntityList = (DownLevelEntityList) data;
                // Posts only when there is at least one level entry; a null or empty list is
                // ignored.
                List<UpgradeLevelEntity> giftLevelInfoList = downLevelEntityList.getGiftLevelInfoList();
                if (!(giftLevelInfoList == null || giftLevelInfoList.isEmpty())) {
                    LiveEventBus.get(EventDownLevelChange.class).post(new EventDownLevelChange(downLevelEntityList.getGiftLevelInfoList()));
                }
                return unit;
            }
            case 6: {
                LiveEventBus.get(EventRoomUpgradeBanner.class).post(new EventRoomUpgradeBanner((UpgradeLevelEntity) data));
                return unit;
            }
            case 7: {
                LiveEventBus.get(EventAppUpgradeBanner.class).post(new EventAppUpgradeBanner((UpgradeLevelEntity) data));
                return unit;
            }
            case 8: {
                NoticeMsgEntity noticeMsgEntity = (NoticeMsgEntity) data;
                // Runs before the post, so subscribers get the entity after transformMap has
                // processed its i18n JSON.
                noticeMsgEntity.transformMap(noticeMsgEntity.getI18nJson());
                LiveEventBus.get(EventReceiveNoticeMsg.class).post(new EventReceiveNoticeMsg(noticeMsgEntity));
                return unit;
            }
            case 9: {
                LiveEventBus.get(EventGather.class).post(new EventGather((GatherMemberEntity) data));
                return unit;
            }
            case 10: {
                LiveEventBus.get(EventSVipLevelUp.class).post(new EventSVipLevelUp((SVipLevelUpEntity) data));
                return unit;
            }
            case 11: {
                AnniversaryEntity anniversaryEntity = (AnniversaryEntity) data;
                // A countdown of zero or less ignores the event. When the cached anniversary
                // resource matches the event's activity id, the celebration is shown with that
                // countdown. Otherwise, including when nothing is cached, only the templates are
                // refreshed on the top activity, and only if one exists; nothing is shown for this
                // event.
                if (anniversaryEntity.getCountDown() > 0) {
                    AnniversaryResEntity anniversaryResEntity = ConfigHolder.anniversaryRes;
                    if (anniversaryResEntity != null && anniversaryResEntity.getId() == anniversaryEntity.getActId()) {
                        LiveEventBus.get(EventShowCelebrate.class).post(new EventShowCelebrate(anniversaryEntity.getCountDown()));
                    } else {
                        HostActivity activity = ErrorReporter.getTopActivity();
                        if (activity != null) {
                            AnniversaryTemplateLoader.refresh(activity);
                        }
                    }
                }
                return unit;
            }
            case 12: {
                AnniversaryEntity anniversaryEntity2 = (AnniversaryEntity) data;
                // Same countdown rule as the case above, but shown without checking any cached
                // resource.
                if (anniversaryEntity2.getCountDown() > 0) {
                    LiveEventBus.get(EventShowAnniversary.class).post(new EventShowAnniversary(anniversaryEntity2.getCountDown()));
                }
                return unit;
            }
            case 13: {
                LiveEventBus.get(EventShowLuckyWheelBanner.class).post(new EventShowLuckyWheelBanner((LuckyWheelMemberEntity) data));
                return unit;
            }
            case 14: {
                // Posted app-wide and passed to onGiftReceived with false, with no room check.
                // Case 25 passes true and requires the current room.
                ReceiveGiftEntity receiveGiftEntity = (ReceiveGiftEntity) data;
                LiveEventBus.get(EventReceiveAppGift.class).post(new EventReceiveAppGift(receiveGiftEntity));
                roomEventHandler.onGiftReceived(receiveGiftEntity, false);
                return unit;
            }
            case 15: {
                LuckyWheelEntity luckyWheelEntity = (LuckyWheelEntity) data;
                if (RoomStateManager.isCurrentRoom(luckyWheelEntity.getRoomUid())) {
                    // The commission fee is stored in musicPlayCount, and the shared member list
                    // is replaced, not merged, before the create event is posted. Subscribers
                    // therefore read the new values, and a null member list leaves
                    // pendingCallbacks empty.
                    LuckyWheelConfigEntity luckyWheelConfig = AppConfig.config;
                    AppConfig.musicPlayCount = luckyWheelEntity.getCommissionFee();
                    ArrayList arrayList = AppConfig.pendingCallbacks;
                    arrayList.clear();
                    List<LuckyWheelMemberEntity> memberList = luckyWheelEntity.getMemberList();
                    if (memberList == null) {
                        memberList = new ArrayList();
                    }
                    arrayList.addAll(memberList);
                    LiveEventBus.get(EventLuckyWheelCreate.class).post(new EventLuckyWheelCreate(luckyWheelEntity));
                    // Type 15 chat item credited to the creator's uid.
                    RoomEventHandler.postPublicChat(roomEventHandler, new RoomChatItemUIEntity(15, luckyWheelEntity.getCreateUid(), null, null, null, null, null, null, null, null, null, null, null, null, luckyWheelEntity));
                }
                return unit;
            }
            case 16: {
                LuckyWheelEntity luckyWheelEntity2 = (LuckyWheelEntity) data;
                if (RoomStateManager.isCurrentRoom(luckyWheelEntity2.getRoomUid())) {
                    // Join replaces the same shared member list with the full list from the
                    // payload and then posts the join event; it adds no chat item.
                    ArrayList arrayList2 = AppConfig.pendingCallbacks;
                    arrayList2.clear();
                    List<LuckyWheelMemberEntity> memberList2 = luckyWheelEntity2.getMemberList();
                    if (memberList2 == null) {
                        memberList2 = new ArrayList();
                    }
                    arrayList2.addAll(memberList2);
                    LiveEventBus.get(EventLuckyWheelJoin.class).post(new EventLuckyWheelJoin(luckyWheelEntity2));
                }
                return unit;
            }
            case 17: {
                LuckyWheelEntity luckyWheelEntity3 = (LuckyWheelEntity) data;
                if (RoomStateManager.isCurrentRoom(luckyWheelEntity3.getRoomUid())) {
                    LiveEventBus.get(EventLuckyWheelRun.class).post(new EventLuckyWheelRun(luckyWheelEntity3));
                    // Stored only when a winner is present, so a run event without one keeps the
                    // previously stored entity. The run event itself is posted either way.
                    if (luckyWheelEntity3.getWinnerUser() != null) {
                        AppConfig.luckyWheelEntity = luckyWheelEntity3;
                    }
                }
                return unit;
            }
            case 18: {
                // Close, over and expire differ only in the event they post; each of them is
                // ignored outside the current room.
                LuckyWheelOverEntity luckyWheelOverEntity = (LuckyWheelOverEntity) data;
                if (RoomStateManager.isCurrentRoom(luckyWheelOverEntity.getRoomUid())) {
                    LiveEventBus.get(EventLuckyWheelClose.class).post(new EventLuckyWheelClose(luckyWheelOverEntity));
                }
                return unit;
            }
            case 19: {
                LuckyWheelOverEntity luckyWheelOverEntity2 = (LuckyWheelOverEntity) data;
                if (RoomStateManager.isCurrentRoom(luckyWheelOverEntity2.getRoomUid())) {
                    LiveEventBus.get(EventLuckyWheelOver.class).post(new EventLuckyWheelOver(luckyWheelOverEntity2));
                }
                return unit;
            }
            case 20: {
                LuckyWheelOverEntity luckyWheelOverEntity3 = (LuckyWheelOverEntity) data;
                if (RoomStateManager.isCurrentRoom(luckyWheelOverEntity3.getRoomUid())) {
                    LiveEventBus.get(EventLuckyWheelExpire.class).post(new EventLuckyWheelExpire(luckyWheelOverEntity3));
                }
                return unit;
            }
            case 21: {
                LiveEventBus.get(EventFamilyApply.class).post(new EventFamilyApply((FamilySocketInfo) data));
                return unit;
            }
            case 22: {
                LiveEventBus.get(EventFamilyApplyResult.class).post(new EventFamilyApplyResult((FamilySocketInfo) data));
                return unit;
            }
            case 23: {
                LiveEventBus.get(EventFamilyMuteChange.class).post(new EventFamilyMuteChange((FamilySocketInfo) data));
                return unit;
            }
            case 24: {
                LiveEventBus.get(EventFamilySystemMute.class).post(new EventFamilySystemMute((FamilySocketInfo) data));
                return unit;
            }
            case 25: {
                ReceiveGiftEntity receiveGiftEntity2 = (ReceiveGiftEntity) data;
                if (RoomStateManager.isCurrentRoom(receiveGiftEntity2.getRoomUid())) {
                    roomEventHandler.onGiftReceived(receiveGiftEntity2, true);
                }
                return unit;
            }
            case 26: {
                VipLevelUpEntity vipLevelUpEntity = (VipLevelUpEntity) data;
                // Only VIP level 8 and above is announced: a level 7 event is dropped, a level 8
                // event is posted.
                if (vipLevelUpEntity.getVipLevel() >= 8) {
                    LiveEventBus.get(EventVipLevelUp.class).post(new EventVipLevelUp(vipLevelUpEntity));
                }
                return unit;
            }
            case 27: {
                LudoSocketEntity ludoSocketEntity = (LudoSocketEntity) data;
                if (RoomStateManager.isCurrentRoom(ludoSocketEntity.getRoomUid())) {
                    RoomInfoEntity roomInfoEntity = RoomStateManager.roomInfo;
                    if (roomInfoEntity != null) {
                        roomInfoEntity.setHasLudo(true);
                    }
                    // The flag makes the start UI post happen once. A repeated start event while
                    // it is true only sets hasLudo again.
                    if (!RoomState.ludoStarted) {
                        RoomState.ludoStarted = true;
                        LiveEventBus.get(EventLudoUIStart.class).post(new EventLudoUIStart());
                    }
                }
                return unit;
            }
            case 28: {
                LudoSocketEntity ludoSocketEntity2 = (LudoSocketEntity) data;
                if (RoomStateManager.isCurrentRoom(ludoSocketEntity2.getRoomUid())) {
                    RoomInfoEntity roomInfoEntity2 = RoomStateManager.roomInfo;
                    if (roomInfoEntity2 != null) {
                        roomInfoEntity2.setHasLudo(false);
                    }
                    // Close resets the flag and posts in the current room whether or not a game
                    // was marked started, so the next start event posts again.
                    RoomState.ludoStarted = false;
                    LiveEventBus.get(EventLudoUIClose.class).post(new EventLudoUIClose(false));
                }
                return unit;
            }
            default: {
                // The cast is outside the try, so a wrong payload type here escapes invoke instead
                // of being logged.
                BroadcastEntity broadcastEntity = (BroadcastEntity) data;
                try {
                    // Only a throw that escapes the execute call reaches the catch, where it
                    // becomes a failure result instead of propagating.
                    AppDispatchers.execute(new RoomEventTask2(2, broadcastEntity));
                    broadcastResult = unit;
                } catch (Throwable throwable) {
                    broadcastResult = AppUtils.createFailure(throwable);
                }
                // A non-null error is logged twice under the same tag: once as the throwable and
                // once with the payload text.
                Throwable error = Results.exceptionOrNull(broadcastResult);
                if (error != null) {
                    Logger2.errorTag("SocketIOManager", error);
                    Logger2.errorTag("SocketIOManager", "receiveRoomBroadcast\u9519\u8bef data=" + broadcastEntity);
                }
                return unit;
            }
        }
    }
}
