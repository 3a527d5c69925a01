/*
 * Shows a draggable popup that lists the user's friends in pages of 20 and hands a tapped friend
 * to callback. setupDialog wires the close button, list, exposure tracking and refresh layout,
 * then starts an auto-refresh that leads to loadFriends(true). loadFriends moves pageNo and sends
 * the signed request. applyFriendList replaces or appends rows and turns load-more on or off. Rows
 * in ranges reported by ExposeUtils, and every row shortly after a refresh, are re-notified with a
 * PayloadCheckSvgaPlay payload.
 */
package app.popup2

import adapterext.addOnChildClick
import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.FriendSendDialogBinding
import app.list.adapter.UserInfoDelegate
import app.ui.base.BaseDragPopup
import click.setSafeClick
import com.noober.background.view.BLConstraintLayout
import com.nw.nawa.voice.R
import com.nw.nawa.voice.global.PayloadCheckSvgaPlay
import com.nw.nawa.voice.business.profile.entity.UserInfoEntity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import expose.ExposeUtils
import app.collection.MapUtils
import app.dispatch5.ActionCallback
import app.dispatch5.ResultCallback
import app.lifecycle.LifecycleBinder
import app.network.HttpManager
import app.room.callback.ResponseDispatcher
import app.task.RequestSigner
import app.ui.dialog.ListUpdateCallback
import app.util.pair.Tuple2
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import net.rentarex.HttpRequestFactory
import app.view.ViewHelper
import app.util.ResourceUtils
import app.view.ViewFinder
class FriendSendDialog(activity: Activity) : BaseDragPopup<FriendSendDialogBinding>(activity) {
    private val friendAdapter by lazy(mode = LazyThreadSafetyMode.NONE) {
        UserInfoDelegate()
    }

    private val exposeUtils by lazy(mode = LazyThreadSafetyMode.NONE) {
        ExposeUtils()
    }

    // 点选的好友交给它（行的按钮，RoomListActionListener）
    var callback: ((Any?) -> Any?)? = null

