/*
 * Shows a draggable list of pending mic applications for the current room, capped at 70% of the
 * screen height. setupDialog sets up the RecyclerView and adapter, the refresh layout and an
 * EventChangeNotApply bus observer, then starts an automatic refresh after the refresh listener is
 * registered. loadApplyList keeps its page cursor in the shared VoiceRoomManager.managerPageNo,
 * signs and sends a GET for one page of 20, and routes the parsed MicApplyListEntity or the error
 * back into the adapter and the refresh layout. refresh and refreshOnlineCount take their counts
 * from RoomStateManager rather than from the loaded rows, and both do nothing unless isAvailable()
 * holds.
 */
package dialog.mic

import app.common.Logger2
import app.util.ResourceUtils
import app.async.task.DeferredTask
import app.binding.ApplyUpMicListBinding
import app.tracking.setClickListener
import app.collection.MapUtils
import app.lifecycle.bindToDestroy
import app.network.HttpManager
import app.request.setRetryHandler
import app.room.adapter.ApplyUpMicAdapter
import app.room.callback.RoomStateManager
import app.room.callback.VoiceRoomManager
import app.task.RequestSigner
import app.text.bindTextNumber
import app.ui.base.BaseDragPopup
import applylist.ApplyListPanel
import app.util.AppUtils
import net.rentarex.HttpRequestFactory
import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.room.event.EventChangeNotApply
import com.nw.nawa.voice.business.room.room_setting.entity.MicApplyListEntity

class ApplyUpMicListDialog(activity: Activity) : BaseDragPopup<ApplyUpMicListBinding>(activity), ApplyListPanel {

    /**
     * Exposed to Java as a plain field with no getter; this single adapter receives every page,
     * the empty layout and the reload handlers.
     */
    @JvmField
    val applyListAdapter = ApplyUpMicAdapter()
    var micListApi: DeferredTask? = null
    var tipView: View? = null

    override fun getImplLayoutId(): Int = R.layout.apply_up_mic_list

    override fun getViewBinding(): ApplyUpMicListBinding {
        return ApplyUpMicListBinding.bind(popupImplView)
    }

    /**
     * The result is truncated to an int, e.g. a 1600 px screen gives a maximum height of 1120 px.
     */
    override fun getMaxHeight(): Int = (ResourceUtils.getScreenHeight() * 0.7f).toInt()

    override fun getLogTag(): String = "ApplyUpMicListDialog"

    override fun setupDialog() {
        super.setupDialog()
        val binding = mViewBinding ?: return
        val recyclerView = binding.recyclerView

        // Starts at "0". The count comes from refresh, not from the loaded list size.
        binding.applyCountView.text = ResourceUtils.getString(R.string.room_manage_apply_num, "0")

        // Fills the mic and member counters once from the current room state; the call is silently
        // skipped if the dialog is not available yet.
        refreshOnlineCount()

        // Observed with the dialog as lifecycle owner, so while it lives each EventChangeNotApply
        // reloads the list from page 1.
        LiveEventBus.get(EventChangeNotApply::class.java).observe(this) {
            loadApplyList(true)
        }

        binding.closeButton.setClickListener {
            dismiss()
        }

        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = applyListAdapter
        recyclerView.itemAnimator = null
        recyclerView.setHasFixedSize(true)

        applyListAdapter.apply {
            setEmptyEnabled(true)
            setEmptyLayout(this@ApplyUpMicListDialog.context, R.layout.temp_apply_list_empty)
            // Both child-view handlers ignore the adapter, view and position they receive and
            // reload the whole list from page 1 instead of updating one row.
            setRetryHandler(R.id.limit_text) { _, _, _ ->
                loadApplyList(true)
            }
            setRetryHandler(R.id.accept_button) { _, _, _ ->
                loadApplyList(true)
            }
        }

        binding.refreshLayout.apply {
            setOnRefreshListener {
                loadApplyList(true)
            }
            // The refresh listener is set first, so the refresh started here goes through
            // loadApplyList(true).
            autoRefresh()
        }
    }

