/*
 * Shows a paged list of visitor records with pull-to-refresh and load-more. createBinding inflates
 * the layout, checks that each required child view exists, and builds the binding from them.
 * onViewCreated sets up the RecyclerView, adapter, retry handler, refresh listener and event-bus
 * observers, then starts the first load with autoRefresh. loadVisitors reads and updates the page
 * number held in ConfigHolder, builds signed and encoded parameters, and sends a GET request. The
 * request is tied to the view lifecycle, and its results and errors both go to a ListEventPoster
 * callback.
 */
package app.list.events

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding.FragmentVisitorBinding
import app.view.ViewFinder
import app.click.DispatchWrapper
import app.config.ConfigHolder
import app.dialogs.ClickHandler
import app.dialogs.NavClickListener
import app.medal.EventObserver
import app.network.HttpManager
import app.request.setRetryHandler
import app.core.AnimationLoader
import net.ResultConsumer
import app.request.RequestHelper
import app.task.RequestSigner
import app.tracking.ViewUtils
import app.view.ViewHelper
import app.ui.base.BindingFragment
import app.session.UserSession
import app.common.Logger2
import app.collection.MapUtils
import visitor.VisitorAdapter
import visitor.VisitorItemDecoration
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.visitor.entity.VisitorEntity
import com.nw.nawa.voice.business.visitor.event.EventVisitorLoadMore
import com.nw.nawa.voice.business.visitor.event.EventVisitorRefresh
import com.nw.nawa.voice.global.EventOnMyUserInfoChange
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import net.rentarex.HttpRequestFactory

@SuppressLint("SetTextI18n")
class VisitorFragment : BindingFragment<FragmentVisitorBinding>() {

    /**
     * Created on first access and reused afterwards, so getAdapter and the RecyclerView always
     * share one adapter instance.
     */
    private val visitorAdapter by lazy {
        VisitorAdapter(1)
    }

    override fun getLogTag(): String = "VisitorF"

