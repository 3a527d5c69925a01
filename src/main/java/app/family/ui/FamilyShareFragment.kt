/*
 * Shows a paged list of friends from /fans/listFriend and keeps users in shareUsers, whose count
 * drives the confirm button. onViewCreated sets up the list, its empty state and pull-to-refresh,
 * then starts a refresh; loadShareUsers fetches pages of 20, keeping the page number in the static
 * VapUtils.retryCount, so refresh resets it and loading more advances it. updateConfirmButton must
 * run whenever shareUsers changes. Once sharing starts, sendShareMessageFinished counts pending
 * messages down and the last one closes the page.
 */
package app.family.ui

import app.binding.FamilyShareBinding
import app.dispatch5.ActionCallback
import app.dispatch5.ResultCallback
import app.login2.MultiCallback
import app.network.HttpManager
import app.room.callback.ResponseDispatcher
import app.share2.ShareUserAdapter
import app.task.RequestSigner
import app.tracking.ViewUtils
import app.ui.base.BindingFragment
import app.ui.dialog.ListUpdateCallback
import app.util.AppUtils
import app.util.pair.Tuple2
import app.vap.VapUtils
import com.nw.nawa.voice.business.family.entity.FamilyEntity
import com.nw.nawa.voice.business.room.room_share.entity.ShareUserEntity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import net.rentarex.HttpRequestFactory
import app.common.Logger2
import app.util.ResourceUtils
import app.view.ViewHelper
import app.view.ViewFinder
import app.collection.MapUtils
import androidx.viewbinding.ViewBinding
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.noober.background.view.BLLinearLayout

import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import com.nw.nawa.voice.R

@SuppressLint("SetTextI18n")
class FamilyShareFragment : BindingFragment<FamilyShareBinding>() {

    @JvmField
    var family: FamilyEntity? = null
    @JvmField
    val shareAdapter = ShareUserAdapter()
    /**
     * Its size alone decides the confirm button's state and label in updateConfirmButton, which is
     * the only place the button is updated.
     */
    @JvmField
    val shareUsers = ArrayList<ShareUserEntity>()

    override fun getLogTag() = "FamilyShareF"

