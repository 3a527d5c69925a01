/*
 * A draggable popup that lists a room's online members in pages of 20, with pull-to-refresh and
 * load-more. setupDialog binds the views, observes role-change events and calls autoRefresh, which
 * starts the first load. loadOnlineMembers keeps the page number in VoiceRoomManager.rankPageNo
 * and sends a signed POST whose response is tied to this dialog's lifetime. onMembersLoaded then
 * either replaces the list or appends to it. The adapter is edited in place for role changes and
 * for range refreshes.
 */
package app.room.online

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.animation.LambdaDispatcher
import app.binding.DialogOnlinePeopleBinding
import app.function.BinaryOperation
import app.util.AppUtils
import db.ListController
import app.entry.ActionDispatcher
import app.holder2.UserInfoAdapter
import app.view.ViewFinder
import app.taltenor.AppInitFactory
import app.taltenor.ResponseCallback
import app.mall.mine.CallbackDispatcher
import app.mall.mine.ResponseDispatcher
import app.net.ActionCallback
import app.network.HttpManager
import app.collection.MapUtils
import params.ParamMap
import types.TypeHelper
import app.request.setDelayedHandler
import app.room.callback.RoomStateManager
import app.room.callback.VoiceRoomManager
import app.room.expandbean.ClickDispatcher
import app.room.expandbean.EventObserver
import app.task.RequestSigner
import app.task2.OptionSelectAction
import app.tracking.ViewUtils
import app.ui.base.BaseDragPopup
import app.session.UserSession
import app.common.Logger2
import app.util.ResourceUtils
import app.util.pair.Tuple2
import app.vap.LazyFactory
import app.view.ViewHelper
import com.jeremyliao.liveeventbus.LiveEventBus
import com.noober.background.view.BLConstraintLayout
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.profile.entity.UserInfoEntity
import com.nw.nawa.voice.business.room.entity.RoomMemberEntity
import com.nw.nawa.voice.business.room.event.EventRoomUpdateRoleType
import com.nw.nawa.voice.global.PayloadCheckSvgaPlay
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import net.rentarex.HttpRequestFactory
import ui.util.DispatchRunnable

class OnlinePeopleDialog(activity: Activity) : BaseDragPopup<DialogOnlinePeopleBinding>(activity) {

    /**
     * Created on first use. setupDialog binds it to the list, and refreshExposure asks it to
     * report.
     */
    private val exposeUtils by LazyFactory.lazy { AppInitFactory(3).invoke() as ListController }
    private val onlineAdapter by LazyFactory.lazy { AppInitFactory(2).invoke() as UserInfoAdapter }

    /**
     * Cleared when the dialog is dismissed.
     */
    var pendingRequest: BinaryOperation? = null
    /**
     * When true, a refreshed page drops members on the mic and the current user before it is
     * shown. Load-more pages are not filtered.
     */
    var excludeSelf = false
    /** Whether a click on a member closes the list (as when it is opened to pick one). */
    var dismissOnClick = false
    /** Told the uid and role type of the member clicked (null: a click does nothing but close). */
    var onUserClick: ((Int, Int) -> Unit)? = null

    /**
     * Sets the new role on the first listed member that the predicate built from targetUid
     * matches, then writes it back at the same index. If the dialog is hidden or no member
     * matches, the event is dropped and not queued.
     */
    fun applyRoleUpdate(it: EventRoomUpdateRoleType) {
        val targetUid = it.targetUid
        val roleType = it.roleType
        if (isShowing) {
            val tuple = AppUtils.indexedValueOfFirstOrNull(
                onlineAdapter.items,
                OptionSelectAction(targetUid, 3)
            )
            if (tuple != null) {
                val intValue = (tuple.first as Number).toInt()
                val member = tuple.second as UserInfoEntity
                member.roleType = roleType
                onlineAdapter.set(intValue, member)
            }
        }
    }

    fun refreshExposure() {
        exposeUtils.report()
    }

