/*
 * Fragment that shows families in a two-column grid with refresh and load more, and tracks the
 * family the user has joined. That family is held both in joinedEntity and in each row's
 * joinFamilyStatus, where status 2 goes with joinedEntity being set. applyJoin, resetJoinStatus
 * and handleApplyResult keep the two in step, and rows are redrawn through PayloadFamilyJoinStatus
 * payloads. requestFamilyList fetches pages using the page counter held in FamilyApi, and
 * apply-result events from LiveEventBus are observed for the lifetime of the view.
 */
package app.family.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.collection.arrayMapOf
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import api.callback.SwitchCallback
import app.adapter.ThrottleItemChildClickListener
import app.adapter.setOnDebouncedItemClick
import app.binding.FamilyListBinding
import app.dispatch4.CallbackDispatcher
import app.egg.ActionCallback
import app.listener.ItemClickHandler
import app.net.FamilyApi
import app.request.RequestHelper
import app.room.expandbean.EventObserver
import app.task.RequestSigner
import app.tracking.ViewUtils
import app.ui.base.BindingFragment
import app.ui.dialog.ListUpdateCallback
import app.ui.holder2.FamilyListAdapter
import app.common.Logger2
import app.util2.indexOfFirstOrNull
import app.view.setDebouncedClick
import app.view.ViewFinder
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.family.adapter.payload.PayloadFamilyJoinStatus
import com.nw.nawa.voice.business.family.entity.FamilyEntity
import com.nw.nawa.voice.manager.socketio.EventFamilyApplyResult
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import net.rentarex.GetRequest
import app.network.HttpManager

@SuppressLint("SetTextI18n")
class FamilyListFragment : BindingFragment<FamilyListBinding>() {

    /**
     * Set by a successful apply and by handleApplyResult, and cleared on cancel or reset. Rows are
     * matched to it by familyId.
     */
    @JvmField
    var joinedEntity: FamilyEntity? = null
    val adapter by lazy { FamilyListAdapter() }

    fun requestFamilyList(isRefresh: Boolean) {
        // viewLifecycleOwner throws when no view exists; the error is then printed and no request
        // is made.
        val owner = runCatching { viewLifecycleOwner }
            .also { it.exceptionOrNull()?.printStackTrace() }
            .getOrNull()
        if (owner != null) {
            val listCallback = ListUpdateCallback(this, isRefresh, 14)
            // A refresh starts again from the first page, otherwise the next page is fetched.
            if (isRefresh) {
                FamilyApi.pageNo = 1
            } else {
                // The counter is shared in FamilyApi and advances before the request is sent: a
                // refresh sets it to 1, and two load-mores after that make it 3.
                FamilyApi.pageNo++
            }
            val params = arrayMapOf("pageNo" to FamilyApi.pageNo, "pageSize" to 20)
            val resultCallback = ActionCallback(11, listCallback)
            HttpManager.prepare(false)
            // The page params are merged with RequestSigner.commonParams, then the map is encoded
            // as a whole and attached under the key data.
            RequestHelper.mergeParams(params, RequestSigner.commonParams, params, "sn")
            Logger2.log(4, "HttpManager", "\u8bf7\u6c42GET=/family/list")
            val request = GetRequest.get("/family/list")
            request.prepare()
            val data = HttpManager.encodeParams(params)
            request.param.add(data, "data")
            // The reply is parsed as a List of FamilyEntity with the view's lifecycle owner passed
            // along, and success and error both report into the same resultCallback.
            RequestSigner.request(FamilyEntity::class.java, List::class.java, false, request, owner)
                .subscribe(
                    CallbackDispatcher(19, resultCallback),
                    com.netease.yunxin.artemis.ArtemisTask.b_2(20, resultCallback)
                )
        }
    }

    override fun getPageName(): String = "FamilyListF"