    override fun getViewBinding(): FriendSendDialogBinding {
        val popupImplView = popupImplView
        // id always holds the view currently being looked up, so the thrown message names the
        // first required view that is missing.
        var id = 2131362329
        val closeIv = ViewFinder.findChildViewById(2131362329, popupImplView) as ImageView?
        if (closeIv != null) {
            id = 2131363221
            val friendRv = ViewFinder.findChildViewById(2131363221, popupImplView) as RecyclerView?
            if (friendRv != null) {
                id = 2131363340
                val refreshLayout =
                    ViewFinder.findChildViewById(2131363340, popupImplView) as SmartRefreshLayout?
                if (refreshLayout != null) {
                    id = 2131363832
                    // This view must exist but is not kept in the binding.
                    if (ViewFinder.findChildViewById(2131363832, popupImplView) as TextView? != null) {
                        return FriendSendDialogBinding(
                            popupImplView as BLConstraintLayout,
                            closeIv,
                            friendRv,
                            refreshLayout
                        )
                    }
                }
            }
        }
        val resourceName = popupImplView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun getImplLayoutId(): Int {
        return R.layout.friend_send_dialog
    }

    override fun getLogTag(): String {
        return "FriendSendDialog"
    }

    override fun getMaxHeight(): Int {
        // Caps the popup at 80% of screen height; for example, a 2000 px screen gives 1600.
        return (ResourceUtils.getScreenHeight() * .8f).toInt()
    }


    override fun setupDialog() {
        super.setupDialog()
        mViewBinding?.run {
            val finishView = closeIv
            ViewHelper.addPressEffect(finishView)
            finishView.setSafeClick { dismissPopup() }
            friendRv.layoutManager = LinearLayoutManager(friendRv.context)
            friendRv.adapter = friendAdapter
            friendRv.itemAnimator = null
            friendRv.setHasFixedSize(true)
            // ExposeUtils reports a start/end pair of positions, which is re-notified as an
            // inclusive range.
            exposeUtils.bind(friendRv) {
                refreshItemRange(it.first, it.second)
            }
            friendAdapter.isStateViewEnable = true
            friendAdapter.setStateViewLayout(root.context, R.layout.base_local_empty_view)
            // The size check drops taps on stale positions. The popup closes first, then the row's
            // item goes to callback; a null callback is skipped.
            friendAdapter.addOnChildClick(2131363731) { _, _, position ->
                if (friendAdapter.items.size > position) {
                    dismissPopup()
                    callback?.invoke(friendAdapter.items[position])
                }
            }
            refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(layout: RefreshLayout) {
                    loadFriends(true)
                }

                override fun onLoadMore(layout: RefreshLayout) {
                    loadFriends(false)
                }
            })
            // autoRefresh fires onRefresh, so the first page loads through loadFriends(true)
            // without a separate call.
            refreshLayout.autoRefresh()
        }

    }

    /** The page of friends last asked for; a refresh starts again at 1. */
    private var pageNo = 1

    /** Asks for a page of the user's friends, 20 a page; the answer fills the list (ListUpdateCallback kind 18). */
    @OptIn(ExperimentalStdlibApi::class)
    fun loadFriends(refresh: Boolean) {
        // A refresh restarts at 1 and each load-more adds one, so after a refresh and two
        // load-mores pageNo is 3.
        pageNo = if (refresh) 1 else pageNo + 1
        val params = MapUtils.paramsOf(Tuple2("pageNo", pageNo), Tuple2("pageSize", 20))
        HttpManager.prepare(false)
        RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
        val request = HttpRequestFactory.get("/fans/listFriend")
        request.prepare()
        request.param.add(HttpManager.encodeParams(params), "data")
        // One handler receives both outcomes: ResultCallback for the emitted list and
        // ActionCallback for the error.
        val handler = ResponseDispatcher(7, ListUpdateCallback(this, refresh, 18))
        // The observable is bound through LifecycleBinder to this popup.
        LifecycleBinder.bind(request.toObservable(typeOf<MutableList<UserInfoEntity>>().javaType), this)
            .subscribe(ResultCallback(3, handler), ActionCallback(5, handler))
    }

    fun clearExpose() {
        exposeUtils.clear()
    }

    /**
     * Both ends are inclusive, and positions past the last row are skipped. So (3, 7) with five
     * rows notifies 3 and 4, and (0, -1) on an empty list notifies nothing.
     */
    fun refreshItemRange(start: Int, end: Int) {
        for (position in start..end) {
            if (friendAdapter.items.size > position) {
                friendAdapter.notifyItemChanged(position, PayloadCheckSvgaPlay())
            }
        }
    }

    fun applyFriendList(isRefresh: Boolean, list: List<Any>, hasMore: Boolean) {

        mViewBinding?.run {
            if (isRefresh) {
                // The unchecked cast expects every element to be a UserInfoEntity.
                friendAdapter.submitList(list as List<UserInfoEntity>)
                // After 500 ms, every row present at that moment is re-notified with the payload.
                root.postDelayed({
                    refreshItemRange(0, friendAdapter.items.size - 1)
                }, 500L)
                refreshLayout.finishRefresh()
            } else {
                // An empty page is not appended, but finishLoadMore still runs.
                if (list.isNotEmpty()) {
                    friendAdapter.addAll(list as List<UserInfoEntity>)
                }
                refreshLayout.finishLoadMore()
            }
            // hasMore decides whether further load-more is offered, after both refresh and
            // load-more.
            refreshLayout.setEnableLoadMore(hasMore)
        }

    }

    companion object {
        const val defaultPage = 0

        /** Re-notifies every row of [dialog] with the SVGA check payload, as after a refresh. */
        @JvmStatic
        fun reportExpose(dialog: FriendSendDialog) = dialog.refreshItemRange(0, dialog.friendAdapter.items.size - 1)
    }

}