    /**
     * Returns early if the views are not bound. The count label shows the server's total and not
     * the list size, so a first page of 20 out of 35 still reads 35.
     */
    fun onMembersLoaded(isRefresh: Boolean, list: MutableList<UserInfoEntity>, total: Int, enableLoadMore: Boolean) {
        val mViewBinding = mViewBinding ?: return
        val refreshLayout = mViewBinding.smartRefresh
        mViewBinding.tvOnlineCount.text = ResourceUtils.getString(R.string.online_people_count, total.toString())
        if (isRefresh) {
            val onlineAdapter = onlineAdapter
            if (excludeSelf) {
                val micMembers = RoomStateManager.getMicMembers()
                // find returns only the first match, so each mic seat removes at most one entry
                // with its uid.
                for (seatUIEntity in micMembers) {
                    val entity: UserInfoEntity? = list.find { it.uid == seatUIEntity.uid }
                    if (entity != null) {
                        list.remove(entity)
                    }
                }
                val entity: UserInfoEntity? = list.find { it.uid == UserSession.uid }
                if (entity != null) {
                    list.remove(entity)
                }
            }
            onlineAdapter.submitList(list)
            refreshLayout.finishRefresh()
            // Runs 500 ms after the new list is submitted, when the rows have had time to lay out.
            mViewBinding.rvOnline.postDelayed(DispatchRunnable(11, this), 500L)
        } else {
            if (list.isNotEmpty()) {
                this.onlineAdapter.addAll(list)
            }
            refreshLayout.finishLoadMore()
        }
        // Applied on both paths, so the last page (enableLoadMore false) turns load-more off until
        // the next refresh.
        refreshLayout.setEnableLoadMore(enableLoadMore)
    }

    /**
     * Both bounds are inclusive, and indices past the list end are skipped: with 5 items, start 3
     * and end 6 notify only rows 3 and 4. The payload lets a bind update the row partially instead
     * of rebinding it fully.
     */
    fun refreshItemRange(start: Int, end: Int) {
        if (start <= end) {
            for (i in start..end) {
                if (onlineAdapter.items.size > i) {
                    onlineAdapter.notifyItemChanged(i, PayloadCheckSvgaPlay())
                }
            }
        }
    }

    fun loadOnlineMembers(isRefresh: Boolean) {
        val enterRoomInProgress = VoiceRoomManager.enterRoomInProgress
        val onLoaded = LambdaDispatcher(this, isRefresh, 10)
        // A refresh restarts at page 1. A load-more advances the shared counter before the request
        // is sent, so the counter moves on whatever the request's outcome.
        if (isRefresh) {
            VoiceRoomManager.rankPageNo = 1
        } else {
            VoiceRoomManager.rankPageNo++
        }
        val params = arrayOfNulls<Tuple2<String, Any?>>(3)
        val pageNo = VoiceRoomManager.rankPageNo
        params[0] = Tuple2("pageNo", pageNo)
        params[1] = Tuple2("pageSize", 20)
        val roomUid = RoomStateManager.getRoomOwnerUid()
        params[2] = Tuple2("roomUid", roomUid)
        val paramMap = MapUtils.paramsOf(*params.requireNoNulls())
        val commonParams = HttpManager.commonParams
        val callback = ResponseCallback(22, onLoaded)
        HttpManager.prepare(false)
        // Signs the combined parameters under the "sn" key before they are encoded into the
        // request.
        RequestSigner.sign(paramMap, HttpManager.commonParams, paramMap, "sn")
        Logger2.log(4, "HttpManager", "请求POST=/room/stream/queryRoomOnlineMembers")
        val request = HttpRequestFactory.post("/room/stream/queryRoomOnlineMembers")
        request.prepare()
        request.addAll(HttpManager.encodeParams(paramMap))
        // The subscription is bound to this dialog's destruction, and the success and error
        // dispatchers share one callback.
        AppUtils.bindToDestroy(request.toObservable(TypeHelper.typeOf(RoomMemberEntity::class, false)), this)
            .subscribe(CallbackDispatcher(20, callback), ResponseDispatcher(19, callback))
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_online_people
    }

