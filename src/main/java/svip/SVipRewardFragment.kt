/*
 * Shows the user's remaining points and a three-column grid of rewards. createBinding inflates the
 * layout and checks that four required child views exist, keeping the list and points views in the
 * binding. Once the view exists, onViewCreated sets up the grid and starts two GET requests, each
 * bound to the view lifecycle. Their results come back through RewardObserver, with kind 0 for
 * points and kind 1 for the list.
 */
package svip

import app.billing2.TaggedCallback
import app.svip2.SVipRewardAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BindingFragment
import app.lifecycle.LifecycleBinder
import com.nw.nawa.voice.business.svip.entity.SVipMyPointEntity
import com.nw.nawa.voice.business.svip.entity.SVipRewardEntity
import app.dispatch5.ResultCallback
import subscriber.ResultConsumer
import app.binding.FragmentSvipRewardBinding
import subscriber.ListResultConsumer
import app.task.RequestSigner
import app.request.setDefaultHandler
import app.common.Logger2
import net.rentarex.HttpRequestFactory
import app.network.HttpManager
import observers.CallbackObserver
import app.params.ParamsFactory
import app.room.callback.CallbackDispatcher
import app.view.ViewFinder
import com.nw.nawa.voice.R
@SuppressLint("SetTextI18n")
class SVipRewardFragment : BindingFragment<FragmentSvipRewardBinding>() {
    /**
     * Created with the fragment, so it outlives each view. onViewCreated attaches it to the new
     * RecyclerView, and RewardObserver pushes lists into it.
     */
    val adapter = SVipRewardAdapter()

    override fun createBinding(inflater: LayoutInflater): FragmentSvipRewardBinding {
        val view = inflater.inflate(2131558694, null, false)
        // Tracks the id of the view currently being looked up for the error message
        var id = 2131362710
        // Views are checked in order, and id moves ahead before each check, so the error names the
        // first view that is missing.
        if ((ViewFinder.findChildViewById(2131362710, view) as ImageView?) != null) {
            id = 2131363251
            val recyclerView = ViewFinder.findChildViewById(R.id.rv_section, view) as RecyclerView?
            if (recyclerView != null) {
                id = 2131363697
                val leftPoint = ViewFinder.findChildViewById(2131363697, view) as TextView?
                if (leftPoint != null) {
                    id = 2131363832
                    if ((ViewFinder.findChildViewById(R.id.tv_title, view) as TextView?) != null) {
                        // Only the list and points views are kept, while the other two only need
                        // to exist.
                        return FragmentSvipRewardBinding(view as ConstraintLayout, recyclerView, leftPoint)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a binding, neither the grid setup nor the requests run.
        val binding = this.binding ?: return
        binding.recyclerView.let {
            it.layoutManager = GridLayoutManager(it.context, 3)
            it.adapter = adapter
            // With no item animator, submitted lists update without change animations.
            it.itemAnimator = null
            it.setHasFixedSize(true)
        }

        adapter.setDefaultHandler(TaggedCallback(28, this))
        loadPoints()
        loadExchangeList()
    }

    fun loadPoints() {
        // viewLifecycleOwner is only valid while the view exists, so this must be called after the
        // view is created. The subscription is tied to it through LifecycleBinder.
        val owner = viewLifecycleOwner
        val callback = RewardObserver(this, 0)
        val observer = CallbackObserver(8, callback)
        val params = ParamsFactory.create(0, false)
        // The signed params are encoded into a single value sent under the name data. Here it goes
        // through createParser, which also sets SVipMyPointEntity as the result type.
        RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
        Logger2.log(4, "HttpManager", "\u8bf7\u6c42GET=/user/svip/myPoint")
        val request = HttpRequestFactory.get("/user/svip/myPoint")
        request.prepare()
        val data = HttpManager.encodeParams(params)
        LifecycleBinder.bind(
            request.toObservable(RequestSigner.createParser(request.param, "data", data, SVipMyPointEntity::class.java, false)),
            owner
        ).subscribe(ResultConsumer(6, observer), CallbackDispatcher(27, observer))
    }

    fun loadExchangeList() {
        val owner = viewLifecycleOwner
        val callback = RewardObserver(this, 1)
        val observer = CallbackObserver(9, callback)
        val params = ParamsFactory.create(0, false)
        RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
        Logger2.log(4, "HttpManager", "\u8bf7\u6c42GET=/user/svip/exchangeList")
        val request = HttpRequestFactory.get("/user/svip/exchangeList")
        request.prepare()
        val data = HttpManager.encodeParams(params)
        // Unlike loadPoints, the encoded params are added to the request's param directly before
        // RequestSigner.request builds the list call.
        request.param.add(data, "data")
        // Success goes through ListResultConsumer and failure through ResultCallback, and both
        // wrap the same CallbackObserver.
        RequestSigner.request(SVipRewardEntity::class.java, List::class.java, false, request, owner)
            .subscribe(ListResultConsumer(0, observer), ResultCallback(8, observer))
    }

    override fun getLogTag(): String {
        return "SVipRewardF"
    }
}
