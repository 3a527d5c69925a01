/*
 * Packs many unrelated callbacks into one function object. Each instance holds a case number and
 * two captured values. On each call, invoke casts those captures and its single argument to the
 * types that case expects, then updates views, caches or messaging state. Callers choose the
 * behavior only through caseIndex when building the instance, and the argument passed to invoke
 * supplies the per-call data, such as user info, a list, a status code or a flag. Every branch
 * returns Unit, and because each branch casts with as, captures of the wrong type for an index
 * generally fail at the cast.
 */
package app.chat

import android.graphics.Bitmap
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.W_2
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.SwitchAction
import app.action.FighterBottomDialog
import app.api.ApiCallback
import app.binding.AgencyGiftHolder
import app.binding.AnimatedCardBinding
import app.binding.ExpandBeanAchieveBinding
import app.binding.ChatInputBinding
import app.binding.CountdownBinding
import app.binding.CustomGiftBinding
import app.binding.DatePickerBinding
import app.binding.EggDialogBinding
import app.binding.FighterDialogBinding
import app.binding.GiftViewHolder
import app.binding.HonorTabBinding
import app.binding.MyRankBinding
import app.binding.NewUserHonorTabBinding
import app.binding.RankHistoryBinding
import app.binding.RankItemBinding
import app.binding.FamilyRankBinding
import app.binding.TabItemBinding
import app.binding.UserReportDialogBinding
import app.callback.IndexedAction
import app.chat2.ChatFragment
import groupchat.GroupChatFragment
import app.collection.BackgroundMap
import app.coroutines.HandlerDispatcher
import app.dialog.UserReportDialog
import app.dialog.preview.AgencyGiftPreviewDialog
import app.dialog.preview.CustomGiftPreviewDialog
import app.egg.ActionCallback
import app.egg.EggDialog
import app.family.FamilyRankAdapter
import app.family.ViewHolderEntry
import app.format.CountFormatter
import app.gift.GiftRules
import app.gift3.GiftOverlayController
import activity.honor.HonorTabAdapter
import activity.honor.NewUserHonorTabAdapter
import app.image.ImageLoader
import app.login2.AddInformationFragment
import app.login2.RegisterPhoneFragment
import app.login2.SetPasswordFragment
import app.valnoto.history.ValnoToTabBinder
import app.main.MainCallback
import app.main.MainFragment
import app.message.MessageListPanel
import prefs.PreferenceStore
import app.ranking.ui.RankHistoryDialog
import app.request.RequestExtensionsKt
import app.room.adapter.MicDataAdapter
import app.room.adapter.RoomModeAdapter
import app.room.callback.RoomStateManager
import app.room.expandbean.ExpandBeanAchieveDialog
import app.room.level.RoomLevelTabAdapter
import app.room.share.ShareActionRunner
import app.room.share.ShareActionSupplier
import app.room.ui.SelectionPanel
import app.room2.EntranceEffectPlayer
import app.session.UserSession
import app.share.ActionInvoker
import app.share.WebShareFragment
import params.ParamMap
import app.task.SwitchTask
import app.text.CommonUtils
import app.tracking.ViewUtils
import app.util.DateFormatUtil
import app.util.MainThreadPoster
import app.util.ResourceUtils
import app.util.ToastUtils
import app.binding.apply.RoomGiftOverlay
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.noober.background.view.BLLinearLayout
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.family.entity.FamilyRankListEntity
import com.nw.nawa.voice.business.gift.entity.GiftEntity
import com.nw.nawa.voice.business.gift.event.EventUpdateAgencyData
import com.nw.nawa.voice.business.gift.level.entity.AgencyGiftLevelEntity
import com.nw.nawa.voice.business.home.entity.NewUserHistoryRankEntity
import com.nw.nawa.voice.business.home.entity.NewUserPrizeEntity
import com.nw.nawa.voice.business.login.bean.LoginEntity
import com.nw.nawa.voice.business.message.entity.MessageUIEntity
import com.nw.nawa.voice.business.profile.entity.UserInfoEntity
import com.nw.nawa.voice.business.room.entity.OptionEntity
import com.nw.nawa.voice.business.room.game.egg.entity.EggBarrageEntity
import com.nw.nawa.voice.business.room.game.expand_bean.entity.BeanAchieveResultEntity
import com.nw.nawa.voice.business.room.room_level.entity.RoomProfileEntity
import com.nw.nawa.voice.database.entity.CountryDBEntity
import com.nw.nawa.voice.global.EventGo2GroupChat
import com.nw.nawa.voice.global.EventUpdateMyConversation
import com.nw.nawa.voice.manager.socketio.entity.ReceiveGiftEntity
import java.util.concurrent.atomic.AtomicInteger

