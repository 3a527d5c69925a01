/*
 * Implements several callback interfaces in one object and routes each callback to the object held
 * in target, using the integer kind fixed at construction to pick the behavior. The caller picks a
 * kind and passes a matching target. Every method casts target to the type its branch expects, so
 * a mismatched pair fails with ClassCastException when the callback fires, not when the object is
 * built. Item clicks, network-check results, transforms and database jobs each switch on kind. The
 * billing, tick, run and create methods ignore kind and always assume one target type. No state is
 * kept beyond the two final fields.
 */
package com.netease.nimlib.dispatch

import app.adapter.BaseBindingAdapter
import adapter.ItemAdapterListener
import android.animation.ValueAnimator
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.text.TextUtils
import android.util.Pair
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import app.callback.CallbackInterface
import app.billing.PurchaseResultCallback
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pridera.gpay.CopyPurchase
import com.netease.nimlib.network.NetworkCheckListener
import com.netease.nimlib.network.NetworkChecker
import com.netease.nimlib.policy.listener.PolicyListener
import com.netease.nimlib.push.PushDispatcher
import com.netease.nimlib.push.net.lbs.LbsNode
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.SessionAckInfo
import com.netease.nimlib.session.SessionFilter
import com.netease.nimlib.session.dispatch.SessionHandler
import com.netease.nimlib.session.dispatch.TaskDispatcher
import com.nw.nawa.voice.business.family.entity.FamilyEntity
import com.nw.nawa.voice.business.family.entity.FamilyMemberEntity
import com.nw.nawa.voice.business.family.entity.FamilyRoomEntity
import com.nw.nawa.voice.business.profile.entity.AlbumEntity
import com.nw.nawa.voice.business.profile.entity.UserInfoEntity
import com.nw.nawa.voice.business.room.lucky_bag.entity.ValnoToGiftEntity
import com.nw.nawa.voice.business.room.lucky_bag.entity.ValnoToHistoryEntity
import com.nw.nawa.voice.business.room.room_share.entity.ShareUserEntity
import com.nw.nawa.voice.global.EventEnterRoom
import com.nw.nawa.voice.global.EventOpenUserProfile
import com.nw.nawa.voice.weight.MarqueeTextView
import components.DependencyType
import components.QualifiedProvider
import app.dispatch2.DalvoTecItemBinding
import app.binding.BadgeBinding2
import app.binding.CountDownBinding
import app.binding.ListPairBinding
import app.dialog.UserCardDialog
import app.egg.EggRewardDialog
import app.room.expandbean.ExpandBeanDialog
import app.room.expandbean.ExpandBeanRewardDialog
import app.family.ui.FamilyJoinCallback
import app.family.ui.FamilyListFragment
import app.family.ui.FamilyMemberListFragment
import app.family.ui.FamilyKickMemberListFragment
import app.family.ui.FamilyShareFragment
import app.net.FamilyApi
import app.family.FamilyTabAdapter
import app.family.FamilyTabDelegate
import functions.RowMapper
import api.callback.RoomGameDialog
import app.heartbeat.ErrorCallback
import app.heartbeat.HeartbeatManager
import app.click.AvatarItemBinding
import java.util.concurrent.Executor
import app.valnoto.ValnoToPanel
import app.taltenor.ValnoToCountDownDialog
import app.taltenor.ValnoToDialog
import app.taltenor.ValnoToNumDialog
import app.valnoto.history.ValnoToHistoryAdapter
import app.valnoto.ui.FourColumnTabDelegate
import app.valnoto.ui.GiftItemDelegate
import app.valnoto.ui.NumberChipDelegate
import app.valnoto.ui.TwoColumnTabDelegate
import metrics.DropReason
import metrics.MetricsSnapshot
import payload.ExpandPayload
import persistence.ConfigLoader
import persistence.ConfigSource
import persistence.EventStore
import app.profile.edit.EditUserInfoFragment
import Qc.b_2
import reactive.ResultCallback
import app.share2.ShareUserAdapter
import synchronization.ConfigListener
import transport.EventRecord
import ui.UiComponent
import app.ui.holder.BackendRequest
import card.UserCardLauncher
import app.room.userlist.UserListFragment
import version.VersionInfo

/**
 * 根据 kind 把多种回调分发到 target 上执行
 */
class ActionDispatcher : PolicyListener, NetworkCheckListener, ItemAdapterListener, b_2<Long>, ConfigListener, ResultCallback, QualifiedProvider {
    /**
     * General constructor: kind must be one of the branches of the callback this instance is
     * registered for, and target must be the type that branch casts to.
     */
    constructor(kind: Int, target: Any) {
        this.kind = kind
        this.target = target
    }