    override fun getLogTag(): String {
        return "OnlinePeopleDialog"
    }

    override fun getMaxHeight(): Int {
        // Integer math: a 2400 px screen gives 1600 px.
        return ResourceUtils.getScreenHeight() * 2 / 3
    }

    override fun setupDialog() {
        // Called first, so the base class can set up the popup before the binding is read. Nothing
        // else runs if the binding is null.
        super.setupDialog()
        val mViewBinding = mViewBinding ?: return
        val refreshLayout = mViewBinding.smartRefresh
        val imageView = mViewBinding.ivClose
        ViewHelper.addPressEffect(imageView)
        ViewUtils.setClickListener(imageView, null as Long?, ClickDispatcher(28, this))
        val observer = EventObserver(4, this)
        // Tied to this popup's lifecycle, so role updates stop arriving once it is destroyed.
        LiveEventBus.get(EventRoomUpdateRoleType::class.java).observe(this, observer as androidx.lifecycle.Observer<EventRoomUpdateRoleType>)
        val recyclerView = mViewBinding.rvOnline
        recyclerView.setLayoutManager(LinearLayoutManager(recyclerView.context))
        recyclerView.setAdapter(onlineAdapter)
        // No item animator and a fixed size, so in-place updates such as role changes and payload
        // refreshes redraw without animating.
        recyclerView.setItemAnimator(null)
        recyclerView.setHasFixedSize(true)
        ListController.bind(exposeUtils, recyclerView, app.medal.ActionDispatcher(24, this))
        val onlineAdapter = onlineAdapter
        onlineAdapter.isStateViewEnable = true
        val context: Context = context
        onlineAdapter.setEmptyView(context, R.layout.no_data)
        // Hands the adapter a handler delayed by 500 ms, matching the delay used after a refresh.
        setDelayedHandler(
            onlineAdapter,
            500L,
            ActionDispatcher(11, onlineAdapter, this)
        )
        refreshLayout.setOnRefreshLoadMoreListener(ActionCallback(26, this))
        // The adapter and the refresh/load-more listener are set up before this call, so the first
        // load has a list to fill.
        refreshLayout.autoRefresh()
    }

    override fun onDismissDialog() {
        // Cleared before the base dismissal runs.
        pendingRequest = null
        super.onDismissDialog()
    }

    override fun getViewBinding(): DialogOnlinePeopleBinding {
        // Looks up the four required children in a fixed order: close icon, list, refresh layout,
        // then count label. If one is missing it throws, naming that view's resource, and the
        // later lookups are skipped.
        val popupView = popupImplView
        val imageView = ViewFinder.findChildViewById(R.id.iv_close, popupView) as ImageView?
        if (imageView != null) {
            val recyclerView = ViewFinder.findChildViewById(R.id.rv_online, popupView) as RecyclerView?
            if (recyclerView != null) {
                val smartRefreshLayout = ViewFinder.findChildViewById(R.id.smart_refresh, popupView) as SmartRefreshLayout?
                if (smartRefreshLayout != null) {
                    val textView = ViewFinder.findChildViewById(R.id.tv_online_count, popupView) as TextView?
                    if (textView != null) {
                        return DialogOnlinePeopleBinding(popupView as BLConstraintLayout, imageView, recyclerView, smartRefreshLayout, textView)
                    } else {
                        throw NullPointerException("Missing required view with ID: " + popupView.resources.getResourceName(2131363644))
                    }
                } else {
                    throw NullPointerException("Missing required view with ID: " + popupView.resources.getResourceName(2131363344))
                }
            } else {
                throw NullPointerException("Missing required view with ID: " + popupView.resources.getResourceName(2131363237))
            }
        } else {
            throw NullPointerException("Missing required view with ID: " + popupView.resources.getResourceName(2131362329))
        }

    }

    companion object {
        const val defaultValue = 0
    }
}