    override fun createBinding(inflater: LayoutInflater): FamilyListBinding {
        val view = inflater.inflate(2131558645, null, false)
        // Each required child is looked up in turn; the first missing one is reported.
        var id = 2131362329
        val ivBack = ViewFinder.findChildViewById<ImageView>(2131362329, view)
        if (ivBack != null) {
            id = 2131362376
            // This child and the one checked after tvAction are only tested for presence and are
            // not kept in the binding.
            if (ViewFinder.findChildViewById<ImageView>(2131362376, view) != null) {
                id = 2131363210
                val recyclerView = ViewFinder.findChildViewById<RecyclerView>(2131363210, view)
                if (recyclerView != null) {
                    id = 2131363340
                    val refreshLayout = ViewFinder.findChildViewById<SmartRefreshLayout>(2131363340, view)
                    if (refreshLayout != null) {
                        id = 2131363518
                        val tvAction = ViewFinder.findChildViewById<TextView>(2131363518, view)
                        if (tvAction != null) {
                            id = 2131363832
                            if (ViewFinder.findChildViewById<TextView>(2131363832, view) != null) {
                                return FamilyListBinding(
                                    ivBack,
                                    tvAction,
                                    view as ConstraintLayout,
                                    recyclerView,
                                    refreshLayout
                                )
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    fun resetJoinStatus() {
        // Finds the row whose familyId equals joinedEntity's through FamilyFilterCallback action
        // 1. With joinedEntity null or no match, nothing changes.
        val index = adapter.items.indexOfFirstOrNull(FamilyFilterCallback(this, 1))?.toInt()
        if (index != null) {
            adapter.getItem(index)?.joinFamilyStatus = 0
            // Passing a payload makes RecyclerView rebind this row with that payload instead of
            // doing a full rebind.
            adapter.notifyItemChanged(index, PayloadFamilyJoinStatus(false))
        }
    }

    /**
     * Loading is shown here and dismissed by FamilyApplyJoinCallback whatever the result code.
     */
    fun applyJoin(entity: FamilyEntity, isApply: Boolean, resultCallback: (Any?) -> Any?) {
        showLoading(true)
        // Needs the fragment's view to exist, because viewLifecycleOwner is read here.
        FamilyApi.applyOrCancelJoin(viewLifecycleOwner, entity.familyId, isApply,
           FamilyApplyJoinCallback(this, isApply, entity, resultCallback)
        )
    }

    fun handleApplyResult(handleData: FamilyEntity) {
        // Step one resets the first row with status 2 to 0 and clears joinedEntity. indexOfFirst
        // returns -1 when no row matches, which becomes null, so nothing happens then.
        val index: Int? = adapter.items.indexOfFirst {
            it.joinFamilyStatus == 2
        }.let {
            if (it > -1) {
                it
            } else {
                null
            }
        }
        index?.let {
            adapter.getItem(it)?.joinFamilyStatus = 0
            adapter.notifyItemChanged(it, PayloadFamilyJoinStatus(false))
            joinedEntity = null
        }
        // Step two copies the event's status onto the row matched by SwitchCallback 21; with
        // status 2 joinedEntity becomes handleData, otherwise null. For example, if row 3 is at 2
        // and an event arrives for row 5 with status 2, row 3 ends at 0 and row 5 at 2. If no row
        // matches, joinedEntity stays as step one left it.
        adapter.items.indexOfFirstOrNull(SwitchCallback(21, handleData))?.toInt()?.let { position ->
            adapter.getItem(position)?.joinFamilyStatus = handleData.joinFamilyStatus
            adapter.notifyItemChanged(
                position,
                if (handleData.joinFamilyStatus == 2)
                    PayloadFamilyJoinStatus(true)
                else
                    PayloadFamilyJoinStatus(false)
            )
            joinedEntity =
                if (handleData.joinFamilyStatus == 2)
                    handleData
                else
                    null
        }
    }

    override fun initListeners() {
        binding?.run {
            // Action 0 navigates back; action 1 cancels the current join or opens the create page.
            ivBack.setDebouncedClick(listener = FamilyListClickListener(this@FamilyListFragment, 0))
            tvAction.setDebouncedClick(listener = FamilyListClickListener(this@FamilyListFragment, 1))

            // The observer is tied to viewLifecycleOwner, so it is removed when the view is
            // destroyed.
            LiveEventBus.get(EventFamilyApplyResult::class.java)
                .observe(viewLifecycleOwner, EventObserver(2, this@FamilyListFragment) as androidx.lifecycle.Observer<EventFamilyApplyResult>)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            ViewUtils.mirrorForRtl(ivBack)
            adjustTopMargin(ivBack, 10f)
            recyclerView.layoutManager = QuickGridLayoutManager(recyclerView.context, 2)
            recyclerView.adapter = adapter
            // Item animations are off, so payload redraws play no change animation.
            recyclerView.itemAnimator = null
            recyclerView.setHasFixedSize(true)
            adapter.isStateViewEnable = true
            adapter.setStateViewLayout(root.context, R.layout.state_list_empty)
            // A single listener object serves both refresh and load more.
            refreshLayout.setOnRefreshLoadMoreListener(app.net.ActionCallback(25, this@FamilyListFragment))
            adapter.setOnDebouncedItemClick(com.netease.nimlib.n.k(24, this@FamilyListFragment))
            // Child clicks on this view id are throttled at 1000 ms.
            adapter.addOnItemChildClickListener(
                2131363587,
                ThrottleItemChildClickListener(1000L, 0, ItemClickHandler(10, this@FamilyListFragment))
            )
            // Triggers the refresh listener for the first load when the view opens.
            refreshLayout.autoRefresh()
        }
    }
}
