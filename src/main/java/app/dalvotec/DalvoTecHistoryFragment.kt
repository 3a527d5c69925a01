/*
 * Shows a paged list of history records inside a pull-to-refresh layout. Building the binding
 * checks every required child view. View setup wires the list and a refresh listener, and the
 * refresh or load-more callbacks call requestRecords. requestRecords keeps the current page number
 * in shared VoiceRoomManager state, sends a signed POST and hands the parsed list to a paging
 * handler bound to this fragment's lifecycle. autoRefresh in onViewCreated starts the first load,
 * so the page number is reset to 1 before any load-more can increment it.
 */
package app.dalvotec

import action.FragmentAction
import app.ui.dalvotec.DalvoTecHistoryAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BindingFragment
import app.binding.DalvoTecHistoryBinding
import app.tracking.ViewUtils
import params.ParamMap
import com.nw.nawa.voice.business.room.room_setting.entity.room_bg.DalvoTecHistoryEntity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.failure.FailureConsumer
import app.network.HttpManager
import app.lifecycle.LifecycleBinder
import listing.ListCallback
import app.common.Logger2
import net.rentarex.HttpRequestFactory
import result.PageResultHandler
import app.task.RequestSigner
import androidx.viewbinding.ViewBinding
import app.view.ViewFinder
import app.view.ViewHelper
import rxcallback.ResponseConsumer
import app.room.callback.VoiceRoomManager
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import com.nw.nawa.voice.R

@SuppressLint("SetTextI18n")
class DalvoTecHistoryFragment : BindingFragment<DalvoTecHistoryBinding>() {

    /**
     * Created once on first use, under a lock; onViewCreated attaches this same instance to the
     * list.
     */
    val adapter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        DalvoTecHistoryAdapter()
    }

    override fun pageTag() = TAG

    /**
     * Looks up each required child in a fixed order and stops at the first one missing. id always
     * holds the resource of the view being checked, so the exception names the view that was
     * absent. Four of the checked views are only tested for presence and are not passed to the
     * binding.
     */
    override fun inflateBinding(inflate: LayoutInflater): ViewBinding {
        val view = inflate.inflate(2131558682, null, false)
        var id = 2131362329
        val ivBack = ViewFinder.findChildViewById(R.id.iv_back, view) as ImageView?
        if (ivBack != null) {
            id = 2131362376
            if (ViewFinder.findChildViewById(R.id.iv_page_bg, view) as ImageView? != null) {
                id = 2131363224
                val rv = ViewFinder.findChildViewById(R.id.dalvo_history_rv, view) as RecyclerView?
                if (rv != null) {
                    id = 2131363339
                    val srl = ViewFinder.findChildViewById(R.id.smart_refresh_layout, view) as SmartRefreshLayout?
                    if (srl != null) {
                        id = 2131363541
                        if (ViewFinder.findChildViewById(R.id.tv_hint, view) as TextView? != null) {
                            id = 2131363581
                            if (ViewFinder.findChildViewById(R.id.tv_name, view) as TextView? != null) {
                                id = 2131363832
                                if (ViewFinder.findChildViewById(R.id.tv_title, view) as TextView? != null) {
                                    return DalvoTecHistoryBinding(view as ConstraintLayout, ivBack, rv, srl)
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initListeners() {
        binding?.let {
            // Runs only while a binding exists; with a null binding the back button gets no click
            // handler.
            ViewUtils.onSingleClick(it.ivBack, null, FragmentAction(23, this), 3)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            expandTouchArea(ivBack, 10.0f)
            ViewHelper.mirrorForRtl(ivBack)

            rv.layoutManager = LinearLayoutManager(rv.context)
            rv.adapter = adapter
            // No change animations, and setHasFixedSize tells the list that its own size does not
            // depend on the adapter contents.
            rv.itemAnimator = null
            rv.setHasFixedSize(true)
            // With the state view enabled, the empty layout is shown while the adapter holds no
            // items.
            adapter.isStateViewEnable = true
            adapter.setStateViewLayout(root.context, R.layout.layout_state_empty)

            // Kind 0 makes the delegate call requestRecords with true on pull-to-refresh and with
            // false on load-more.
            srl.setOnRefreshLoadMoreListener(TaggedDelegate(0, this@DalvoTecHistoryFragment))
            srl.autoRefresh()
        }
    }

    companion object {

        private const val TAG = "DalvoTecHistoryF"

        @OptIn(ExperimentalStdlibApi::class)
        @JvmStatic
        fun requestRecords(b: DalvoTecHistoryFragment, isRefresh: Boolean) {
            val handler = PageResultHandler(b, isRefresh, 5)
            // Refresh restarts at page 1, and load-more increments before sending, so after a
            // refresh two load-mores request page 3. The counter is a shared field, not one held
            // per fragment.
            if (isRefresh) {
                VoiceRoomManager.roomListPageNo = 1
            } else {
                VoiceRoomManager.roomListPageNo++
            }
            val params = ParamMap.of(
                "pageNo" to VoiceRoomManager.roomListPageNo,
                "pageSize" to 20
            )
            val callback = ListCallback(29, handler)
            HttpManager.prepare(false)
            // Signing runs after the parameter map is complete and before the parameters are added
            // to the request, with "sn" passed as the key name.
            RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
            Logger2.log(4, "HttpManager", "\u8bf7\u6c42POST=/room/bg/getPayBgRecord")
            val request = HttpRequestFactory.post("/room/bg/getPayBgRecord")
            request.prepare()
            request.addAll(HttpManager.buildParams(params))
            // The response is parsed as List<DalvoTecHistoryEntity>, and the subscription is bound
            // to this fragment's lifecycle.
            LifecycleBinder.bind(request.toObservable(typeOf<List<DalvoTecHistoryEntity>>().javaType), b)
                .subscribe(ResponseConsumer(8, callback), FailureConsumer(16, callback))
        }
    }
}