    /**
     * Fixes kind to 6, the branch in onItemClick that hands the click to
     * RoomGameDialog.onGameItemClick with this dialog as target.
     */
    constructor(target: RoomGameDialog, binding: ListPairBinding) {
        this.kind = 6
        this.target = target
    }

    /**
     * Forwards the response code and debug message from the billing result, plus the token, to the
     * PurchaseResultCallback target; kind is not consulted.
     */
    fun onBillingTokenResult(billingResult: BillingResult, token: String) {
        (this.target as PurchaseResultCallback).onResult(billingResult.responseCode, billingResult.debugMessage, token)
    }

    /**
     * Ignores the tick value; every call sets the marquee's focused flag and selected state to
     * true, so repeated ticks leave the same result.
     */
    override fun accept(tick: Long) {
        (this.target as MarqueeTextView).focused = true
        (this.target as MarqueeTextView).setSelected(true)
    }

    /**
     * Kind 1 reports to a NetworkChecker; every other kind, including 0, is treated as an LBS node
     * check, so its target must be an LbsNode.
     */
    override fun onNetworkCheckResult(available: Boolean) {
        when (this.kind) {
            1 -> NetworkChecker.onResult(this.target as NetworkChecker, available)
            else -> PushDispatcher.onLbsNetworkCheck(this.target as LbsNode, available)
        }
    }

    /**
     * Resets the countdown display of the ValnoToPanel target. It hides the time view, stops the
     * countdown animator and restores the count text. Each step is skipped when its view or object
     * is null, so a partly built panel does not throw.
     */
    override fun run() {
        val panel: ValnoToPanel = this.target as ValnoToPanel
        val timeView: View? = panel.timeView
        if (timeView != null) {
            timeView.setVisibility(8)
        }

        val poller: ValnoToCountDownDialog? = panel.poller
        if (poller != null) {
            val animator: ValueAnimator? = poller.countDownAnimator
            // ValueAnimator.cancel stops further animation updates, so no later frame runs on the
            // text after the reset below.
            if (animator != null) {
                animator.cancel()
            }

            val binding: CountDownBinding? = poller.mViewBinding as CountDownBinding?
            if (binding != null) {
                val textView: TextView? = binding.countText
                if (textView != null) {
                    // Text size, text, scale 1.0 on both axes and the enabled state are all set
                    // together here; the text comes from a string resource of the dialog's
                    // context.
                    textView.setTextSize(1, 17.0f)
                    textView.setText(poller.getContext().getString(2131952458))
                    textView.setScaleX(1.0f)
                    textView.setScaleY(1.0f)
                    textView.setEnabled(true)
                }
            }
        }
    }

    /**
     * Copies each Purchase into a CopyPurchase in the same order. An empty list still reaches
     * onResult with an empty destination.
     */
    fun onPurchasesResult(billingResult: BillingResult, purchases: List<Purchase>) {
        // kind is not consulted; the target must implement CallbackInterface.
        val callback = this.target as CallbackInterface
        val destination: MutableList<CopyPurchase> = ArrayList<CopyPurchase>(purchases.size)
        // The destination is presized to purchases.size and gets one CopyPurchase per Purchase, in
        // the same order.
        for (purchase in purchases)
        {
            var orderId: String? = purchase.orderId
            // Null and empty order ids both end up as an empty string. For example, a purchase
            // whose orderId is null is copied with orderId "", so CopyPurchase never gets a null
            // order id from here.
            if(TextUtils.isEmpty(orderId)) orderId = null
            if(orderId == null) orderId = ""

            // Null when the purchase has no account identifiers; it is passed through as null.
            val obfuscatedProfileId: String? = purchase.accountIdentifiers?.obfuscatedProfileId

            destination.add(CopyPurchase(orderId, purchase.purchaseToken, purchase.purchaseState, purchase.originalJson, purchase.signature, purchase.products, obfuscatedProfileId, purchase.isAcknowledged))
        }

        // Called once with the whole list after the loop.
        callback.onResult(billingResult.responseCode, billingResult.debugMessage, destination)
    }