    /**
     * true resets the cursor to 1; false advances it before the request, e.g. after pages 1 and 2
     * a load-more asks for page 3. The counter lives in VoiceRoomManager, so any other code that
     * touches managerPageNo moves this cursor too.
     */
    fun loadApplyList(load: Boolean) {
        if (load) {
            VoiceRoomManager.managerPageNo = 1
        } else {
            VoiceRoomManager.managerPageNo++
        }

        // Handles both outcomes in one place and returns early when the binding is gone, so a late
        // response after the view is released touches nothing.
        val onResult: (Result<MicApplyListEntity>) -> Unit = onResult@{ result ->
            val binding = mViewBinding ?: return@onResult
            result.onSuccess {
                // Ends whichever indicator this call started, refresh for page 1 and load-more
                // otherwise, before the rows are handed on.
                if (load) {
                    binding.refreshLayout.finishRefresh()
                } else {
                    binding.refreshLayout.finishLoadMore()
                }
                // processListData fills the adapter from it.list; the lambda passed here marks no
                // more data and turns load-more off on the refresh layout.
                AppUtils.processListData(applyListAdapter, it.list, false) {
                    binding.refreshLayout.setNoMoreData(true)
                    binding.refreshLayout.setEnableLoadMore(false)
                }
            }.onFailure {
                // A failed first page puts the adapter in its list-error state, while a failed
                // later page only marks the load-more footer as failed and keeps the rows already
                // shown.
                if (load) {
                    binding.refreshLayout.finishRefresh(false)
                    applyListAdapter.setListError()
                } else {
                    binding.refreshLayout.finishLoadMore(false)
                    applyListAdapter.loadMoreModule.loadMoreFail()
                }
            }
        }

        // pageNo is read after the reset or increment above; roomUid is the room owner's uid and
        // the page size is fixed at 20.
        val params = MapUtils.paramsOf(
            "roomUid" to RoomStateManager.getRoomOwnerUid(),
            "pageNo" to VoiceRoomManager.managerPageNo,
            "pageSize" to 20
        )
        HttpManager.prepare(false)
        // Signs the params under "sn"; they are then sent encoded as "data"
        RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
        Logger2.log(4, "HttpManager", "\u8bf7\u6c42GET=/room/stream/mic/applyList")
        val request = HttpRequestFactory.get("/room/stream/mic/applyList")
        request.prepare()
        // Encoding runs after signing, so the "sn" entry is part of data; swapping the two steps
        // would send the params without it.
        val data = HttpManager.encodeParams(params)
        // Both subscriber callbacks wrap the outcome in a Result for onResult, and bindToDestroy
        // ties the subscription to this dialog.
        request.toObservable(
            RequestSigner.createParser(request.param, "data", data, MicApplyListEntity::class.java, false)
        )
            .bindToDestroy(this)
            .subscribe({ data: Any? -> onResult(Result.success(data as MicApplyListEntity)) }, { e: Throwable -> onResult(Result.failure(e)) })
    }

    /**
     * Shows roomInfo.totalApplyNum in the header, falling back to 0 when roomInfo or the count is
     * null.
     */
    override fun refresh() {
        if (isAvailable()) {
            mViewBinding?.applyCountView?.text =
                ResourceUtils.getString(
                    R.string.room_manage_apply_num,
                    (RoomStateManager.roomInfo?.totalApplyNum ?: 0).toString()
                )
        }
    }

    /**
     * The online view gets the number of mic members; the total view gets the count of members
     * whose posState is 0, passed to bindTextNumber with "/" as its text.
     */
    fun refreshOnlineCount() {
        if (isAvailable()) {
            val binding = mViewBinding ?: return
            binding.onlineCountView.text =
                RoomStateManager.getMicMembers().size.toString()
            bindTextNumber(
                RoomStateManager.members.filter {
                    it.posState == 0
                }.size,
                binding.totalCountView,
                "/"
            )
        }
    }
}
