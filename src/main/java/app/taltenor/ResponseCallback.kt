/*
 * Routes the (code, data, msg) result of a request to one of many consumers, chosen by the integer
 * kind given at construction. Each branch casts target and data to the types that kind expects, so
 * the caller must pair kind and target correctly or delivery throws a ClassCastException. Some
 * branches only forward data and replace null with an empty list. Others check for code 200, show
 * msg as a toast on failure, drive dialogs, update the cached wallet or post bus events. Unknown
 * kinds fall back to the same list-and-flag delivery as kind 1.
 */
package app.taltenor

import app.adapter.UserInfoAdapter
import app.anniversary.AnniversaryTickAction
import app.anniversary2.AnniversaryRewardDialog
import app.anniversary2.CelebrateRewardDialog
import app.binding.CelebrateRewardBinding
import app.binding.RewardDialogBinding
import app.celebrate.CelebrateTickAction
import app.gift.GiftAnimHelper
import app.image.ImageLoader
import app.popup2.MallConfirmSendDialog
import app.room.callback.VoiceRoomManager
import app.roomdata.RoomDataPanel
import prefs.PreferenceStore
import app.timer.CountdownTimer
import app.session.UserSession
import app.util.FeatureGate
import app.util.ToastUtils
import com.bumptech.glide.Priority
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.business.find.entity.FindConfigEntity
import com.nw.nawa.voice.business.find.entity.FindGameBannerList
import com.nw.nawa.voice.business.mall.entity.ShopEntity
import com.nw.nawa.voice.business.profile.entity.UserInfoEntity
import com.nw.nawa.voice.business.room.entity.RoomMemberEntity
import com.nw.nawa.voice.business.room.entity.SendSelfConfigEntity
import com.nw.nawa.voice.business.room.lucky_bag.entity.ValnoToConfigEntity
import com.nw.nawa.voice.business.room.room_level.entity.RoomMemberListEntity
import com.nw.nawa.voice.business.room.room_level.entity.RoomProfileEntity
import com.nw.nawa.voice.business.room.room_level.entity.RoomRecordEntity
import com.nw.nawa.voice.business.room.room_level.entity.RoomRecordItemEntity
import com.nw.nawa.voice.business.room.room_level.entity.RoomTaskEntity
import com.nw.nawa.voice.business.room.room_setting.entity.ApplyUpMicEntity
import com.nw.nawa.voice.business.room.room_setting.entity.MicApplyListEntity
import com.nw.nawa.voice.business.wallet.entity.UserWalletEntity
import com.nw.nawa.voice.global.EventDismissCommonLoading
import com.nw.nawa.voice.global.EventOnWalletChange
import com.nw.nawa.voice.manager.resdown.FileResEntity
import com.nw.nawa.voice.R

/**
 * Shared request result handler (code, data, msg); [kind] selects which callback [target] receives the result.
 */