    /**
     * Any kind not listed below falls to the else branch, which assumes a ValnoToNumDialog target.
     */
    override fun onItemClick(adapter: BaseBindingAdapter?, view: View, position: Int) {
        when (this.kind) {
            5 -> {
                val fragment = this.target as EditUserInfoFragment
                // A position at or past the end of the list is ignored. Only a slot whose photo
                // URL is null or empty opens the album for that position; tapping a slot that has
                // a photo does nothing here.
                if (fragment.adapter.items.size > position) {
                    val photoUrl = (fragment.adapter.items[position] as AlbumEntity).photoUrl
                    if (photoUrl == null || photoUrl.length == 0) fragment.openAlbum(position, false)
                }
            }

            6 -> {
                RoomGameDialog.onGameItemClick(this.target as RoomGameDialog, adapter, view, position)
            }

            8 -> {
                // adapter is asserted non-null here and in kind 10, so a null adapter throws
                // NullPointerException before the dialog handler runs.
                EggRewardDialog.onRewardItemClick(this.target as EggRewardDialog, adapter!!, view, position)
            }

            9 -> {
                ExpandBeanDialog.onPlantTimeItemClick(this.target as ExpandBeanDialog, adapter, view, position)
            }

            10 -> {
                ExpandBeanRewardDialog.onPrizeItemClick(this.target as ExpandBeanRewardDialog, adapter!!, view, position)
            }

            15 -> {
                // A null item at this position is skipped; otherwise the member's uid is posted as
                // an EventOpenUserProfile to observers of that event type.
                val item = (this.target as FamilyTabAdapter).memberAdapter.getItem(position) as FamilyMemberEntity?
                if (item != null) {
                    LiveEventBus.get<EventOpenUserProfile>(EventOpenUserProfile::class.java).post(EventOpenUserProfile(item.uid))
                }
            }

            16 -> {
                val item = (this.target as FamilyTabDelegate).adapter.getItem(position) as FamilyRoomEntity?
                if (item != null) {
                    // Posts the room entity's uid as an EventEnterRoom event; null items are
                    // skipped.
                    LiveEventBus.get(EventEnterRoom::class.java).post(EventEnterRoom(item.uid))
                }
            }

            18 -> {
                val delegate: TwoColumnTabDelegate = target as TwoColumnTabDelegate
                val data: Int? = delegate.getAdapter().getItem(position) as Int?

                if (data != null)
                {
                    // The order of steps matters. The adapter's selected value is set first, then
                    // the previously selected row is redrawn, then lastSelectedIndex moves and the
                    // new row is redrawn. For example, with lastSelectedIndex 2 and a tap at 5,
                    // rows 2 and 5 are both rebound, which clears the old highlight and shows the
                    // new one.
                    delegate.selectedCoin = data

                    val innerAdapter: NumberChipDelegate = delegate.getAdapter()

                    innerAdapter.selectedValue = delegate.selectedCoin
                    innerAdapter.notifyItemChanged(innerAdapter.lastSelectedIndex)

                    innerAdapter.lastSelectedIndex = position
                    innerAdapter.notifyItemChanged(position)

                    // The dialog callback gets the newly chosen coin amount after the rows are
                    // redrawn.
                    delegate.callback.setNewCoin(delegate.selectedCoin)
                }
            }

            19 -> {
                val delegate = this.target as FourColumnTabDelegate
                val item = delegate.getAdapter().getItem(position) as ValnoToGiftEntity?
                if (item != null) {
                    // Same selection pattern as kind 18, keyed by gift id: the old row at
                    // lastSelectedIndex is redrawn before the index moves to position.
                    delegate.selectedGiftId = item.giftId

                    val giftAdapter: GiftItemDelegate = delegate.getAdapter()
                    giftAdapter.selectedGiftId = delegate.selectedGiftId
                    giftAdapter.notifyItemChanged(giftAdapter.lastSelectedIndex)

                    giftAdapter.lastSelectedIndex = position
                    giftAdapter.notifyItemChanged(position)

                    val dialog: ValnoToDialog = delegate.callback
                    val picUrl: String? = item.picUrl
                    // The preview combines the currently selected count with the picked gift's
                    // picture URL, which may be null.
                    dialog.setGiftPreview(delegate.selectedNum, picUrl)
                }
            }

            20 -> {
                val fragment = this.target as UserListFragment
                // Out-of-range positions are ignored; the card is opened by the user's uid alone.
                if (fragment.userListAdapter.items.size > position) {
                    val entity = fragment.userListAdapter.items[position] as UserInfoEntity
                    val mode: Int = UserCardDialog.DEFAULT_MODE
                    UserCardLauncher.show(entity.uid)
                }
            }

            21 -> {
                val historyAdapter = this.target as ValnoToHistoryAdapter
                val item: ValnoToHistoryEntity? = historyAdapter.getItem(position) as ValnoToHistoryEntity?
                if (item != null) {
                    // Each toggle resets pageNo to 1. The ExpandPayload is passed to
                    // notifyItemChanged, so the adapter can rebind the row from that payload
                    // instead of fully.
                    item.pageNo = 1
                    // xor true flips the boolean, the same as negating it.
                    item.isExpand = item.isExpand xor true
                    historyAdapter.notifyItemChanged(position, ExpandPayload())
                }
            }

            23 -> {
                val delegate: FamilyKickMemberListFragment = target as FamilyKickMemberListFragment

                val memberAdapter = delegate.adapter
                val members = delegate.members
                val item = memberAdapter.getItem(position) as FamilyMemberEntity?
                if (item != null) {
                    // Toggles selection and mirrors it in the fragment's members list: a newly
                    // selected item is added and a deselected one removed. The row and the submit
                    // button are then refreshed.
                    item.isSelect = !item.isSelect
                    if (item.isSelect) {
                        members.add(item)
                    } else {
                        members.remove(item)
                    }

                    delegate.adapter.notifyItemChanged(position)

                    delegate.updateSubmitButton()
                }
            }

            24 -> {
                val fragment = target as FamilyListFragment
                val item = fragment.adapter.getItem(position) as FamilyEntity?
                if (item != null) {
                    // Shows loading before the family lookup. The request is tied to the
                    // fragment's view lifecycle owner, and its result goes to a FamilyJoinCallback
                    // built with this fragment and 1.
                    fragment.showLoading(true)
                    val mode: Int = FamilyApi.MODE
                    val viewLifecycleOwner: LifecycleOwner = fragment.viewLifecycleOwner
                    FamilyApi.getFamilyInfo(viewLifecycleOwner, item.familyOwnerId, FamilyJoinCallback(fragment, 1))
                }
            }

            25 -> {
                val fragment = this.target as FamilyMemberListFragment
                val item = fragment.adapter.getItem(position) as FamilyMemberEntity?
                if(item != null)
                {
                    // Null items are skipped; otherwise posts an EventOpenUserProfile with the
                    // member's uid, as in kind 15.
                    LiveEventBus.get<EventOpenUserProfile>(EventOpenUserProfile::class.java).post(EventOpenUserProfile(item.uid))
                }
            }

            26 -> {
                val fragment = this.target as FamilyShareFragment

                val shareAdapter: ShareUserAdapter = fragment.shareAdapter
                val shareUsers = fragment.shareUsers

                //获取并判断点击的item
                val item = shareAdapter.getItem(position) as ShareUserEntity?
                if (item != null) {
                    //选中状态取反
                    item.isSelect = !item.isSelect

                    // Same add/remove bookkeeping as kind 23, applied to shareUsers, followed by a
                    // row redraw and a confirm-button refresh.
                    if (item.isSelect) {
                        shareUsers.add(item)
                    } else {
                        shareUsers.remove(item)
                    }

                    // 重绘当前项以更新UI
                    shareAdapter.notifyItemChanged(position)

                    // 更新按钮状态
                    fragment.updateConfirmButton()
                }
            }

            else -> {
                /**
                 * 自定义的点击事件
                 */
                ValnoToNumDialog.onItemClicked(this.target as ValnoToNumDialog, adapter, view, position)
            }
        }

    }

