/*
 * Packs many unrelated one-argument callbacks into one function object: each ResultDispatcher
 * holds an integer kind and a captured payload, and invoke casts both the payload and its argument
 * to the types that kind expects before running that branch. Some kinds are predicates that
 * compare an entity's id with an id on the payload and return a Boolean. Others update a dialog,
 * fragment or view binding. Any kind outside 0 to 28 falls to the egg-result branch. Casts are
 * never checked against kind, so every caller must pair a kind with the matching payload and
 * argument types, or invoke throws ClassCastException.
 */
package app.topup

import app.agora.AgoraManager
import android.view.View
import app.bill.BillPageFragment
import app.binding.DialogBinding
import app.binding.EggDialogBinding
import app.binding.FragmentNewUserBinding
import app.binding.UserCardDialogBinding
import callback.ErrorCallback
import callback.OtherCallback
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.business.bill.entity.VelveVikConfigBean
import com.nw.nawa.voice.business.bill.entity.VelveVikUIBean
import com.nw.nawa.voice.business.gift.content.entity.GiftPagePayloadEntity
import com.nw.nawa.voice.business.gift.entity.GiftEntity
import com.nw.nawa.voice.business.gift.level.entity.GiftCpSelectEntity
import com.nw.nawa.voice.business.gift.level.entity.UpgradeLevelEntity
import com.nw.nawa.voice.business.home.entity.HomeTopNewUserRankEntity
import com.nw.nawa.voice.business.mall.entity.ShopEntity
import com.nw.nawa.voice.business.profile.entity.CpRelationTypeEntity
import com.nw.nawa.voice.business.profile.entity.MedalEntity
import com.nw.nawa.voice.business.profile.entity.UserInfoEntity
import com.nw.nawa.voice.business.profile.event.EventFollowStateChange
import com.nw.nawa.voice.business.room.entity.OptionEntity
import com.nw.nawa.voice.business.room.event.EventRoomUpdateRoleType
import com.nw.nawa.voice.business.room.event.EventUpdateGiftPackage
import com.nw.nawa.voice.business.room.fighter.entity.FighterItemEntity
import com.nw.nawa.voice.business.room.game.egg.entity.EggResultEntity
import com.nw.nawa.voice.business.room.lucky_wheel.entity.LuckyWheelEntity
import com.nw.nawa.voice.business.room.room_setting.entity.setting.RoomSettingConfigEntity
import com.nw.nawa.voice.business.room.room_share.entity.PayLoadCancelOne
import com.nw.nawa.voice.business.room.room_share.entity.ShareUserEntity
import com.nw.nawa.voice.business.room.seat.entity.RoomMicRelationEntity
import com.nw.nawa.voice.business.wallet.entity.CoinEntity
import com.nw.nawa.voice.database.entity.CountryDBEntity
import com.nw.nawa.voice.database.entity.displayName
import com.nw.nawa.voice.global.EventShowTopUpDialog
import com.nw.nawa.voice.weight.headwear.HeadWearView
import app.text.CommonUtils
import app.ui.dialog.CpGiftSelectDialog
import app.egg.EggDialog
import app.egg.EggResultDialog
import app.report.ErrorReporter
import app.action.FighterBottomDialog
import format.NumberFormatUtil
import app.task2.GiftTabAdapter
import app.image.GlideRequestBuilder
import app.image.GlideRequestManager
import app.image.ImageLoadListener
import app.image.ImageLoader
import app.animation.LambdaDispatcher
import app.luckywheel.LuckyWheelDialog
import app.luckywheel.LuckyWheelWinnerDialog
import pag.PagLoader
import app.event.dispatch.PopupHelper
import app.dialog.preview.AgencyGiftPreviewDialog
import app.dialog.preview.CpPreviewDialog
import app.dialog.preview.CustomGiftPreviewDialog
import app.dialog.preview.EnterEffectPreviewDialog
import app.dialog.preview.MicWavePreviewDialog
import app.dialog.preview.ViewClickDispatcher
import app.rank.ui2.RankRewardSectionAdapter
import app.rank.RankRewardDetailFragment
import app.task.RequestSigner
import app.room.background2.RoomContentPanel
import app.room.ui3.RoomEditFragment
import api.callback.RoomGameDialog
import app.voice.seat.RoomSeatController
import app.entry.RoomShareDialog
import seat.ui.SeatUIEntity
import app.session.UserSession
import app.handler.StyledText
import app.dialog.BadgeSpanCallback
import app.dialog.UserCardDialog
import app.dialog.UserReportDialog
import app.factory.LaborNameTextUpdater
import app.factory.UserProfileApi
import app.util.FileUtil
import app.util.ResourceUtils
import app.util.ToastUtils
import app.view.ViewHelper
import app.tracking.ViewUtils
import vip.VipUtils
import app.dialogs.VipConfirmSendDialog
import app.dialogs.VipSendDialog
import app.room.callback.VoiceRoomManager
import com.nw.nawa.voice.R