    /**
     * Looks up the required views one by one, nesting each lookup inside the previous success.
     * Before each lookup, id is set to the view being checked, so a null result falls through to
     * the exception with that view's name. For example, if ll_header is absent, id is still
     * R.id.ll_header when the code reaches the throw. tv_title must also exist, but it is not
     * passed into the binding.
     */
    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_visitor, null, false)
        var id = R.id.cl_top
        if (ViewFinder.findChildViewById<ConstraintLayout>(R.id.cl_top, view) != null) {
            id = R.id.iv_back
            val btnBack = ViewFinder.findChildViewById<ImageView>(R.id.iv_back, view)
            if (btnBack != null) {
                id = R.id.iv_statis
                val statisBtn = ViewFinder.findChildViewById<ImageView>(R.id.iv_statis, view)
                if (statisBtn != null) {
                    id = R.id.ll_header
                    val layoutHeader = ViewFinder.findChildViewById<LinearLayout>(R.id.ll_header, view)
                    if (layoutHeader != null) {
                        id = R.id.rv_visitor
                        val recyclerView = ViewFinder.findChildViewById<RecyclerView>(R.id.rv_visitor, view)
                        if (recyclerView != null) {
                            id = R.id.refresh_layout
                            val refreshLayout =
                                ViewFinder.findChildViewById<SmartRefreshLayout>(R.id.refresh_layout, view)
                            if (refreshLayout != null) {
                                id = R.id.tv_action
                                val tvAction = ViewFinder.findChildViewById<TextView>(R.id.tv_action, view)
                                if (tvAction != null) {
                                    id = R.id.tv_title
                                    if (ViewFinder.findChildViewById<TextView>(R.id.tv_title, view) != null) {
                                        return FragmentVisitorBinding(
                                            view as ConstraintLayout,
                                            btnBack,
                                            statisBtn,
                                            layoutHeader,
                                            recyclerView,
                                            refreshLayout,
                                            tvAction
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; id still holds the ID of the view that
        // failed.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    fun getAdapter(): VisitorAdapter = visitorAdapter

    /**
     * Does nothing while there is no binding. The user-info observer is bound to
     * viewLifecycleOwner, so it stops when the view is destroyed.
     */
    override fun bindListeners() {
        val binding = binding ?: return
        ViewUtils.setClickListener(binding.btnBack, listener = ClickHandler(10, this))
        ViewUtils.setClickListener(binding.statisBtn, listener = ClickHandler(11, binding))
        ViewUtils.setClickListener(binding.tvAction, listener = NavClickListener(1))
        val viewLifecycleOwner = viewLifecycleOwner
        LiveEventBus.get(EventOnMyUserInfoChange::class.java)
            .observe(viewLifecycleOwner, EventObserver(2, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = binding ?: return
        // Pushes the back button down by 10 so it clears the top edge, then mirrors it for
        // right-to-left layouts.
        adjustTopMargin(binding.btnBack, 10f)

        ViewHelper.mirrorForRtl(binding.btnBack)

        val binding2 = this.binding ?: return
        val smartRefreshLayout = binding2.refreshLayout
        val recyclerView = binding2.recyclerView
        recyclerView.setLayoutManager(LinearLayoutManager(recyclerView.getContext()))
        recyclerView.setHasFixedSize(true)
        // A null item animator turns off change animations for list updates.
        recyclerView.setItemAnimator(null as RecyclerView.ItemAnimator?)
        recyclerView.setAdapter(getAdapter())
        recyclerView.addItemDecoration(VisitorItemDecoration())
        recyclerView.addOnScrollListener(
            ScrollToTopListener(
                binding2
            )
        )
        getAdapter().t(true)
        getAdapter().u(
            binding2.getRoot().getContext(),
            R.layout.layout_empty
        )
        // Clicks on the adapter view tagged tagRetryBtn go to ItemClickListener.
        setRetryHandler(
            getAdapter(),
            R.id.tagRetryBtn,
            ItemClickListener(0, this)
        )
        // Refresh and load-more gestures are passed to DispatchWrapper together with this
        // fragment.
        smartRefreshLayout.setOnRefreshLoadMoreListener(DispatchWrapper(4, this))
        // Refresh and load-more bus events both use VisitorEventObserver, with the binding and
        // fragment given in opposite orders to tell the two cases apart.
        LiveEventBus.get(EventVisitorRefresh::class.java)
            .observe(viewLifecycleOwner, VisitorEventObserver(binding2, this))
        LiveEventBus.get(EventVisitorLoadMore::class.java)
            .observe(viewLifecycleOwner, VisitorEventObserver(this, binding2))
        // Starts the first page load as soon as the view is ready.
        smartRefreshLayout.autoRefresh()
    }

    /**
     * z true means refresh and false means load the next page. A detached view returns before
     * pageNo changes, so a skipped call does not advance the page.
     */
    fun loadVisitors(z: Boolean) {
        if (isViewDetached()) {
            return
        }
        val viewLifecycleOwner = viewLifecycleOwner
        // pageNo is shared state: a refresh sets it to 1, and two later load-mores take it to 3.
        if (z) {
            ConfigHolder.pageNo = 1
        } else {
            ConfigHolder.pageNo++
        }
        // Page size depends on user level: a level below 3 gives 15 rows, any other level gives
        // 50.
        val i = if (UserSession.getUserLevel() < 3) 15 else 50

        val paramMap = MapUtils.paramsOf(
            Pair("pageNo", ConfigHolder.pageNo),
            Pair("pageSize", i)
        )
        // The callback receives the page size and the refresh flag, so results can be handled as
        // either a reset or an append.
        val callback = ListEventPoster(i, 0, z)
        HttpManager.prepare(false)
        // Signing runs before the map is encoded into the request's data parameter below.
        RequestHelper.sign(paramMap, HttpManager.commonParams, paramMap, "sn")
        Logger2.log(4, "HttpManager", "\u8bf7\u6c42GET=/user/getUserVisitorRecord")

        val httpRequest2 = HttpRequestFactory.get("/user/getUserVisitorRecord")
        // The request is prepared before its data parameter is added.
        httpRequest2.prepare()

        val data = HttpManager.encodeParams(paramMap)
        httpRequest2.param.add(data, "data")

        // The response is parsed as a list of VisitorEntity and bound to viewLifecycleOwner. The
        // first consumer handles results and the second handles errors, and both wrap the same
        // callback.
        RequestSigner.request(VisitorEntity::class.java, List::class.java, false, httpRequest2, viewLifecycleOwner)
            .subscribe(ResultConsumer(5, callback), AnimationLoader(4, callback))
    }
}