    /**
     * Runs one database job chosen by kind. Each branch wraps its work in a transaction that
     * commits only when setTransactionSuccessful is reached. If the body throws, endTransaction in
     * finally rolls the work back.
     */
    override fun execute(): Any? {
        when (this.kind) {
            11 -> {
                val y: ConfigLoader = this.target as ConfigLoader
                val store = y as EventStore
                val mode: Int = MetricsSnapshot.MODE
                // The holder and sourceMap are handed to the RowMapper together with the store.
                // The holder starts with an empty list in second, an empty string in fourth and
                // nulls elsewhere.
                val builder = AvatarItemBinding(24, false)
                builder.first = null
                builder.second = ArrayList<Any?>()
                builder.third = null
                builder.fourth = ""
                val sourceMap = HashMap<Any?, Any?>()
                val database: SQLiteDatabase = store.database()
                database.beginTransaction()
                try {
                    // Every row of log_event_dropped (source, reason, count) goes through the
                    // RowMapper, and the mapped result is returned as a MetricsSnapshot.
                    val metrics = EventStore.mapCursor(
                        database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", arrayOf<String>()),
                        RowMapper(store, sourceMap, builder, 13)
                    ) as MetricsSnapshot
                    database.setTransactionSuccessful()
                    return metrics
                } finally {
                    database.endTransaction()
                }
            }
            12 -> {
                val y1: ConfigSource = this.target as ConfigSource
                val store = y1 as EventStore
                // Events older than maxEventAgeMs are purged. Example: at wall time 10,000 with
                // maxEventAgeMs 3,000 the cutoff is 7,000, so every event with timestamp_ms below
                // 7,000 is counted and deleted.
                val cutoff: Long = store.wallClock.getTime() - store.config.maxEventAgeMs
                val database: SQLiteDatabase = store.database()
                database.beginTransaction()
                try {
                    val args = arrayOf(cutoff.toString())
                    // Counts are recorded per transport as MESSAGE_TOO_OLD drops before the rows
                    // are deleted. Both happen in the same transaction, so they commit or roll
                    // back together. The branch returns the number of deleted rows.
                    val cursor: Cursor = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", args)
                    try {
                        while (cursor.moveToNext()) {
                            val count = cursor.getInt(0)
                            val transportName = cursor.getString(1)
                            store.recordDroppedEvents(count, DropReason.MESSAGE_TOO_OLD, transportName)
                        }
                    } finally {
                        // Closed in finally, so the cursor is released even when recording a drop
                        // throws.
                        cursor.close()
                    }
                    val deleted = database.delete("events", "timestamp_ms < ?", args)
                    database.setTransactionSuccessful()
                    return deleted
                } finally {
                    database.endTransaction()
                }
            }
            13 -> {
                val y2: EventStore = (this.target as BadgeBinding2).store as EventStore
                val database: SQLiteDatabase = y2.database()
                database.beginTransaction()
                try {
                    // Clears the dropped-event counts and stamps the current wall time as
                    // last_metrics_upload_ms in one transaction; the branch returns null.
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + y2.wallClock.getTime()).execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return null
            }
            else -> {
                // Default branch: the holder's second field is the store and its third the
                // BackendRequest. Every record from queryAll is submitted with 1 and false, in
                // iteration order.
                val holder: AvatarItemBinding = this.target as AvatarItemBinding
                val job_scope: ConfigSource = holder.second as ConfigSource
                val info = (job_scope as EventStore).queryAll(TaskDispatcher(15))
                for (o in (info as Iterable<EventRecord>)) {
                    (holder.third as BackendRequest).submit(o, 1, false)
                }

                return null
            }
        }
    }

