/*
 * Shows one page of reward sections and fetches its prize list from the server. onCreate reads the
 * sub-tab from the "subTag" argument. onViewCreated sets up the RecyclerView and then calls
 * loadPrizeList. That method builds the actType and taskType parameters, signs them, sends them
 * encoded as one "data" parameter of a GET to /hd/activity/queryActPrizeList, and parses the reply
 * as a type built from Int and List<LikeRankRewardEntity>. The result and error callbacks share
 * one ResultHandler, and the subscription is bound to the view lifecycle owner.
 */
package app.rank

import app.rank.ui2.RankRewardSectionAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseBindingFragment
import androidx.viewbinding.ViewBinding
import app.medal.EventObserver
import app.medal.ResultHandler
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.apprank.event.EventRewardRegionChange
import com.nw.nawa.voice.business.like.entity.LikeRankRewardEntity
import databinding.RankRewardDetailBinding
import app.topup.ResultDispatcher
import functions.IndexedFunction
import app.task.RequestSigner
import kotlin.jvm.internal.u_2
import lambdas.IndexedConsumer
import app.factory.ObjectFactory
import app.vap.LazyFactory
import app.collection.MapUtils
import types.TypeHelper
import net.rentarex.GetRequest
import session.RankRegionState
import app.view.ViewFinder
import kotlin.reflect.KTypeProjection
import app.lifecycle.LifecycleBinder
import app.network.HttpManager
import app.common.Logger2
@SuppressLint("SetTextI18n")
class RankRewardDetailFragment : BaseBindingFragment<RankRewardDetailBinding>() {

    /**
     * Defaults to 0 and is replaced in onCreate. loadPrizeList maps it to taskType: 2 gives
     * "room", 1 gives "charm", and any other value gives "honor".
     */
    var subTabIndex = 0

    /**
     * Created lazily on first access of value. onViewCreated casts that value to
     * RankRewardSectionAdapter, so the factory must produce that type.
     */
    val adapter = LazyFactory.create(ObjectFactory(15))

    override fun getLogTag(): String = "RankRewardDetailF"

    /**
     * Inflates with no parent, so the root keeps no parent layout params. A missing rv_section
     * throws with the resource name, and the root must be a FrameLayout or the cast fails.
     */
    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_reward_rank_detail, null, false)
        val recyclerView = ViewFinder.findChildViewById(R.id.rv_section, view) as RecyclerView?
        if (recyclerView == null) {
            val resourceName = view.resources.getResourceName(R.id.rv_section)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        return RankRewardDetailBinding(view as FrameLayout, recyclerView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // If the argument has no "subTag" key, the current value is kept, so the default of 0
            // stays.
            subTabIndex = it.getInt("subTag", subTabIndex)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.recyclerView?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = adapter.value as RankRewardSectionAdapter
            // With no item animator, adapter updates redraw at once instead of animating.
            it.itemAnimator = null
            it.setHasFixedSize(true)
        }

        // Runs after super.onViewCreated because loadPrizeList reads viewLifecycleOwner, which
        // only exists once the view has been created.
        loadPrizeList()
    }

    /**
     * Bound to viewLifecycleOwner, so events stop arriving when the view is destroyed and
     * observation starts again with a new view.
     */
    override fun observeRegionChange() {
        LiveEventBus.get(EventRewardRegionChange::class.java)
            .observe(viewLifecycleOwner, EventObserver(
                11,
                this
            )
            )
    }

    fun loadPrizeList() {
        val owner = viewLifecycleOwner
        // A regionId of -1 gives actType 1, and any other region, such as 5, gives 19.
        val actType = if (RankRegionState.regionId == -1) 1 else 19
        val dispatcher = ResultDispatcher(
            14,
            this
        )
        val taskType = when (subTabIndex) {
            2 -> "room"
            1 -> "charm"
            else -> "honor"
        }
        val params = MapUtils.paramsOf(
            "actType" to actType,
            "taskType" to taskType
        )
        val resultHandler = ResultHandler(27, dispatcher)
        HttpManager.prepare(false)
        // Runs before encodeParams, so any change it makes to params is part of the encoded data.
        RequestSigner.sign(params, RequestSigner.commonParams, params, "sn")
        Logger2.log(4, "HttpManager", "\u8bf7\u6c42GET=/hd/activity/queryActPrizeList")
        val request = GetRequest.get("/hd/activity/queryActPrizeList")
        request.prepare()
        val data = HttpManager.encodeParams(params)
        // The whole parameter map travels as a single encoded parameter named "data", not as
        // separate query keys.
        request.param.add(data, "data")
        // Reflected type of the expected response body
        val responseType = TypeHelper.toJavaType(
            u_2.b(
                u_2.e(
                    KTypeProjection.invariant(u_2.f(Int::class.javaPrimitiveType)),
                    KTypeProjection.invariant(
                        u_2.b(
                            u_2.g(
                                List::class.java,
                                KTypeProjection.invariant(u_2.f(LikeRankRewardEntity::class.java))
                            )
                        )
                    )
                )
            ),
            false
        )
        // The request is bound to the view lifecycle owner captured at the start of the method.
        // Both callbacks wrap the same resultHandler, which in turn wraps the dispatcher.
        LifecycleBinder.bind(request.toObservable(responseType), owner)
            .subscribe(
                IndexedConsumer(
                    17,
                    resultHandler
                ), IndexedFunction(
                    13,
                    resultHandler
                )
            )
    }
}