/**
 * Implements a one-argument function type so an instance can be passed wherever a callback taking
 * any value is expected. caseIndex picks the branch, and capture1 and capture2 are the values that
 * branch reads; both are fixed for the instance's lifetime.
 */
class LambdaDispatcher(
    private val caseIndex: Int,
    private val capture1: Any?,
    private val capture2: Any?,
) : (Any?) -> Any? {

    /**
     * The generic casts below check only the raw type, such as ArrayList or List, so element types
     * are not verified until elements are read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?): Any? {
        val unit = Unit

        // Indices 0 through 28 have their own branches, with 22 and 23 sharing one; any other
        // index falls to the tab list branch at the end.
        when (caseIndex) {
            0 -> {
                // The list is updated in place and then handed to the listener, so the listener
                // receives the same instance that was captured.
                val data = capture1 as ArrayList<MessageUIEntity>
                val listener = capture2 as (List<MessageUIEntity>) -> Unit
                val userInfoMap = p as BackgroundMap<String, UserInfoEntity?>

                // Fill avatar, name and VIP level from the fetched user info
                for (item in data) {
                    // Entries whose contact id has no user info keep their current avatar, name
                    // and VIP level. For entries that do have info, a missing avatar or nick
                    // becomes an empty string and a missing VIP level becomes 0.
                    if (userInfoMap.get(item.stringContactId) != null) {
                        item.avatar = userInfoMap.get(item.stringContactId)?.avatar ?: ""
                        item.name = userInfoMap.get(item.stringContactId)?.nick ?: ""
                        item.vipLevel = userInfoMap.get(item.stringContactId)?.vipInfo?.vipLevel ?: 0
                    }
                }

                // Sorting runs after the fields are filled, so any ordering that depends on those
                // fields sees the updated values.
                val tieComparator = Consumer(0, ParamMap(1))
                data.sortWith(tieComparator)

                listener.invoke(data)
                return unit
            }
            1 -> {
                val item = capture1 as MessageUIEntity
                val panel = capture2 as MessageListPanel
                val optionEntity = p as OptionEntity

                // Only option ids 1 and 2 act; any other option returns without touching the
                // conversation or the panel.
                when (optionEntity.optionId) {
                    1 -> { // Delete conversation
                        val account = item.stringContactId
                        val type = item.sessionType
                        // The recent-contact entry is removed before its stored messages are
                        // cleared, both for the same account and session type, and the panel is
                        // refreshed afterwards so the list is redrawn.
                        NIMClient.getService(MsgService::class.java).deleteRecentContact2(account, type)
                        NIMClient.getService(MsgService::class.java).clearChattingHistory(account, type)
                        ToastUtils.show(R.string.delete_session_toast)
                        panel.refresher.refresh()
                    }
                    2 -> { // Pin/Unpin conversation
                        // An entity without a recent contact returns early, with no toast and no
                        // refresh.
                        val recentContact = item.recentContact ?: return unit
                        // The tag flips between 1 and 0: a tag of 1 becomes 0, and any other value
                        // becomes 1.
                        if (recentContact.tag == 1L) {
                            recentContact.tag = 0
                        } else {
                            recentContact.tag = 1
                        }
                        // updateRecent writes the changed tag back to the message service before
                        // the panel refresh redraws the list.
                        NIMClient.getService(MsgService::class.java).updateRecent(recentContact)
                        ToastUtils.show(R.string.sticky_on_top_toast)
                        panel.refresher.refresh()
                    }
                }
                return unit
            }
            2 -> {
                val h = capture1 as AgencyGiftHolder
                val gift = capture2 as GiftEntity
                val leaderInfo = p as AgencyGiftLevelEntity

                // When the response has no leader info, the whole leader layout is hidden and the
                // gift keeps its previous agency fields.
                val bean = leaderInfo.leaderInfo
                if (bean != null) {
                    // The agency level, union id and union name are copied onto the gift entity
                    // itself, so later readers of the gift see the fetched values.
                    gift.agencyLevel = bean.agencyLevel
                    gift.laborUnionId = bean.laborUnionId
                    gift.laborName = bean.laborName
                    val leaderAvatar = bean.leaderAvatar
                    ImageLoader.loadAvatar(leaderAvatar, h.ivLeaderAvatar, bean.vipInfo?.vipLevel)
                    h.tvLeaderNick.text = bean.leaderNick

                    CommonUtils.setPrefixedText("ID:", bean.appNoStr, h.tvLeaderId)
                    var resId = 0
                    // Levels 1 to 4 each map to a badge drawable. Any other level, such as 0 or 5,
                    // leaves resId at 0, which hides both the badge and its background.
                    when (bean.agencyLevel) {
                        1 -> resId = R.drawable.ic_room_super_leader_icon
                        2 -> resId = R.drawable.ic_room_first_leader_icon
                        3 -> resId = R.drawable.ic_room_second_leader_icon
                        4 -> resId = R.drawable.ic_room_three_leader_icon
                    }
                    if (resId == 0) {
                        h.levelBackground.visibility = View.GONE
                        h.ivAgencyLevel.visibility = View.GONE
                    } else {
                        h.ivAgencyLevel.setImageResource(resId)
                        h.levelBackground.visibility = View.VISIBLE
                        h.ivAgencyLevel.visibility = View.VISIBLE
                    }
                } else {
                    h.leaderLayout.visibility = View.GONE
                }

                // The event is posted on both paths with the full response, including when leader
                // info is null.
                LiveEventBus.get(EventUpdateAgencyData::class.java).post(EventUpdateAgencyData(leaderInfo))
                return unit
            }
            3 -> {
                val counter = capture1 as AtomicInteger
                val fragment = capture2 as WebShareFragment
                // decrementAndGet is atomic, so the call that takes the count from 1 to 0 is the
                // first to see a value below 1. With a starting count of 2, the first call leaves
                // 1 and does nothing, and the second leaves 0 and posts the share action. Any
                // further call drives the count negative and posts again.
                if (counter.decrementAndGet() < 1) {
                    MainThreadPoster.post(W_2(ActionInvoker(fragment, 0), 2))
                }
                return unit
            }
            4 -> {
                val h = capture1 as RoomGiftOverlay
                val panel = capture2 as SelectionPanel
                // modeId picks the selection mode. Values other than 1, 2 and 3 only reset the
                // rotation and the muted flag.
                val modeId = p as Int

                (h.queue as ImageView).rotation = 0f
                // muted is cleared before the branch so that only mode 1 leaves it true; modes 2
                // and 3 end with it false.
                RoomStateManager.muted = false

                when (modeId) {
                    1 -> {
                        RoomStateManager.muted = true
                        // Mode 1 clears isSelect on every mic member before selectEntry, so the
                        // panel sees an empty selection. The member list is then hidden and the
                        // extra text shown.
                        val micList = RoomStateManager.getMicMembers()
                        for (entity in micList) {
                            entity.isSelect = false
                        }
                        panel.selectEntry()
                        (h.holder as ImageView).setImageResource(R.drawable.ic_room_exclusive)
                        (h.header as TextView).text = ResourceUtils.getString(R.string.text_half_full, null)
                        (h.flag as BLLinearLayout).alpha = 1.0f
                        (h.holder as ImageView).visibility = View.VISIBLE
                        (h.binding as RecyclerView).visibility = View.GONE
                        (h.extra as TextView).visibility = View.VISIBLE
                    }
                    2 -> {
                        // Mode 2 mirrors mode 1: every mic member is selected before selectEntry,
                        // the member list is shown and the extra text hidden.
                        val micList = RoomStateManager.getMicMembers()
                        for (entity in micList) {
                            entity.isSelect = true
                        }
                        panel.selectEntry()
                        (h.holder as ImageView).setImageResource(R.drawable.ic_room_all_mic)
                        (h.header as TextView).text = ResourceUtils.getString(R.string.text_half_full, null)
                        (h.flag as BLLinearLayout).alpha = 1.0f
                        (h.holder as ImageView).visibility = View.VISIBLE
                        (h.binding as RecyclerView).visibility = View.VISIBLE
                        (h.extra as TextView).visibility = View.GONE
                    }
                    // Mode 3 leaves the icons and visibilities as they were and only calls
                    // resetSelection.
                    3 -> panel.resetSelection()
                }
                return unit
            }
            5 -> {
                val adapter = capture1 as RoomLevelTabAdapter
                val h = capture2 as RankItemBinding
                val entity = p as RoomProfileEntity

                // If the adapter's owner is not showing, the profile is dropped and no view is
                // touched.
                if (adapter.lifecycleOwner.isShowing()) {
                    adapter.lifecycleOwner.updateProfile(entity)
                    val progressBar = h.firstNickSlot as RoundCornerProgressBar
                    (h.secondIdSlot as TextView).text = entity.roomDesc
                    h.firstIdText.text = entity.roomLevelInfo?.levelName.toString()
                    (h.secondScoreSlot as TextView).text =
                        "${entity.roomLevelExperience.toInt()}/${entity.roomLevelInfo?.needMax}"
                    // Experience is truncated to an Int for both the label and the bar. For
                    // example, 1520.7 experience with needMax 3000 gives the text 1520/3000, a bar
                    // max of 3000 and progress 1520. A missing needMax makes the bar max 0.
                    progressBar.max = (entity.roomLevelInfo?.needMax ?: 0).toFloat()
                    progressBar.progress = entity.roomLevelExperience.toInt().toFloat()

                    val wealthTop3 = entity.wealthRankTop3
                    wealthTop3?.let { list ->
                        for (ranker in list) {
                            // Wealth ranks 1, 2 and 3 go to secondAvatar, footerSlot and
                            // thirdIdSlot. Any other rank is skipped, and a repeated rank loads
                            // into the same view, so the later entry wins.
                            val targetView = when (ranker.rank) {
                                1 -> h.secondAvatar
                                2 -> h.footerSlot as ImageView
                                3 -> h.thirdIdSlot as ImageView
                                else -> null
                            }
                            targetView?.let {
                                ImageLoader.loadAvatar(ranker.avatar, it, ranker.vipInfo?.vipLevel)
                            }
                        }
                    }

                    val charmTop3 = entity.charmRankTop3
                    charmTop3?.let { list ->
                        for (ranker in list) {
                            // Charm ranks 1, 2 and 3 go to firstAvatar, thirdAvatar and
                            // sideAvatar, with the same skip and later-entry-wins rule as the
                            // wealth list.
                            val targetView = when (ranker.rank) {
                                1 -> h.firstAvatar
                                2 -> h.thirdAvatar
                                3 -> h.sideAvatar as ImageView
                                else -> null
                            }
                            targetView?.let {
                                ImageLoader.loadAvatar(ranker.avatar, it, ranker.vipInfo?.vipLevel)
                            }
                        }
                    }

                    // The buttons are updated last, from attentionRoomFlag and joinRoomMemberFlag.
                    RoomLevelTabAdapter.updateJoinButtons(h, entity.attentionRoomFlag, entity.joinRoomMemberFlag)
                }
                return unit
            }
            // The preview animation view is hidden before the dialog closes.
            6 -> {
                (capture1 as AnimatedCardBinding).animPrimary.visibility = View.GONE
                (capture2 as AgencyGiftPreviewDialog).close()
                return unit
            }
            // Same order as the agency preview: the animation view is hidden first, then the
            // custom gift dialog closes.
            7 -> {
                (capture1 as CustomGiftBinding).animView.visibility = View.GONE
                (capture2 as CustomGiftPreviewDialog).close()
                return unit
            }
            8 -> {
                val submission = capture1 as MicDataAdapter
                val adapter = capture2 as RoomModeAdapter
                val list = p as List<Nothing>
                // The mic list is submitted first, so updateHideMicList receives the adapter after
                // the new list has been handed to it.
                submission.submitList(list)
                adapter.updateHideMicList(submission)
                return unit
            }
            9 -> {
                val dialog = capture1 as RankHistoryDialog
                val h = capture2 as RankHistoryBinding
                val pos = p as Int
                // Binding of the row at pos is delegated to RankHistoryDialog.bindItem, together
                // with the dialog and the row binding.
                RankHistoryDialog.bindItem(dialog, h, pos)
                return unit
            }
            10 -> {
                val dispatcher = capture1 as HandlerDispatcher
                val task = capture2 as SwitchTask
                // Removing the task's callbacks cancels any run of it still queued on the handler;
                // a run already in progress is not stopped.
                dispatcher.handler.removeCallbacks(task)
                return unit
            }
            11 -> {
                val dialog = capture1 as UserReportDialog
                val h = capture2 as UserReportDialogBinding
                val charmLevelImg = h.ivCharmLevel
                val info = p as UserInfoEntity?
                if (dialog.isShowing() && info != null) {
                    // The uid is stored before any view is bound, so the dialog holds the uid of
                    // the user it displays.
                    dialog.userId = info.uid
                    ImageLoader.loadAvatar(info.avatar, h.ivAvatar, info.vipInfo?.vipLevel, true)
                    h.tvNick.text = info.nick.toString()
                    ImageLoader.loadImage(info.regionInfoVO?.imgFileUrl, h.ivCountryFlag)
                    // Gender 1 selects the male background; every other value, including 0,
                    // selects the female background.
                    h.ivGender.setImageResource(if (info.gender == 1) R.drawable.ic_gender_male_background else R.drawable.ic_gender_female_background)
                    h.tvUserId.text = "ID:${info.appNoStr}"

                    val charmUrl = info.charmLevelPic
                    // A null or empty charm picture URL hides the badge. Otherwise the badge is
                    // made visible before the image loads into it.
                    if (charmUrl.isNullOrEmpty()) {
                        charmLevelImg.visibility = View.GONE
                    } else {
                        charmLevelImg.visibility = View.VISIBLE
                        ImageLoader.loadImage(info.charmLevelPic, charmLevelImg)
                    }
                }
                return unit
            }
            12 -> {
                val h = capture1 as GiftViewHolder
                val historyOffset = capture2 as EntranceEffectPlayer

                // Both the gift animation and the effect container are hidden before playNext, so
                // the next queued effect starts on a cleared layer. A null container is skipped.
                h.animView.visibility = View.GONE
                val layerView = historyOffset.mContainer as View?
                layerView?.visibility = View.GONE
                historyOffset.playNext()
                return unit
            }
            13 -> {
                val vm = capture1 as GiftOverlayController
                val entity = capture2 as ReceiveGiftEntity
                // A null bitmap skips the whole animation block.
                val bitmap = p as Bitmap?

                bitmap?.let {
                    val pos = RoomStateManager.lastPosition
                    // The start point is the stored position shifted back by half the sprite size,
                    // which centers the sprite on it. With position (300, 500) and size 100, the
                    // sprite starts at (250, 450).
                    var startX = (pos[0] - vm.size / 2).toFloat()
                    var startY = (pos[1] - vm.size / 2).toFloat()

                    // When the mic flag is off and the sender is found among the members, the
                    // start point moves to that member's stored screen position. Otherwise the
                    // last stored position is kept.
                    if (!RoomStateManager.micEnabled) {
                        val targetMemberView = RoomStateManager.findMemberByUid(entity.uid)
                        if (targetMemberView != null) {
                            val targetScreenPos = targetMemberView.volumes
                            startX = (targetScreenPos[0] - vm.size / 2).toFloat()
                            startY = (targetScreenPos[1] - vm.size / 2).toFloat()
                        }
                    }

                    // One callback object carrying the bitmap is shared by every playGiftAnim call
                    // below.
                    val spriteCallback = ApiCallback(26)
                    spriteCallback.list = it

                    if (entity.allInRoom) {
                        // eachGift needs both the entity's includeSendUser flag and
                        // GiftRules.includesSender to be true. A missing gift passes gift type 0
                        // to that check.
                        val eachGift = entity.includeSendUser && GiftRules.includesSender(entity.uid, entity.gift?.giftType ?: 0)
                        val recipients = if (eachGift) {
                            RoomStateManager.getMicMembers()
                        } else {
                            // Seated members other than the sender
                            val senderUid = entity.uid
                            RoomStateManager.members.filter { seat -> seat.uid > 0 && seat.uid != senderUid }
                        }

                        for (recipient in recipients) {
                            vm.playGiftAnim(startX, startY, spriteCallback, recipient.uid)
                        }

                        // expectedCount is all members when the sender is included, otherwise one
                        // fewer. If fewer recipients were found, one extra animation runs with
                        // target -1. For example, 8 members with the sender excluded and 5 seated
                        // others gives 7 > 5, so the extra call runs once.
                        val expectedCount = if (eachGift) RoomStateManager.members.size else RoomStateManager.members.size - 1
                        if (expectedCount > recipients.size) {
                            vm.playGiftAnim(startX, startY, spriteCallback, -1)
                        }
                    } else {
                        // For a targeted gift, each listed user gets one animation; a null target
                        // list plays nothing.
                        entity.targetUsers?.let { users ->
                            for (user in users) {
                                vm.playGiftAnim(startX, startY, spriteCallback, user.uid)
                            }
                        }
                    }
                }
                return unit
            }
            14 -> {
                val h = capture1 as CountdownBinding
                val chatFragment = capture2 as ChatFragment

                // prevBtn's tag stores a drawable id as its state. Only a tag equal to
                // ic_exit_full takes the first branch, so a null or other tag goes to the else
                // branch.
                val prevBtn = h.ivVoice
                val nextBtn = h.ivEmoji
                val currPage = h.etInput

                if (prevBtn.tag == R.drawable.ic_exit_full) {
                    // The soft input is hidden before the input field is. Both buttons and their
                    // tags are then switched together, so the next call reads the new state.
                    chatFragment.hideSoftInput(currPage)
                    prevBtn.tag = R.drawable.ic_enter_full
                    prevBtn.setImageResource(R.drawable.ic_enter_full)
                    nextBtn.tag = R.drawable.ic_enter_full_popup
                    nextBtn.setImageResource(R.drawable.ic_enter_full_popup)
                    h.viewOutSide.visibility = View.GONE
                    h.rvEmoji.visibility = View.GONE
                    currPage.visibility = View.GONE
                    h.tvLongSpeak.visibility = View.VISIBLE
                } else {
                    // Any other tag, including none, only asks the fragment to show the keyboard.
                    chatFragment.showKeyboard()
                }
                return unit
            }
            15 -> {
                val h = capture1 as ChatInputBinding
                val chatFragment = capture2 as GroupChatFragment

                val prevBtn = h.ivVoice
                val nextBtn = h.ivEmoji
                val currPage = h.etInput

                // This is the same tag check and layout switch as the single chat case, on the
                // group chat binding. The else path refreshes the emoji panel instead of showing
                // the keyboard.
                if (prevBtn.tag == R.drawable.ic_exit_full) {
                    chatFragment.hideSoftInput(currPage)
                    prevBtn.tag = R.drawable.ic_enter_full
                    prevBtn.setImageResource(R.drawable.ic_enter_full)
                    nextBtn.tag = R.drawable.ic_enter_full_popup
                    nextBtn.setImageResource(R.drawable.ic_enter_full_popup)
                    h.viewOutSide.visibility = View.GONE
                    h.rvEmoji.visibility = View.GONE
                    currPage.visibility = View.GONE
                    h.tvLongSpeak.visibility = View.VISIBLE
                } else {
                    chatFragment.refreshEmojiPanel()
                }
                return unit
            }
            16 -> {
                val adapter = capture1 as HonorTabAdapter
                val h = capture2 as HonorTabBinding
                val list = p as List<NewUserHistoryRankEntity>

                // Labels are cleared first so they stay index-aligned with the new list. If
                // DateFormatUtil.format returns null, the !! throws and the labels are left partly
                // filled.
                adapter.dateLabels.clear()
                for (item in list) {
                    val date = DateFormatUtil.format(item.date, DateFormatUtil.getFormat(adapter.dateFormat.value))!!
                    adapter.dateLabels.add(date)
                }

                // The list is cached under the adapter's current type, and the history ranks are
                // bound afterwards.
                adapter.rankCache[adapter.currentType] = list
                adapter.bindHistoryRanks(h)
                return unit
            }
            17 -> {
                val adapter = capture1 as NewUserHonorTabAdapter
                val h = capture2 as NewUserHonorTabBinding
                val map = p as Map<String, List<NewUserPrizeEntity>>

                // The prize map replaces any earlier entry for the same tab key before the slots
                // are bound.
                adapter.prizeCache[adapter.tabKey] = map
                adapter.bindPrizeSlots(h)
                return unit
            }
            18 -> {
                val counter = capture1 as AtomicInteger
                val shareHelper = capture2 as ShareActionSupplier
                // This is the same countdown as the web share case: the share action is posted
                // only once the shared counter falls below 1.
                if (counter.decrementAndGet() < 1) {
                    MainThreadPoster.post(W_2(ShareActionRunner(shareHelper, 0), 2))
                }
                return unit
            }
            19 -> {
                val binding = capture1 as FighterDialogBinding
                val dialog = capture2 as FighterBottomDialog
                val fighters = p as List<Nothing>
                // Binding of the fighter list is delegated to FighterBottomDialog.bindFighters,
                // together with the binding and the dialog.
                FighterBottomDialog.bindFighters(binding, dialog, fighters)
                return unit
            }
            20 -> {
                val barrageView = (capture1 as EggDialogBinding).eggBarrageView
                val dialog = capture2 as EggDialog
                val packets = p as List<EggBarrageEntity>

                // An empty result clears the barrage. Otherwise every packet is stamped in place
                // with the dialog's current barrageType before the list is handed to the view.
                if (packets.isEmpty()) {
                    barrageView.setBarrageData(emptyList())
                } else {
                    for (i in packets.indices) {
                        packets[i].type = dialog.barrageType
                    }
                    barrageView.setBarrageData(packets)
                }
                return unit
            }
            21 -> {
                val fragment = capture1 as AddInformationFragment
                val binding = capture2 as DatePickerBinding
                val country = p as CountryDBEntity
                // The fragment keeps regionId, while the label shows the country's simpleCode.
                fragment.countryId = country.regionId
                binding.tvCountry.text = country.simpleCode
                // This runs after the country id is stored, so the submit state sees the new country.
                fragment.updateNextButton()
                return unit
            }
            // Indices 22 and 23 run the same code. With the flag true, the captured action runs at
            // once; otherwise user info is fetched under the owner's lifecycle, with the action
            // wrapped in an ActionCallback.
            22, 23 -> {
                val popup = capture1 as SwitchAction
                val owner = capture2 as LifecycleOwner
                val hasLoggedIn = p as Boolean
                if (hasLoggedIn) {
                    popup.invoke()
                } else {
                    UserSession.fetchUserInfo(owner, ActionCallback(5, popup))
                }
                return unit
            }
            24 -> {
                val data = capture1 as LoginEntity
                val fragment = capture2 as RegisterPhoneFragment
                val wasLoggedIn = p as Boolean
                // Nothing happens when the flag is true. Otherwise the showSetPwdOption value is
                // saved first and then picks the next step: true opens the password screen, false
                // fetches user info with null as the action.
                if (!wasLoggedIn) {
                    PreferenceStore.putBoolean(data.showSetPwdOption, "IS_SHOW_SET_PSW")
                    if (data.showSetPwdOption) {
                        fragment.startFragment(SetPasswordFragment())
                    } else {
                        UserSession.fetchUserInfo(fragment.viewLifecycleOwner, ActionCallback(5, null))
                    }
                }
                return unit
            }
            25 -> {
                val h = capture1 as ExpandBeanAchieveBinding
                val dialog = capture2 as ExpandBeanAchieveDialog
                val result = p as BeanAchieveResultEntity

                val times = result.totalTimes
                // In RTL layouts the count is written as a bare number followed by "x"; otherwise
                // CountFormatter formats it.
                h.txtMyAchieve.text = if (ResourceUtils.isRtl()) "${times}x" else CountFormatter.formatCount(times, "x")

                val list = result.activityPrizeList
                if (list != null) {
                    // max is the threshold from activityPrizeVo, or 0 when that is null. With no
                    // threshold, every prize above 0 is greyed out.
                    val max = result.activityPrizeVo?.prizeOtherInfo ?: 0
                    val v = dialog.badges as List<View>
                    val size = list.size
                    val ivSize = dialog.icons.size
                    // Only as many prizes as there are icons are shown: 5 prizes and 3 icons fill
                    // 3 slots, while 2 prizes and 3 icons leave the third slot untouched. Badges,
                    // titles and amounts are indexed the same way, so they need at least loopMax
                    // entries.
                    val loopMax = if (size < ivSize) size else ivSize

                    for (i in 0 until loopMax) {
                        val prize = list[i]
                        val imageView = dialog.icons[i] as ImageView
                        ImageLoader.loadImage(prize.prizeImgUrl, imageView)
                        (dialog.titles[i] as TextView).text = "${prize.prizeName}"
                        (dialog.amounts[i] as TextView).text = "${prize.prizeOtherInfo}" + ResourceUtils.getString(R.string.goldbean, null)

                        // A prize above max hides its badge and turns its icon grey with a
                        // zero-saturation color filter. Otherwise the badge is shown and the
                        // filter removed, so an icon greyed by an earlier result is restored. With
                        // max 1000, a 1500 prize is greyed and an 800 prize is not.
                        if (prize.prizeOtherInfo > max) {
                            v[i].visibility = View.GONE
                            val cm = ColorMatrix()
                            cm.setSaturation(0.0f)
                            imageView.colorFilter = ColorMatrixColorFilter(cm)
                        } else {
                            v[i].visibility = View.VISIBLE
                            imageView.colorFilter = null
                        }
                    }
                }

                return unit
            }
            26 -> {
                val adapter = capture1 as FamilyRankAdapter
                val h = capture2 as FamilyRankBinding
                // A null result skips the top-three and my-rank sections and submits null to the
                // list adapter.
                val data = p as FamilyRankListEntity?

                data?.rankVoList?.let { ranks ->
                    ranks.getOrNull(0)?.let { first ->
                        ImageLoader.loadAvatar(first.avatar, h.firstAvatar, 12)
                        (h.firstNickSlot as TextView).text = first.nick.toString()
                        CommonUtils.setPrefixedText("ID:", first.appNoStr, h.firstIdText)
                        h.firstScoreText.text = first.familyScoreStr.toString()
                        // Each top-three avatar gets a click listener carrying its entry and its
                        // index 0, 1 or 2.
                        ViewUtils.setClickListener(h.firstAvatar, null, ViewHolderEntry(first, 0), 3)
                    }
                }

                data?.rankVoList?.let { ranks ->
                    ranks.getOrNull(1)?.let { second ->
                        ImageLoader.loadAvatar(second.avatar, h.secondAvatar, 12)
                        (h.secondNickSlot as TextView).text = second.nick.toString()
                        CommonUtils.setPrefixedText("ID:", second.appNoStr, h.secondIdSlot as TextView)
                        (h.secondScoreSlot as TextView).text = second.familyScoreStr.toString()
                        ViewUtils.setClickListener(h.secondAvatar, null, ViewHolderEntry(second, 1), 3)
                    }
                }

                data?.rankVoList?.let { ranks ->
                    ranks.getOrNull(2)?.let { third ->
                        ImageLoader.loadAvatar(third.avatar, h.thirdAvatar, 12)
                        (h.thirdNickSlot as TextView).text = third.nick.toString()
                        CommonUtils.setPrefixedText("ID:", third.appNoStr, h.thirdIdSlot as TextView)
                        (h.thirdScoreSlot as TextView).text = third.familyScoreStr.toString()
                        ViewUtils.setClickListener(h.thirdAvatar, null, ViewHolderEntry(third, 2), 3)
                    }
                }

                // The first three are shown above the list
                val remaining = data?.rankVoList?.drop(3)
                // With 10 ranks, entries 4 to 10 go to the list; with 3 or fewer, the list gets an
                // empty list.
                adapter.rankAdapter().submitList(remaining)

                val itemAction = IndexedAction(9, adapter)
                // The item avatar click handler is set on the list adapter each time a result
                // arrives.
                RequestExtensionsKt.setOnItemChildClick(adapter.rankAdapter(), R.id.iv_avatar, itemAction)

                val myRankBinding = h.footerSlot as MyRankBinding
                val myRankVo = data?.myRankVo
                if (myRankVo != null) {
                    // Ranks 1 to 30 are shown as numbers; anything else, such as 0 or 31, shows
                    // 30+.
                    myRankBinding.tvRank.text = if (myRankVo.rank in 1..30) "${myRankVo.rank}" else "30+"
                    ImageLoader.loadAvatar(myRankVo.avatar, myRankBinding.ivAvatar, null, true, R.color.green_D20040, 0.0f)
                    myRankBinding.tvNick.text = myRankVo.nick.toString()
                    CommonUtils.setPrefixedText("ID:", myRankVo.appNoStr, myRankBinding.tvUserId as TextView)
                    myRankBinding.tvScore.text = myRankVo.familyScoreStr.toString()
                }
                return unit
            }
            27 -> {
                val fragment = capture1 as MainFragment
                val details = capture2 as EventGo2GroupChat
                val teamState = p as Int

                // Loading is hidden first for every status. Statuses other than 200 and 401 do
                // nothing else.
                fragment.hideLoading()
                when (teamState) {
                    200 -> {
                        val tabManager = fragment
                        val teamId = details.teamId
                        val familyTitle = details.familyTitle
                        val familyId = details.familyId
                        val familyOwnerId = details.familyOwnerId

                        // The group chat screen receives the team id, family name, family id and
                        // owner id through its arguments bundle before it is started.
                        val chatFragment = GroupChatFragment()
                        val fragmentArgs = Bundle().apply {
                            putString("teamId", teamId)
                            putString("familyName", familyTitle)
                            putInt("familyId", familyId)
                            putInt("familyOwnerId", familyOwnerId)
                        }
                        chatFragment.arguments = fragmentArgs
                        tabManager.start(chatFragment, 1)
                    }
                    401 -> {
                        val teamId = details.teamId
                        // For 401, the team's recent-contact entry and its history are removed,
                        // then an EventUpdateMyConversation is posted for listeners.
                        NIMClient.getService(MsgService::class.java).deleteRecentContact2(teamId, SessionTypeEnum.Team)
                        NIMClient.getService(MsgService::class.java).clearChattingHistory(teamId, SessionTypeEnum.Team)
                        LiveEventBus.get(EventUpdateMyConversation::class.java).post(EventUpdateMyConversation())
                    }
                }
                return unit
            }
            28 -> {
                val counter = capture1 as AtomicInteger
                val fragment = capture2 as MainFragment
                // This is the same countdown pattern again: the main callback is posted only when
                // the counter drops below 1.
                if (counter.decrementAndGet() < 1) {
                    MainThreadPoster.post(W_2(MainCallback(fragment, 5), 2))
                }
                return unit
            }
            else -> {
                val h = capture1 as TabItemBinding
                val binder = capture2 as ValnoToTabBinder
                // A null or empty list shows the empty layout and leaves the inner adapter's old
                // data in place. A non-empty list shows the recycler and is submitted to the
                // adapter read from innerAdapter.value.
                val list = p as List<Nothing>?

                if (list == null || list.isEmpty()) {
                    h.emptyLayout.visibility = View.VISIBLE
                    h.recyclerView.visibility = View.GONE
                } else {
                    h.emptyLayout.visibility = View.GONE
                    h.recyclerView.visibility = View.VISIBLE
                    binder.innerAdapter.value.submitList(list)
                }
                return unit
            }
        }
    }
}