    /**
     * Builds a HeartbeatManager from the container: the Context, the UiComponent key, the set
     * provider for ErrorCallback, the VersionInfo provider, and the Executor qualified by the
     * target DependencyType. kind is not consulted.
     */
    override fun create(container: DalvoTecItemBinding): Any {
        val y: DependencyType = this.target as DependencyType
        val code_bytes = container.get(Context::class.java) as Context
        val class_mapping = container.get(UiComponent::class.java) as UiComponent
        val main_buffer: HeartbeatManager = HeartbeatManager(code_bytes, class_mapping.key(), container.setOfProvider(DependencyType.of(ErrorCallback::class.java)), container.getProvider(VersionInfo::class.java), container.getQualified(y) as Executor)
        return main_buffer
    }

    /**
     * Kind 0 maps a SessionAckInfo through the AckTransformer target, and kind 3 maps a Pair
     * through the SessionHandler target. Every other kind filters an IMMessage.
     */
    override fun transform(input: Any?): Any? {
        when (this.kind) {
            0 ->
            {
                val transformer_instance: AckTransformer = this.target as AckTransformer
                val ack_info: SessionAckInfo = input as SessionAckInfo
                return AckTransformer.transformAck(transformer_instance, ack_info)
            }

            3 ->
            {
                return SessionHandler.transformPair(this.target as SessionHandler, input as Pair<*, *>)
            }

            else ->
            {
                // Here target itself is the Pair and input is the message, unlike kind 3, where
                // the Pair arrives as input.
                return SessionFilter.filterMessage(this.target as Pair<*, *>, input as IMMessage)
            }
        }
    }


    /**
     * Selects the branch in onNetworkCheckResult, onItemClick, execute and transform; set once in
     * the constructor.
     */
    @JvmField
    val kind: Int

    /**
     * Cast in each method to the type the current kind or method expects; it must match kind or
     * that callback throws ClassCastException.
     */
    @JvmField
    val target: Any
}
