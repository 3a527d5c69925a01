/*
 * Binds the room member tab. Each bind creates a fresh MemberListAdapter, wires a member-change
 * observer, an empty view, row click handlers and refresh/load-more, then loads page 1.
 * loadMembers drives paging through the shared VoiceRoomManager.giftPageNo counter, signs the
 * query and passes results to MedalRankResultHandler. The request is torn down when the dialog is
 * destroyed.
 */
package app.room.level

import android.content.Context
import android.view.ViewGroup
import androidx.collection.arrayMapOf
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AdapterDelegate
import app.common.Logger2
import app.util.AppUtils
import app.taltenor.ResponseCallback
import app.observer.ResponseConsumer
import app.medal.MedalRankResultHandler
import app.network.HttpManager
import app.refresh.CombViews
import app.request.setRetryHandler
import app.room.RoomLevelDialog
import app.room.callback.CallbackDispatcher
import app.room.callback.RoomStateManager
import app.room.callback.VoiceRoomManager
import app.task.RequestSigner
import app.task.RoomViewBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.room.room_level.entity.RoomLevelTabEntity
import com.nw.nawa.voice.business.room.room_level.entity.RoomMemberListEntity
import com.nw.nawa.voice.manager.socketio.EventRoomMemberChange
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import net.rentarex.HttpRequestFactory

class MemberListDelegate(private val lifecycleOwner: RoomLevelDialog) : AdapterDelegate {
    /**
     * Holds one observer per view holder, so a rebind can unregister the observer tied to the
     * previous adapter.
     */
    private val memberObservers = HashMap<RecyclerView.ViewHolder, MemberChangeObserver>()

    override fun onCreateViewHolder(context: Context, vHolder: ViewGroup): RecyclerView.ViewHolder {
        return TaskListViewHolder(vHolder)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int, item: Any?) {
        val item = item as RoomLevelTabEntity? ?: return
        holder as TaskListViewHolder
        val delegate = holder.binding
        val adapter = MemberListAdapter()
        (delegate.queue as RecyclerView).let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = adapter
            it.itemAnimator = null
            it.setHasFixedSize(true)
        }
        val memberObserver = MemberChangeObserver(this, delegate, adapter)
        // put returns the previous observer for this holder, and that observer is removed before
        // the new one is registered; without this step, every rebind would stack another reload
        // observer.
        memberObservers.put(holder, memberObserver)?.let {
            LiveEventBus.get(EventRoomMemberChange::class.java).removeObserver(it)
        }
        LiveEventBus.get(EventRoomMemberChange::class.java).observe(lifecycleOwner, memberObserver)
        adapter.setEmptyEnabled(true)
        adapter.setEmptyView((delegate.root as ConstraintLayout).context, R.layout.layout_fragment_balance_no_data)
        // Clicks on ivFollow and ivJoin inside rows go to FollowJoinClickListener, with the second
        // argument telling the two views apart.
        adapter.setRetryHandler(R.id.ivFollow, FollowJoinClickListener(adapter, 0))
        adapter.setRetryHandler(R.id.ivJoin, FollowJoinClickListener(adapter, 1))
        (delegate.guard as SmartRefreshLayout).setOnRefreshLoadMoreListener(
            CombViews(
                this,
                delegate,
                adapter,
                22,
                false
            )
        )
        loadMembers(delegate, adapter,true)
    }

    //房间成员栏
    fun loadMembers(delegate: RoomViewBinding,adapter: MemberListAdapter ,isFirst: Boolean) {
        val viewModel = ResponseCallback(23, MedalRankResultHandler(delegate, isFirst,adapter,1))
        if (isFirst) {
            VoiceRoomManager.giftPageNo = 1
        } else {
            VoiceRoomManager.giftPageNo += 1
        }
        val paramList = arrayOf(
            Pair("roomUid", RoomStateManager.getRoomOwnerUid()),
            Pair("pageNum", VoiceRoomManager.giftPageNo),
            Pair("pageSize", 20)
        )
        val params = arrayMapOf(*paramList)
        val dispatcher = ResponseConsumer(16, viewModel)
        HttpManager.prepare(false)
        // The signature is added to params under "sn" before the params are encoded into the
        // request.
        RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
        Logger2.log(4, "HttpManager", "请求GET=/room/live/member/list")
        val json = HttpRequestFactory.get("/room/live/member/list")
        json.prepare()
        val encoded = HttpManager.encodeParams(params)
        // The response's "data" field is parsed as RoomMemberListEntity.
        val subscription = RequestSigner.createParser(
            json.param, "data", encoded, RoomMemberListEntity::class.java, false
        )
        // Success goes to ResponseConsumer and errors to CallbackDispatcher, and both wrap the
        // same handler, which was built with isFirst to tell a refresh from an append.
        AppUtils.bindToDestroy(json.toObservable(subscription), lifecycleOwner).subscribe(
            dispatcher,
            CallbackDispatcher(10, viewModel)
        )
    }
}