/** Runs the callback selected by [kind] on the captured [payload]. */
class ResultDispatcher(
    val kind: Int,
    val payload: Any,
) : (Any?) -> Any? {
    /**
     * Always builds kind 19 with the ErrorCallback as payload, so invoke routes straight to the
     * error branch.
     */
    constructor(callback: ErrorCallback, other: OtherCallback) : this(19, callback)

    /**
     * The branch is chosen only by kind, and the result depends on the branch. Predicate kinds (2,
     * 3, 4, 5, 8, 21, 22, 27) return a Boolean. Delegating kinds return whatever their last call
     * returns. The remaining branches end in an explicit Unit.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        // The list cast is unchecked at runtime for its element type because of erasure, so a list
        // of another entity type fails only when an element is read.
        0 -> with(TopUpDialog) { (payload as TopUpDialog).onCoinsChanged(p1 as MutableList<CoinEntity?>) }
        1 -> {
            // Kind 1 runs after a target user is picked in the VIP send flow. It closes the item
            // picker and the send dialog, then opens a confirm dialog for the plan currently
            // marked as selected.
            val dialog = payload as VipSendDialog
            val targetUser = p1 as UserInfoEntity
            dialog.itemDialog?.dismiss()
            // Drops the reference so the dismissed picker cannot be reached again through
            // itemDialog.
            dialog.itemDialog = null
            dialog.dismiss()

            // Takes the first adapter item whose isSelect is true. If none is selected, nothing
            // else is shown, even though both dialogs have already been dismissed.
            val selectedPlan = (dialog.mAdapter.items as Iterable<*>).find { (it as ShopEntity).isSelect } as ShopEntity?
            selectedPlan?.let { shopItem: ShopEntity ->
                val uid = targetUser.uid
                // With no top activity, the confirm popup is skipped silently.
                ErrorReporter.getTopActivity()?.let { activity ->
                    PopupHelper.showPopupDefault(
                        activity,
                        VipConfirmSendDialog(activity).apply {
                            // The confirm dialog gets a give count of 1, the target uid in
                            // category and the chosen plan.
                            this.giveCount = 1
                            this.category = uid
                            this.shopEntity = shopItem
                        },
                        12,
                    )
                }
            }
            // Returns Unit whether or not the confirm dialog was shown.
            Unit
        }
        2 -> {
            // Kinds 2 to 5 are predicates over GiftEntity, and each one matches on giftId against
            // an id taken from its payload.
            val eventPackage = payload as EventUpdateGiftPackage
            val gift = p1 as GiftEntity
            gift.giftId == eventPackage.giftId
        }
        3 -> {
            val request = payload as GiftPagePayloadEntity
            val gift = p1 as GiftEntity
            // A null leaderInfo turns this into a comparison against null, so it holds only when
            // gift.giftId is itself null.
            gift.giftId == request.leaderInfo?.giftId
        }
        4 -> {
            val leveledGift = payload as UpgradeLevelEntity
            val gift = p1 as GiftEntity
            gift.giftId == leveledGift.giftId
        }
        5 -> {
            val adapter = payload as GiftTabAdapter
            val gift = p1 as GiftEntity
            val selectedGift = adapter.selectedGift
            // With no selected gift, the predicate is false for every gift instead of matching
            // gifts whose id is null.
            selectedGift != null && gift.giftId == selectedGift.giftId
        }
        6 -> {
            // Kind 6 reacts to a freshly fetched lucky wheel, choosing between the wheel dialog,
            // an ended toast, the winner dialog or nothing.
            val dialog = payload as RoomContentPanel
            val startingWheel = p1 as LuckyWheelEntity
            // For example, gameNum 3 with gameStatus 1 opens the wheel. gameNum 0 with status 1
            // skips to the later checks. Status -1 can never pass this first test, so it always
            // reaches the ended toast.
            if (startingWheel.gameNum > 0 && (startingWheel.gameStatus == 1 || startingWheel.gameStatus == 0)) {
                val wheelState = LuckyWheelDialog.DEFAULT_STATE
                // The wheel dialog receives the fetched entity as gameEntity, and no popup appears
                // without a top activity.
                ErrorReporter.getTopActivity()?.let { activity ->
                    PopupHelper.showPopupWithOptions(activity, LuckyWheelDialog(activity).apply { gameEntity = startingWheel }, false, false, false, 60)
                }
            } else if (startingWheel.gameStatus == -1) {
                ToastUtils.show(R.string.lucky_wheel_ended)
            } else if (startingWheel.winnerUser != null) {
                val winnerState = LuckyWheelWinnerDialog.DEFAULT_FLAG
                val currentUser = UserSession.currentUser
                val isCurrentUserCreator = UserSession.isSelf(startingWheel.createUid)
                val winnerMembers = startingWheel.winnerUser
                ErrorReporter.getTopActivity()?.let { activity ->
                    PopupHelper.showPopupWithOptions(
                        activity,
                        LuckyWheelWinnerDialog(activity).apply {
                            // isVisibleWinner is true only when the current user created this
                            // wheel.
                            this.isVisibleWinner = isCurrentUserCreator
                            this.winnerMember = winnerMembers
                        },
                        false,
                        false,
                        false,
                        60,
                    )
                }
            }
            // scrolling is reset on every path, including the one where no dialog or toast
            // appears.
            dialog.scrolling = false
        }
        // Kind 7 hands the loaded CP gift list to the select dialog.
        7 -> (payload as CpGiftSelectDialog).onListLoaded(p1 as MutableList<GiftCpSelectEntity>)
        8 -> {
            // Kind 8 is a predicate that matches a user whose uid equals the follow event's
            // targetUid.
            val followEvent = payload as EventFollowStateChange
            (p1 as UserInfoEntity).uid == followEvent.targetUid
        }
        9 -> {
            // Kinds 9 to 12 dismiss their preview dialog. The Int argument is cast only as a type
            // check and is otherwise ignored, so a non-Int argument throws before dismiss runs.
            val dialog = payload as AgencyGiftPreviewDialog
            p1 as Int
            dialog.dismiss()
        }
        10 -> {
            val dialog = payload as CpPreviewDialog
            p1 as Int
            dialog.dismiss()
        }
        11 -> {
            val dialog = payload as CustomGiftPreviewDialog
            p1 as Int
            dialog.dismiss()
        }
        12 -> {
            val dialog = payload as EnterEffectPreviewDialog
            p1 as Int
            dialog.dismiss()
        }
        13 -> {
            val dialog = payload as MicWavePreviewDialog
            p1 as Int
            // Kind 13 stops the mic wave preview animation and does not dismiss the dialog.
            dialog.stopAnimation()
        }
        14 -> {
            val fragment = payload as RankRewardDetailFragment
            // Kind 14 reads the adapter through fragment.adapter.value, which must be a
            // RankRewardSectionAdapter, and submits the received list to it.
            val items = p1 as List<*>
            (fragment.adapter.value as RankRewardSectionAdapter).submitList(items)
        }
        15 -> {
            // Kind 15 fills the user card once a profile arrives. All of its work, including the
            // CP relation load, is skipped when the dialog is detached or the user is null.
            val dialog = payload as UserCardDialog
            val user = p1 as UserInfoEntity?
            if (dialog.isAttachedToWindow() && user != null) {
                val nick = user.nick
                dialog.avatarUrl = nick ?: ""
                // A null binding skips every view update below, but the CP relation load further
                // down still runs.
                val binding = dialog.mViewBinding as UserCardDialogBinding?
                if (binding != null) {
                    val ivCharmBadge = binding.ivCharmBadge
                    val ivExpBadge = binding.ivExpBadge
                    val ivIdentityReceived = binding.ivIdentityReceived
                    val ivIdentityTeam = binding.ivIdentityTeam
                    val ivIdentityLive = binding.ivIdentityLive
                    val ivIdentityFamily = binding.ivIdentityFamily
                    val ivIdentityAgent = binding.ivIdentityAgent
                    val ivIdentityPub = binding.ivIdentityPub
                    val ivIdentitySubAgent = binding.ivIdentitySubAgent
                    val ivIdentityHoney = binding.ivIdentityHoney
                    val flLaborName = binding.flLaborName
                    val svSvipEffect = binding.svSvipEffect
                    val ivVipFrame = binding.ivVipFrame
                    val ivVipBadge = binding.ivVipBadge
                    val ivVipIcon = binding.ivVipIcon
                    dialog.nickname = user.appNoStr.toString()
                    // A missing vipInfo counts as VIP level 0. That hides the VIP views below
                    // unless svipLevel is positive.
                    val vipLevel = user.vipInfo?.vipLevel ?: 0
                    (binding.headWearView as HeadWearView).updateHeadWear(
                        100f,
                        user.avatar,
                        user.headwearUrl,
                        user.headwearVggUrl,
                        vipLevel,
                    )
                    // svipLevel values 1 to 6 each pick their own effect file, and any higher
                    // value reuses the level 1 file. A level of 0 or below hides the effect view.
                    if (user.svipLevel > 0) {
                        val svipPagUrl = when (user.svipLevel) {
                            1 -> "https://cdn.example/assert/pag/svip_profile_1.pag"
                            2 -> "https://cdn.example/assert/pag/svip_profile_2.pag"
                            3 -> "https://cdn.example/assert/pag/svip_profile_3.pag"
                            4 -> "https://cdn.example/assert/pag/svip_profile_4.pag"
                            5 -> "https://cdn.example/assert/pag/svip_profile_5.pag"
                            6 -> "https://cdn.example/assert/pag/svip_profile_6.pag"
                            else -> "https://cdn.example/assert/pag/svip_profile_1.pag"
                        }
                        PagLoader.load(svSvipEffect, svipPagUrl, null, 12)
                        // The click handler is a ViewClickDispatcher built with kind 15 and this
                        // user.
                        ViewUtils.setClickListener(svSvipEffect, null, ViewClickDispatcher(15, user), 3)
                        svSvipEffect.visibility = View.VISIBLE
                    } else {
                        svSvipEffect.visibility = View.GONE
                    }
                    VipUtils.bindVipMedal(binding.ivVipMedal, vipLevel)
                    // Icon, badge and frame share one visibility rule: they are shown when either
                    // the svip level or the vip level is positive.
                    if (user.svipLevel > 0 || vipLevel > 0) {
                        ivVipIcon.visibility = View.VISIBLE
                        ivVipBadge.visibility = View.VISIBLE
                        ivVipFrame.visibility = View.VISIBLE
                    } else {
                        ivVipIcon.visibility = View.GONE
                        ivVipBadge.visibility = View.GONE
                        ivVipFrame.visibility = View.GONE
                    }
                    // svip takes priority. When svipLevel is positive, the vip-level images are
                    // never applied, even if vipLevel is also positive.
                    if (user.svipLevel > 0) {
                        ivVipIcon.setImageResource(
                            when (user.svipLevel) {
                                1 -> 2131232024
                                2 -> 2131232025
                                3 -> 2131232026
                                4 -> 2131232027
                                5 -> 2131232028
                                6 -> 2131232029
                                else -> 2131232024
                            },
                        )
                        // Levels above 6 get the fallback icon, but the badge and frame keep
                        // whatever images they held before, because this when has no else branch.
                        when (user.svipLevel) {
                            1 -> {
                                ivVipBadge.setImageResource(2131231999)
                                ivVipFrame.setImageResource(2131231993)
                            }
                            2 -> {
                                ivVipBadge.setImageResource(2131232000)
                                ivVipFrame.setImageResource(2131231994)
                            }
                            3 -> {
                                ivVipBadge.setImageResource(2131232001)
                                ivVipFrame.setImageResource(2131231995)
                            }
                            4 -> {
                                ivVipBadge.setImageResource(2131232002)
                                ivVipFrame.setImageResource(2131231996)
                            }
                            5 -> {
                                ivVipBadge.setImageResource(2131232003)
                                ivVipFrame.setImageResource(2131231997)
                            }
                            6 -> {
                                ivVipBadge.setImageResource(2131232004)
                                ivVipFrame.setImageResource(2131231998)
                            }
                        }
                    } else if (vipLevel > 0) {
                        // For vip-only users the icon comes from VipUtils, while the badge and
                        // frame are set only for levels 1 to 8. Higher levels leave both
                        // unchanged.
                        ivVipIcon.setImageResource(VipUtils.getVipBadgeRes(vipLevel))
                        when (vipLevel) {
                            1 -> {
                                ivVipBadge.setImageResource(2131232177)
                                ivVipFrame.setImageResource(2131232161)
                            }
                            2 -> {
                                ivVipBadge.setImageResource(2131232178)
                                ivVipFrame.setImageResource(2131232162)
                            }
                            3 -> {
                                ivVipBadge.setImageResource(2131232179)
                                ivVipFrame.setImageResource(2131232163)
                            }
                            4 -> {
                                ivVipBadge.setImageResource(2131232180)
                                ivVipFrame.setImageResource(2131232164)
                            }
                            5 -> {
                                ivVipBadge.setImageResource(2131232181)
                                ivVipFrame.setImageResource(2131232165)
                            }
                            6 -> {
                                ivVipBadge.setImageResource(2131232182)
                                ivVipFrame.setImageResource(2131232166)
                            }
                            7 -> {
                                ivVipBadge.setImageResource(2131232183)
                                ivVipFrame.setImageResource(2131232167)
                            }
                            8 -> {
                                ivVipBadge.setImageResource(2131232184)
                                ivVipFrame.setImageResource(2131232168)
                            }
                        }
                    }
                    // Name and id styling use the vip level only, not svipLevel.
                    VipUtils.bindVipNameWithSvga(binding.tvNick, binding.svgaNick, vipLevel, R.color.text_dark, user.nick, false)
                    VipUtils.bindVipIdView(binding.tvUserId, binding.ivPrettyId, vipLevel, 2131099876, user.appNoStr, user.prettyTypeStr)
                    val regionUrl = user.regionInfoVO?.imgFileUrl
                    ImageLoader.loadScaledImage(regionUrl, binding.ivRegion)
                    // gender 1 selects one drawable, and every other value, including unset ones,
                    // selects the other.
                    binding.ivGender.setImageResource(if (user.gender == 1) 2131231305 else 2131231306)
                    val expUrl = user.experLevelPic
                    // The experience badge is loaded and shown only when its picture URL is
                    // non-empty. The charm badge below follows the same rule.
                    val expBadgeVisibility = if (expUrl.isNullOrEmpty()) View.GONE else {
                        ImageLoader.loadScaledImage(user.experLevelPic, ivExpBadge)
                        View.VISIBLE
                    }
                    ivExpBadge.visibility = expBadgeVisibility
                    val charmUrl = user.charmLevelPic
                    val charmBadgeVisibility = if (charmUrl.isNullOrEmpty()) View.GONE else {
                        ImageLoader.loadScaledImage(user.charmLevelPic, ivCharmBadge)
                        View.VISIBLE
                    }
                    ivCharmBadge.visibility = charmBadgeVisibility
                    val laborName = user.laborName
                    // The labor row is shown only for a non-empty laborName. The marquee is
                    // started first, and the name text is set later by LaborNameTextUpdater posted
                    // to the view's message queue.
                    val laborNameVisibility = if (laborName.isNullOrEmpty()) View.GONE else {
                        val id = user.laborUnionId
                        val tvID = binding.tvLaborId
                        val tvLaborName = binding.tvLaborName
                        CommonUtils.setTextWithNumber(id, tvID, "ID:")
                        ViewHelper.startMarquee(tvLaborName)
                        tvLaborName.post(LaborNameTextUpdater(tvLaborName, user, 1))
                        View.VISIBLE
                    }
                    flLaborName.visibility = laborNameVisibility
                    val identities = user.userIdentity
                    // Each identity code from 1 to 8 toggles its own icon, and a null identity
                    // list hides all eight.
                    ivIdentityHoney.visibility = if (identities?.contains(1) == true) View.VISIBLE else View.GONE
                    ivIdentitySubAgent.visibility = if (identities?.contains(2) == true) View.VISIBLE else View.GONE
                    ivIdentityPub.visibility = if (identities?.contains(3) == true) View.VISIBLE else View.GONE
                    ivIdentityAgent.visibility = if (identities?.contains(4) == true) View.VISIBLE else View.GONE
                    ivIdentityFamily.visibility = if (identities?.contains(5) == true) View.VISIBLE else View.GONE
                    ivIdentityLive.visibility = if (identities?.contains(6) == true) View.VISIBLE else View.GONE
                    ivIdentityTeam.visibility = if (identities?.contains(7) == true) View.VISIBLE else View.GONE
                    ivIdentityReceived.visibility = if (identities?.contains(8) == true) View.VISIBLE else View.GONE
                    // Must run after the labor and identity visibilities above are set: the row
                    // stays visible while any one of those nine views is visible.
                    binding.llIdentity.visibility = if (
                        flLaborName.visibility == View.VISIBLE ||
                        ivIdentityHoney.visibility == View.VISIBLE ||
                        ivIdentityTeam.visibility == View.VISIBLE ||
                        ivIdentityPub.visibility == View.VISIBLE ||
                        ivIdentityAgent.visibility == View.VISIBLE ||
                        ivIdentityFamily.visibility == View.VISIBLE ||
                        ivIdentityLive.visibility == View.VISIBLE ||
                        ivIdentityReceived.visibility == View.VISIBLE ||
                        ivIdentitySubAgent.visibility == View.VISIBLE
                    ) View.VISIBLE else View.GONE
                    // The count is formatted by NumberFormatUtil.format with "(" and ")" as the
                    // surrounding text before it goes into the string resource.
                    binding.tvMedalCount.text = ResourceUtils.getString(
                        2131952284,
                        NumberFormatUtil.format(user.medalCount, "(", ")"),
                    )
                    val vMedalContainer = binding.llMedal
                    val medalListVisibility: Int
                    // A null or empty medal list hides the medal container and starts no image
                    // loads.
                    if (user.medalList.isNullOrEmpty()) {
                        medalListVisibility = View.GONE
                    } else {
                        // Every BadgeSpanCallback for this list shares one StyledText builder and
                        // receives its item index, the dialog, the user, the binding and mode 0.
                        val builder = StyledText()
                        val medalSize = ResourceUtils.dp2px(30f)
                        user.medalList.forEachIndexed { currentIndex, item ->
                            val element = item as MedalEntity
                            val medalCallback = BadgeSpanCallback(builder, currentIndex, dialog, user, binding, 0)
                            val context = dialog.context
                            val medalImageUrl = element.picUrl
                            // With no context or no picture URL, the callback is invoked at once
                            // with null instead of waiting for an image.
                            if (context == null || medalImageUrl.isNullOrEmpty()) {
                                medalCallback.invoke(null)
                            } else {
                                (RequestSigner.load(com.bumptech.glide.Glide.with(context) as GlideRequestManager, medalImageUrl) as GlideRequestBuilder)
                                    .dontAnimate()
                                    .dontTransform()
                                    .addListener(ImageLoadListener(medalCallback, 0))
                                    .submit(medalSize, medalSize)
                            }
                        }
                        // The container is marked visible as soon as the loads are queued, before
                        // any image has arrived.
                        medalListVisibility = View.VISIBLE
                    }
                    vMedalContainer.visibility = medalListVisibility
                    // Titles repeat the medal flow with mode 1 and a 24dp target size instead of
                    // 30dp.
                    binding.tvTitleCount.text = ResourceUtils.getString(2131952910, NumberFormatUtil.format(user.titleCount, "(", ")"))
                    val vTitleContainer = binding.llTitle
                    val titleListVisibility: Int
                    if (user.titleList.isNullOrEmpty()) {
                        titleListVisibility = View.GONE
                    } else {
                        val builder = StyledText()
                        val titleSize = ResourceUtils.dp2px(24f)
                        user.titleList.forEachIndexed { currentIndex, item ->
                            val element = item as MedalEntity
                            val titleCallback = BadgeSpanCallback(builder, currentIndex, dialog, user, binding, 1)
                            val context = dialog.context
                            val titleImageUrl = element.picUrl
                            // As with medals, a missing context or picture completes this title's
                            // callback immediately with null.
                            if (context == null || titleImageUrl.isNullOrEmpty()) {
                                titleCallback.invoke(null)
                            } else {
                                (RequestSigner.load(com.bumptech.glide.Glide.with(context) as GlideRequestManager, titleImageUrl) as GlideRequestBuilder)
                                    .dontAnimate()
                                    .dontTransform()
                                    .addListener(ImageLoadListener(titleCallback, 0))
                                    .submit(titleSize, titleSize)
                            }
                        }
                        titleListVisibility = View.VISIBLE
                    }
                    vTitleContainer.visibility = titleListVisibility
                    // Both follow flags are assigned before updateFollowIcon, so the icon reflects
                    // this profile's values.
                    dialog.isFriend = user.isFollowMe
                    dialog.isFollowed = user.isFollowByMe
                    dialog.updateFollowIcon()
                }
                // Runs even when the binding is null, so CP relations load for any attached dialog
                // with a non-null user. The server result is forwarded unchanged to
                // LambdaDispatcher kind 3.
                val cpCallback = dispatch.LambdaDispatcher(3, dialog)
                UserProfileApi.loadCpRelations(
                    dialog,
                    dialog.userId,
                ) { code: Int, list: MutableList<CpRelationTypeEntity>?, msg: String -> cpCallback.invoke(code, list, msg) }
            }
            Unit
        }
        16 -> {
            // Kind 16 reports the dialog's user with the chosen option's id and a fixed type of 1.
            val dialog = payload as UserReportDialog
            val reason = p1 as OptionEntity
            val roomState = VoiceRoomManager.enterRoomInProgress
            VoiceRoomManager.reportUser(reason.optionId, 1, dialog.userId)
            // The success toast is shown right after reportUser returns.
            ToastUtils.show(R.string.report_success)
        }
        17 -> {
            // Kind 17 rebuilds the bill page's tab and filter lists from the config. A null config
            // leaves both lists and days untouched.
            val fragment = payload as BillPageFragment
            val config = p1 as VelveVikConfigBean?
            if (config != null) {
                fragment.days = config.days
                val filters = fragment.filterItems
                val tabs = fragment.tabItems
                // Both lists are cleared before the billType check, so a config whose billType is
                // null leaves them empty rather than stale.
                tabs.clear()
                filters.clear()
                val allText = ResourceUtils.getString(2131951702, null)
                val allTypes = arrayListOf<Int>()
                val incomeTypes = arrayListOf<Int>()
                val expenseTypes = arrayListOf<Int>()
                // Type 0 heads every list of types, ahead of any configured bill types.
                allTypes.add(0)
                incomeTypes.add(0)
                expenseTypes.add(0)
                if (config.billType != null) {
                    // For example, entry A has type 5 and is income only, and entry B has type 7
                    // and is both income and expense. That gives all [0,5,7], income [0,5,7] and
                    // expense [0,7].
                    config.billType?.forEach { entity ->
                        allTypes.add(entity.billType)
                        if (entity.income) {
                            incomeTypes.add(entity.billType)
                        }
                        if (entity.expense) {
                            expenseTypes.add(entity.billType)
                        }
                    }
                    // The all tab is also stored as fragment.allFilter. Its first argument is 1
                    // and its id is 0, while the income and expense tabs use 2 with ids 1 and 2.
                    val allFilter = VelveVikUIBean(1, allText, 0, allTypes)
                    fragment.allFilter = allFilter
                    tabs.add(allFilter)
                    tabs.add(
                        VelveVikUIBean(2, ResourceUtils.getString(2131952151, null), 1, incomeTypes),
                    )
                    tabs.add(
                        VelveVikUIBean(2, ResourceUtils.getString(2131951994, null), 2, expenseTypes),
                    )
                    val allTabs = arrayListOf(0, 1, 2)
                    // The default filter lists all three tab ids and is kept on the fragment as
                    // defaultFilter.
                    val defaultFilter = VelveVikUIBean(1, allText, 0, allTabs)
                    fragment.defaultFilter = defaultFilter
                    filters.add(defaultFilter)
                    // Each type's filter lists the tab ids it belongs to: always 0, plus 1 for
                    // income and 2 for expense. Using the example above, A gets [0,1] and B gets
                    // [0,1,2].
                    config.billType?.forEach { entity ->
                        val selectedTypes = arrayListOf(0)
                        if (entity.income) {
                            selectedTypes.add(1)
                        }
                        if (entity.expense) {
                            selectedTypes.add(2)
                        }
                        filters.add(
                            VelveVikUIBean(2, entity.billTypeName, entity.billType, selectedTypes),
                        )
                    }
                }
            }
            Unit
        }
        18 -> {
            // Kind 18 fills nine rank avatars: the first three entries of the money, charm and
            // room lists. A null rankData sets the default drawable on all nine.
            val binding = payload as FragmentNewUserBinding
            val rankData = p1 as HomeTopNewUserRankEntity?
            val wealthAvatars = rankData?.moneyRankVoList
            val wealth1 = wealthAvatars?.getOrNull(0)?.avatar
            val wealth2 = rankData?.moneyRankVoList?.getOrNull(1)?.avatar
            val wealth3 = rankData?.moneyRankVoList?.getOrNull(2)?.avatar
            val ivWealth1 = binding.moneyAvatar1
            // isEmpty() != false is true for both a null avatar and an empty one, so either case
            // falls back to the same default drawable. Lists shorter than three also fall back
            // through getOrNull.
            if (wealth1?.isEmpty() != false) {
                ivWealth1.setImageResource(2131231250)
            } else {
                ImageLoader.loadPlaceholderImage(wealth1, ivWealth1)
            }
            val ivWealth2 = binding.moneyAvatar2
            if (wealth2?.isEmpty() != false) {
                ivWealth2.setImageResource(2131231250)
            } else {
                ImageLoader.loadPlaceholderImage(wealth2, ivWealth2)
            }
            val ivWealth3 = binding.moneyAvatar3
            if (wealth3?.isEmpty() != false) {
                ivWealth3.setImageResource(2131231250)
            } else {
                ImageLoader.loadPlaceholderImage(wealth3, ivWealth3)
            }
            val charm1 = rankData?.charmRankVoList?.getOrNull(0)?.avatar
            val charm2 = rankData?.charmRankVoList?.getOrNull(1)?.avatar
            val charm3 = rankData?.charmRankVoList?.getOrNull(2)?.avatar
            val ivCharm1 = binding.charmAvatar1
            if (charm1?.isEmpty() != false) {
                ivCharm1.setImageResource(2131231250)
            } else {
                ImageLoader.loadPlaceholderImage(charm1, ivCharm1)
            }
            val ivCharm2 = binding.charmAvatar2
            if (charm2?.isEmpty() != false) {
                ivCharm2.setImageResource(2131231250)
            } else {
                ImageLoader.loadPlaceholderImage(charm2, ivCharm2)
            }
            val ivCharm3 = binding.charmAvatar3
            if (charm3?.isEmpty() != false) {
                ivCharm3.setImageResource(2131231250)
            } else {
                ImageLoader.loadPlaceholderImage(charm3, ivCharm3)
            }
            val room1 = rankData?.roomRankVoList?.getOrNull(0)?.avatar
            val room2 = rankData?.roomRankVoList?.getOrNull(1)?.avatar
            val room3 = rankData?.roomRankVoList?.getOrNull(2)?.avatar
            val ivRoom1 = binding.roomAvatar1
            if (room1?.isEmpty() != false) {
                ivRoom1.setImageResource(2131231250)
            } else {
                ImageLoader.loadPlaceholderImage(room1, ivRoom1)
            }
            val ivRoom2 = binding.roomAvatar2
            if (room2?.isEmpty() != false) {
                ivRoom2.setImageResource(2131231250)
            } else {
                ImageLoader.loadPlaceholderImage(room2, ivRoom2)
            }
            val ivRoom3 = binding.roomAvatar3
            if (room3?.isEmpty() != false) {
                ivRoom3.setImageResource(2131231250)
            } else {
                ImageLoader.loadPlaceholderImage(room3, ivRoom3)
            }
            Unit
        }
        19 -> {
            // Kind 19 only type-checks its argument as a nullable Throwable before calling
            // handleError on the stored callback.
            val callback = payload as ErrorCallback
            p1 as Throwable?
            callback.handleError(null)
        }
        20 -> {
            // Kind 20 uploads the picked file for the room edit screen.
            val fragment = payload as RoomEditFragment
            val selectedPath = p1 as String
            val file = FileUtil.fileOf(selectedPath)
            // A missing or zero-length file ends the loading state instead of uploading. Otherwise
            // the upload is tied to the fragment's view lifecycle, with type 5 and a
            // LambdaDispatcher bound to the fragment.
            if (file != null && file.length() > 0) {
                UserProfileApi.uploadFile(
                    fragment.viewLifecycleOwner,
                    file,
                    5,
                    LambdaDispatcher(fragment, true, 5),
                )
            } else {
                fragment.dismissLoading()
            }
            Unit
        }
        21 -> {
            // Kinds 21 and 22 are predicates that match share users by uid, against a cancel
            // payload and against a removed user respectively.
            val payloadCancelEvent = payload as PayLoadCancelOne
            (p1 as ShareUserEntity).uid == payloadCancelEvent.uid
        }
        22 -> {
            val removedUser = payload as ShareUserEntity
            (p1 as ShareUserEntity).uid == removedUser.uid
        }
        // Kind 23 binds one fighter item through the dialog's static helper.
        23 -> FighterBottomDialog.bindFighterItem(payload as FighterBottomDialog, p1 as FighterItemEntity)
        24 -> {
            val dialog = payload as RoomShareDialog
            // The config is only type-checked here, and visibility is recomputed by the dialog
            // itself.
            p1 as RoomSettingConfigEntity
            dialog.applyShareVisibility()
        }
        25 -> {
            val binding = payload as DialogBinding
            // A null country leaves the field blank.
            val data = p1 as CountryDBEntity?
            binding.tvCountry.text = data?.displayName()?.toString() ?: ""
        }
        // Kind 26 hands the new game list to the dialog.
        26 -> RoomGameDialog.onGameListChanged(payload as RoomGameDialog, p1 as List<*>)
        27 -> {
            // Kind 27 is a predicate that matches a seat whose uid equals the event's targetUid.
            val updateRoleEvent = payload as EventRoomUpdateRoleType
            (p1 as SeatUIEntity).uid == updateRoleEvent.targetUid
        }
        28 -> {
            // Old relation lines are cleared in both branches, so an empty map removes every line
            // and a non-empty map redraws from scratch.
            val rootView = payload as RoomSeatController
            val relations = p1 as Map<String, RoomMicRelationEntity>
            if (relations.isNotEmpty()) {
                rootView.clearRelations()
                rootView.drawRelationLines(relations)
            } else {
                rootView.clearRelations()
            }
            Unit
        }
        else -> {
            // Any kind not matched above is treated as an egg result, so an unmatched kind with
            // another payload type throws here.
            val dialog = payload as EggDialog
            val item = p1 as EggResultEntity
            // isShowed prevents one result from being handled twice. It is set only when the
            // binding exists, so a result that arrives while the binding is null can still be
            // handled later.
            if (!item.isShowed) {
                val binding = dialog.mViewBinding as EggDialogBinding?
                if (binding != null) {
                    val eggImage = binding.ivPrize
                    val pagView = binding.pagEgg
                    item.isShowed = true
                    if (item.isSuccess) {
                        binding.tvLeftGold.text = item.leftGold.toString()
                        // Exactly one prize animates its image in place. A null or multi-prize
                        // list either opens the result dialog or replays the loop, depending on
                        // isShowAnim.
                        val prizeAnimation = item.prizeItemList?.size == 1
                        if (prizeAnimation) {
                            // The prize image starts at zero scale and grows to full size after a
                            // 1500 ms delay, over 150 ms.
                            eggImage.scaleX = 0f
                            eggImage.scaleY = 0f
                            ImageLoader.loadScaledImage(item.prizeItemList?.get(0)?.prizeImgUrl, eggImage)
                            eggImage.animate()
                                .scaleX(1f)
                                .scaleY(1f)
                                .setStartDelay(1500L)
                                .setDuration(150L)
                                .start()
                            pagView.setProgress(0.42)
                            AgoraManager.startRecording(54665, 0, "/assets/mp3/egg_audio.mp3")
                        } else if (!item.isShowAnim) {
                            // The !! throws if there is no top activity at this point.
                            val activity = ResourceUtils.getTopActivity()!!
                            PopupHelper.showPopupAnimatedDefault(
                                activity,
                                EggResultDialog(activity).apply {
                                    // The result dialog gets the egg dialog's selected count as
                                    // rewardKey and its type as style.
                                    this.rewardKey = dialog.selectedCount
                                    this.style = dialog.type
                                },
                                ResourceUtils.dp2px(353f),
                                ResourceUtils.dp2px(385f),
                                ResourceUtils.getScreenWidth() - ResourceUtils.dp2px(435f) - ResourceUtils.getStatusBarHeight(),
                                1,
                            )
                            // Only this path clears requesting. The single-prize and loop paths
                            // leave it set.
                            eggImage.setImageResource(0)
                            eggImage.clearAnimation()
                            dialog.requesting = false
                        } else {
                            pagView.setProgress(0.42)
                            // The dialog's loopAction is posted to run 1500 ms later on the PAG
                            // view.
                            pagView.postDelayed(dialog.loopAction, 1500L)
                            AgoraManager.startRecording(54665, 0, "/assets/mp3/egg_audio.mp3")
                        }
                    } else {
                        // On failure, requesting is cleared before any message is shown.
                        dialog.requesting = false
                        // Error code 2103 posts EventShowTopUpDialog on the event bus in place of
                        // a toast, and any other error shows errorMsg.
                        if (item.errorCode == 2103) {
                            LiveEventBus.get(EventShowTopUpDialog::class.java).post(EventShowTopUpDialog())
                        } else {
                            ToastUtils.show(item.errorMsg)
                        }
                    }
                }
            }
            // Returns Unit even when the result was already shown or the binding was null.
            Unit
        }
    }
}
