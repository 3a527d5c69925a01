/*
 * Shows a medal level ranking inside a delegate-driven list. Binding a MedalTabEntity sets up a
 * refreshable RecyclerView backed by one shared MedalRankAdapter. The rank list is fetched from
 * /medal/level/rank when the item is bound and again on each pull-to-refresh. Responses reach a
 * MedalRankResultHandler, which is given the binding and this delegate, and the request is tied to
 * the MedalFragment's lifecycle.
 */
package app.medal

import android.content.Context
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AdapterDelegate
import app.banner.BannerItemBinding
import app.binding.CardItemBinding
import params.ParamMap
import app.dispatch5.ActionCallback
import app.dispatch5.ResultCallback
import app.lifecycle.LifecycleBinder
import app.medal.ui.MedalRankAdapter
import app.medal3.MedalFragment
import app.room.callback.ResponseDispatcher
import app.task.RequestSigner
import app.util.ResourceUtils
import db.ListController
import com.nw.nawa.voice.business.medal.entity.MedalRankEntity
import com.nw.nawa.voice.business.medal.entity.MedalTabEntity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import net.rentarex.HttpRequestFactory
import app.network.HttpManager
import app.common.Logger2

class MedalTabAdapterDelegate(val owner: MedalFragment) : AdapterDelegate {

    /**
     * Lazy and created once per delegate, so every holder bound by this delegate shows this same
     * adapter instance.
     */
    val adapter by lazy { MedalRankAdapter() }
    val snapHelper by lazy { ListController() }

    override fun createViewHolder(context: Context, parent: ViewGroup) = RefreshViewHolder(parent)

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        val holder = viewHolder as RefreshViewHolder
        (item as MedalTabEntity?) ?: return
        val binding = holder.binding
        binding.contentLayout.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // Pushes the content down by 65% of the screen width, so a 1080 px wide screen gives a
            // top margin of 702 px.
            topMargin = (ResourceUtils.getScreenWidth() * 0.65f).toInt()
        }
        (binding.recyclerView as RecyclerView).run {
            layoutManager = LinearLayoutManager(context)
            adapter = this@MedalTabAdapterDelegate.adapter
            itemAnimator = null
            setHasFixedSize(true)
            ListController.bind(snapHelper, this, IndexedCallback(0, this@MedalTabAdapterDelegate))
        }
        (binding.refreshLayout as SmartRefreshLayout).setOnRefreshListener { loadRank(binding, true) }
        loadRank(binding, true)
    }

    fun loadRank(binding: CardItemBinding, isFirst: Boolean) {
        val handler = MedalRankResultHandler(binding, isFirst, this, 0)
        // Every call asks for page 1 with size 50, and no later page is ever requested here.
        val params = ParamMap.of("pageNo" to 1, "pageSize" to 50)
        val dispatcher = ResponseDispatcher(15, handler)
        HttpManager.prepare(false)
        RequestSigner.sign(params, RequestSigner.commonParams, params, "sn")
        Logger2.log(4, "HttpManager", "\u8bf7\u6c42GET=/medal/level/rank")
        val request = HttpRequestFactory.get("/medal/level/rank")
        request.prepare()
        val data = HttpManager.encodeParams(params)
        // Unlike /medal/use, the response is parsed into MedalRankEntity through createParser,
        // which uses the "data" key and the encoded params. The result flows through the
        // dispatcher to the handler.
        LifecycleBinder.bind(
            request.toObservable(
                RequestSigner.createParser(request.param, "data", data, MedalRankEntity::class.java, false)
            ),
            owner
        ).subscribe(ResultCallback(20, dispatcher), ActionCallback(22, dispatcher))
    }
}