    // Looks up every required child view; the first missing one ends in an exception naming its id.
    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        val view = inflater.inflate(2131558650, null, false)
        // id always holds the id of the lookup in progress, so a failed lookup is reported by that
        // exact id.
        var id = 2131362329
        run {
            val backIcon = ViewFinder.findChildViewById(id, view) as ImageView? ?: return@run
            id = 2131363265
            val userList = ViewFinder.findChildViewById(id, view) as RecyclerView? ?: return@run
            id = 2131363339
            val refreshLayout = ViewFinder.findChildViewById(id, view) as SmartRefreshLayout? ?: return@run
            id = 2131363489
            val firstOption = ViewFinder.findChildViewById(id, view) as TextView? ?: return@run
            id = 2131363728
            val secondOption = ViewFinder.findChildViewById(id, view) as TextView? ?: return@run
            id = 2131363741
            val confirmButton = ViewFinder.findChildViewById(id, view) as TextView? ?: return@run
            id = 2131363832
            ViewFinder.findChildViewById(id, view) as TextView? ?: return@run
            id = 2131363949
            ViewFinder.findChildViewById(id, view) as BLLinearLayout? ?: return@run
            // Returned only when every lookup succeeded; the inflated root becomes the binding
            // root.
            return FamilyShareBinding(
                view as ConstraintLayout, backIcon, userList, refreshLayout, firstOption,
                secondOption, confirmButton
            )
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    fun updateConfirmButton() {
        val views = binding ?: return
        val button = views.confirmButton
        // Empty: the button is dimmed to half opacity, cannot be clicked, and the label gets an
        // empty suffix.
        if (shareUsers.isEmpty()) {
            button.alpha = 0.5f
            button.isClickable = false
            button.text = ResourceUtils.getString(2131952775, "")
            return
        }

        button.alpha = 1.0f
        button.isClickable = true
        // Counts above 99 are capped: 5 users give " (5)", 150 users give " (99+)".
        val count = if (shareUsers.size > 99) {
            "99+"
        } else {
            shareUsers.size.toString()
        }
        val text = " ($count)"
        button.text = ResourceUtils.getString(2131952775, text)
    }

    override fun bindListeners() {
        val views = binding ?: return

        ViewUtils.setClickListener(views.backIcon, null, ShareSelectionClickListener(this, 0), 3)
        ViewUtils.setClickListener(views.firstOption, null, ShareSelectionClickListener(this, 1), 3)
        ViewUtils.setClickListener(views.secondOption, null, ShareSelectionClickListener(this, 2), 3)
        ViewUtils.setClickListener(views.confirmButton, null, ShareSelectionClickListener(this, 3), 3)
        // Called here so the button starts in a state matching shareUsers, disabled while it is
        // empty.
        updateConfirmButton()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let { b ->
            val refreshLayout = b.refreshLayout

            ViewHelper.mirrorForRtl(b.backIcon)
            adjustTopMargin(b.backIcon, 10.0f)

            val recyclerView = b.userList
            // No orientation given, so the list is vertical.
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = shareAdapter
            recyclerView.itemAnimator = null
            recyclerView.setHasFixedSize(true)
            // Enables the adapter's state view and sets it to the empty-state layout.
            shareAdapter.isStateViewEnable = true
            val context = b.rootLayout.context
            shareAdapter.setStateViewLayout(context, R.layout.layout_state_empty)

            refreshLayout.setOnRefreshLoadMoreListener(MultiCallback(17, this))
            shareAdapter.setOnItemClickListener(com.netease.nimlib.n.k(26, this))
            // autoRefresh starts a refresh through the listener set above, so the first page load
            // begins here.
            refreshLayout.autoRefresh()
        }
    }

    /** One share message went out: after the last one the page says so and closes. */
    fun sendShareMessageFinished(pendingCount: java.util.concurrent.atomic.AtomicInteger) {
        // Only the call that brings the counter to 0 or below goes on: with 3 pending, the calls
        // leave 2, 1, then 0, and only the third closes the page.
        if (pendingCount.decrementAndGet() > 0) return
        // Closing touches views, so it runs on the UI thread; with no activity attached nothing
        // happens.
        activity?.runOnUiThread { removeImageView() }
    }

    /** Every share message went out: the page says so and closes. */
    fun removeImageView() { dismissLoading(); app.util.ToastUtils.show(R.string.success); pop() }

    companion object {
        @JvmStatic
        @OptIn(ExperimentalStdlibApi::class)
        fun loadShareUsers(fragment: FamilyShareFragment, refresh: Boolean) {
            // The refresh flag is handed to the callback together with the fragment.
            val callback = ListUpdateCallback(fragment, refresh, 16)

            // The first page is requested on refresh, otherwise the next one.
            if (refresh) {
                // retryCount is static and serves as the page number: a refresh followed by two
                // load-mores requests pages 1, 2 and 3, each raised before its request is sent.
                VapUtils.retryCount = 1
            } else {
                VapUtils.retryCount++
            }

            val params = MapUtils.paramsOf(
                Tuple2("pageNo", VapUtils.retryCount),
                Tuple2("pageSize", 20)
            )

            val handler = ResponseDispatcher(7, callback)

            HttpManager.prepare(false)
            // The same params map is passed as first and third argument, so signing covers pageNo
            // and pageSize together with HttpManager.commonParams under the key name sn.
            RequestSigner.sign(
                params,
                HttpManager.commonParams,
                params,
                "sn"
            )
            Logger2.log(4, "HttpManager", "请求GET=/fans/listFriend")
            val request = HttpRequestFactory.get("/fans/listFriend")
            request.prepare()
            // All parameters are encoded into one value and sent as the single data parameter.
            val value = HttpManager.encodeParams(params)
            request.param.add(value, "data")

            // typeOf(...).javaType keeps the generic element type, so the body is parsed as a list
            // of ShareUserEntity rather than a raw list.
            val requestParam = request.toObservable(
                typeOf<MutableList<ShareUserEntity>>().javaType
            )

            // The request is bound to the fragment's lifecycle; success and error both go through
            // the same ResponseDispatcher wrapping the callback.
            app.lifecycle.LifecycleBinder.bind(requestParam, fragment)
                .subscribe(
                    ResultCallback(3, handler),
                    ActionCallback(5, handler)
                )
        }
    }
}