@Suppress("UNCHECKED_CAST")
class ResponseCallback(private val kind: Int, private val target: Any?) : Function3<Int, Any?, String, Unit> {
    /**
     * Runs once per response. The generic casts are unchecked, so list element types are not
     * verified here; a wrong element type only fails later, when the consumer reads an item.
     */
    override fun invoke(code: Int, data: Any?, msg: String) {
        when (kind) {
            // Passes code, data and msg through unchanged, leaving the success check to the
            // dialog. The data may be null.
            0 -> {
                (target as ValnoToDialog).onConfigResult(code, data as ValnoToConfigEntity?, msg)
            }
            1 -> {
                // Code is ignored here. A null list becomes an empty one, and the flag is true
                // only when at least 20 items arrived: 20 items give true and 19 give false.
                val list = data as List<Any?>?
                (target as (List<Any?>, Boolean) -> Unit)(list ?: ArrayList(), (list?.size ?: 0) >= 20)
            }
            2 -> {
                // On success with items, the dialog's countdown is started and the list is shown.
                // Otherwise any message is toasted and the dialog closes.
                val dialog = target as CelebrateRewardDialog
                val list = data as List<Any>?
                if (code == 200 && !list.isNullOrEmpty()) {
                    val binding = dialog.mViewBinding as CelebrateRewardBinding?
                    if (binding != null) {
                        // The timer is created only once per dialog. Later successful responses
                        // call start on that same instance instead of making new timers.
                        if (dialog.disposable == null) {
                            dialog.disposable = CountdownTimer(5000L).also { it.listener = CelebrateTickAction(3, binding, dialog) }
                        }
                        dialog.disposable?.start()
                    }
                    // The list is submitted even when the binding is null, in which case no
                    // countdown runs.
                    dialog.rewardAdapter.submitList(list)
                    return
                }
                if (msg.isNotEmpty()) {
                    ToastUtils.show(msg)
                }
                dialog.dismissDialog()
            }
            3 -> {
                // Same flow as kind 2, but for this dialog, which keeps its timer in
                // pendingCallback.
                val dialog = target as AnniversaryRewardDialog
                val list = data as List<Any>?
                if (code == 200 && !list.isNullOrEmpty()) {
                    val binding = dialog.mViewBinding as RewardDialogBinding?
                    if (binding != null) {
                        if (dialog.pendingCallback == null) {
                            dialog.pendingCallback = CountdownTimer(5000L).also { it.listener = AnniversaryTickAction(6, binding, dialog) }
                        }
                        dialog.pendingCallback?.start()
                    }
                    dialog.rewardAdapter.submitList(list)
                    return
                }
                if (msg.isNotEmpty()) {
                    ToastUtils.show(msg)
                }
                dialog.dismissDialog()
            }
            4, 7 -> {
                // Failure and an empty result both deliver an empty list with false, so the
                // consumer cannot tell an error from no data. The msg is not shown.
                val callback = target as (List<Any?>, Boolean) -> Unit
                val list = data as List<Any?>?
                if (code == 200 && !list.isNullOrEmpty()) {
                    callback(list, list.size >= 20)
                    return
                }
                callback(ArrayList(), false)
            }
            5 -> {
                // On failure or null data the target is never called.
                val entity = data as FindConfigEntity?
                if (code == 200 && entity != null) {
                    (target as (FindConfigEntity) -> Unit)(entity)
                }
            }
            6 -> {
                val callback = target as (List<FindGameBannerList>) -> Unit
                val list = data as List<FindGameBannerList>?
                if (code == 200 && !list.isNullOrEmpty()) {
                    callback(list)
                    return
                }
                // Failure or no banners delivers a list holding one default-constructed banner
                // entry rather than an empty list.
                callback(mutableListOf(FindGameBannerList()))
            }
            8, 9 -> {
                // Only success reaches the target. Failure shows msg if it is non-empty and does
                // nothing else.
                if (code == 200) {
                    (target as () -> Unit)()
                } else if (msg.isNotEmpty()) {
                    ToastUtils.show(msg)
                }
            }
            10 -> {
                // A null array becomes an empty list. The code is ignored.
                val integers = data as Array<Int>?
                (target as (List<Int>) -> Unit)(integers?.toMutableList() ?: ArrayList())
            }
            11, 16, 26 -> {
                // The code is ignored, and null becomes an empty list.
                val list = data as List<Any?>?
                (target as (List<Any?>) -> Unit)(list ?: ArrayList())
            }
            12 -> {
                val list = data as List<ShopEntity>?
                (target as (List<ShopEntity>) -> Unit)(list ?: ArrayList())
                // After delivery, each item with an entrance effect URL has that image preloaded
                // at high priority. Its animation files are queued for download only while
                // FeatureGate is enabled.
                list?.forEach { entity ->
                    if (!entity.entranceEffectUrl.isNullOrEmpty()) {
                        ImageLoader.loadImageWithPriority(entity.entranceEffectUrl, Priority.HIGH)
                    }
                    if (FeatureGate.isEnabled()) {
                        GiftAnimHelper.download(FileResEntity(entity.vggUrl, entity.mp4Url))
                    }
                }
            }
            13 -> {
                val list = data as List<ShopEntity>?
                // Preselect the first purse item
                list?.firstOrNull { it.isPurse == 2 }?.isSelect = true
                (target as (List<ShopEntity>) -> Unit)(list ?: ArrayList())
                // Same preloading as kind 12, run after the consumer has the list.
                list?.forEach { entity ->
                    if (!entity.entranceEffectUrl.isNullOrEmpty()) {
                        ImageLoader.loadImageWithPriority(entity.entranceEffectUrl, Priority.HIGH)
                    }
                    if (FeatureGate.isEnabled()) {
                        GiftAnimHelper.download(FileResEntity(entity.vggUrl, entity.mp4Url))
                    }
                }
            }
            // A null adapter skips the call entirely.
            14 -> {
                (target as UserInfoAdapter?)?.submitList(data as List<UserInfoEntity>?)
            }
            15 -> {
                val list = data as List<Any?>?
                (target as (List<Any?>, Boolean) -> Unit)(list ?: ArrayList(), (list?.size ?: 0) >= 20)
            }
            17 -> {
                val dialog = target as MallConfirmSendDialog
                // The loading dismissal is posted before the code check, so the loading indicator
                // clears on both success and failure.
                LiveEventBus.get(EventDismissCommonLoading::class.java).post(EventDismissCommonLoading())
                if (code == 200) {
                    // On success, the dialog's sender receives the shop if a sender is set. A
                    // success toast then shows and the dialog closes. On failure the dialog stays
                    // open.
                    dialog.sender?.invoke(dialog.shop)
                    ToastUtils.show(R.string.send_success)
                    dialog.dismissDialog()
                } else if (msg.isNotEmpty()) {
                    ToastUtils.show(msg)
                }
            }
            18 -> {
                // The manager is updated before the panel refreshes, so refreshList reads the new
                // data.
                VoiceRoomManager.update(data as List<Any?>?)
                (target as RoomDataPanel).refreshList()
            }
            19 -> {
                // The code is ignored. A null entity reports both flags as false.
                val entity = data as SendSelfConfigEntity?
                (target as (Boolean, Boolean) -> Unit)(
                    entity != null && entity.sendSelf,
                    entity != null && entity.blockLuckyGift
                )
            }
            20 -> {
                val entity = data as UserWalletEntity?
                if (code == 200 && entity != null) {
                    // Only the gold amount is copied into the cached wallet, which is then saved
                    // under "MY_WALLET". The change event is posted even when no cached wallet
                    // exists. Afterwards the target receives code and msg whether or not the
                    // request succeeded.
                    val goldNum = entity.goldNum
                    val wallet = UserSession.getWallet()
                    if (wallet != null) {
                        wallet.goldNum = goldNum
                        PreferenceStore.save(wallet, "MY_WALLET")
                    }
                    LiveEventBus.get(EventOnWalletChange::class.java).post(EventOnWalletChange())
                }
                (target as (Int, String) -> Unit)(code, msg)
            }
            21 -> {
                val callback = target as (List<ApplyUpMicEntity>, Boolean, Int) -> Unit
                val entity = data as MicApplyListEntity?
                if (code == 200 && entity != null) {
                    val list = entity.list
                    if (!list.isNullOrEmpty()) {
                        // Delivers the list, the at-least-20 flag and the total applicant count.
                        // Failure, null data or an empty list give an empty list, false and 0.
                        callback(list, list.size >= 20, entity.totalApplyNum)
                        return
                    }
                }
                callback(ArrayList(), false, 0)
            }
            22 -> {
                // The code is ignored. A null entity yields no members, an online count of 0 and a
                // false flag.
                val entity = data as RoomMemberEntity?
                val memberList: List<UserInfoEntity> = entity?.memberList ?: ArrayList()
                val onlineNum = if (entity != null) entity.onlineNum else 0
                val size = entity?.memberList?.size ?: 0
                (target as (List<UserInfoEntity>, Int?, Boolean) -> Unit)(memberList, onlineNum, size >= 20)
            }
            23 -> {
                val callback = target as (RoomMemberListEntity?, Boolean) -> Unit
                val entity = data as RoomMemberListEntity?
                if (code == 200) {
                    val size = entity?.memberList?.size ?: 0
                    callback(entity, size >= 20)
                } else {
                    callback(entity, false)
                }
            }
            24 -> {
                // Failure or null data shows msg if it is non-empty and skips the target.
                val entity = data as RoomProfileEntity?
                if (code == 200 && entity != null) {
                    (target as (RoomProfileEntity) -> Unit)(entity)
                } else if (msg.isNotEmpty()) {
                    ToastUtils.show(msg)
                }
            }
            25 -> {
                // On success a null map is replaced by an empty LinkedHashMap before delivery.
                val map = data as Map<Any?, Any?>?
                if (code == 200) {
                    (target as (Map<Any?, Any?>) -> Unit)(map ?: LinkedHashMap())
                } else if (msg.isNotEmpty()) {
                    ToastUtils.show(msg)
                }
            }
            27 -> {
                // Same success and toast handling as kind 24, for the task entity.
                val entity = data as RoomTaskEntity?
                if (code == 200 && entity != null) {
                    (target as (RoomTaskEntity) -> Unit)(entity)
                } else if (msg.isNotEmpty()) {
                    ToastUtils.show(msg)
                }
            }
            28 -> {
                val callback = target as (List<RoomRecordItemEntity>, Boolean) -> Unit
                val entity = data as RoomRecordEntity?
                if (code == 200 && entity != null) {
                    val list = entity.list
                    // Here the flag comes from the entity's own hasMore rather than the 20-item
                    // rule.
                    if (!list.isNullOrEmpty()) {
                        callback(list, entity.hasMore)
                        return
                    }
                }
                // Reached on failure, null data or an empty list. The msg is toasted afterwards,
                // even when the code was 200.
                callback(ArrayList(), false)
                if (msg.isNotEmpty()) {
                    ToastUtils.show(msg)
                }
            }
            else -> {
                // Same delivery as kinds 1 and 15: the code is ignored and the flag requires at
                // least 20 items.
                val list = data as List<Any?>?
                (target as (List<Any?>, Boolean) -> Unit)(list ?: ArrayList(), (list?.size ?: 0) >= 20)
            }
        }
    }
}
