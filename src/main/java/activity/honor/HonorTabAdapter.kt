package activity.honor

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.collection.arrayMapOf
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.adapter.BaseItemBinder
import app.binding.HonorTabBinding
import app.chat.LambdaDispatcher
import app.common.Logger2
import app.lifecycle.LifecycleBinder
import app.network.HttpManager
import app.rank.ui2.RankListAdapter
import app.task.RequestSigner
import app.util.ResourceUtils
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.home.entity.NewUserHistoryRankEntity
import net.rentarex.HttpRequestFactory
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * The history tab of the new-user honor page: the past new-user ranks of the rank type on show
 * (1 wealth, 2 charm, 3 room), one day at a time. The days of the last load are [dateLabels]
 * (picked from a popup at the date); the ranks are kept per type in [rankCache]
 * (NewUserHistoryRankEntity per day), so going back to a type shows it without a new request.
 */
class HonorTabAdapter(@JvmField val host: Any?) : BaseItemBinder() {
    /** The days of the ranks last loaded, in the same order, as the date popup lists them. */
    @JvmField val dateLabels: ArrayList<Any?> = ArrayList()
    /** The pattern the days are shown with. */
    @JvmField val dateFormat: Lazy<String> = lazy { "yyyy-MM-dd" }
    /** The loaded days per rank type. */
    @JvmField val rankCache: MutableMap<Int, List<*>> = HashMap()
    /** The rank type on show: 1 wealth, 2 charm, 3 room. */
    @JvmField var currentType = 1
    /** The day on show (an index of [dateLabels]). */
    @JvmField var position = 0
    private val rows = RankListAdapter()

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val views = HonorTabBinding.inflate(inflater, parent)
        views.recyclerView.layoutManager = LinearLayoutManager(parent.context)
        views.recyclerView.adapter = rows
        views.popupAnchor.setOnClickListener(TabClickListener(views, this))
        views.firstRankTab.setOnClickListener(TabClickListener(this, views, 1))
        views.secondRankTab.setOnClickListener(TabClickListener(this, views, 2))
        views.thirdRankTab.setOnClickListener(TabClickListener(this, views, 3))
        return views
    }

    override fun bindViewHolder(binding: ViewBinding, position: Int, item: Any?) {
        val views = binding as HonorTabBinding
        styleTabActive(if (currentType == 2) views.secondRankTab else if (currentType == 3) views.thirdRankTab else views.firstRankTab)
        if (currentType != 1) styleTabInactive(views.firstRankTab)
        if (currentType != 2) styleTabInactive(views.secondRankTab)
        if (currentType != 3) styleTabInactive(views.thirdRankTab)
        if (rankCache[currentType].isNullOrEmpty()) loadHistoryRank(views) else bindHistoryRanks(views)
    }

    /**
     * GET /allrank/getNewUserHistoryRank for the type on show; the days arrive through
     * LambdaDispatcher 16, which fills [dateLabels] and [rankCache] and shows them.
     */
    @OptIn(ExperimentalStdlibApi::class)
    fun loadHistoryRank(views: HonorTabBinding) {
        val owner = host as? LifecycleOwner ?: return
        // A new type starts on its latest day.
        position = 0
        val onResult = LambdaDispatcher(16, this, views)
        val params = arrayMapOf<String, Any>("type" to currentType)
        HttpManager.prepare(false)
        RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
        Logger2.log(4, "HttpManager", "请求GET=/allrank/getNewUserHistoryRank")
        val request = HttpRequestFactory.get("/allrank/getNewUserHistoryRank")
        request.prepare()
        request.param.add(HttpManager.encodeParams(params), "data")
        LifecycleBinder.bind(request.toObservable(typeOf<List<NewUserHistoryRankEntity>>().javaType), owner)
            .subscribe({ value: Any? -> onResult.invoke(value ?: emptyList<NewUserHistoryRankEntity>()) }, { error: Throwable ->
                HttpManager.handleRequestError("/allrank/getNewUserHistoryRank", error, null)
            })
    }

    /** Shows the day [position] of the type on show: its date and its ranks (or the empty note). */
    fun bindHistoryRanks(binding: Any?) {
        val views = binding as? HonorTabBinding ?: return
        val days = rankCache[currentType].orEmpty()
        val day = days.getOrNull(position) as NewUserHistoryRankEntity?
        views.popupAnchor.text = dateLabels.getOrNull(position)?.toString().orEmpty()
        val ranks = day?.historyRank.orEmpty()
        rows.submitList(ranks)
        views.emptyView.visibility = if (ranks.isEmpty()) View.VISIBLE else View.GONE
    }

    companion object {
        /** The rank type on show: bold, in the page's light text colour. */
        @JvmStatic
        fun styleTabActive(tab: TextView) {
            tab.setTextColor(ResourceUtils.getColor(R.color.color_BFF2FF))
            tab.typeface = Typeface.DEFAULT_BOLD
        }

        /** The other rank types: plain, in the muted colour. */
        @JvmStatic
        fun styleTabInactive(tab: TextView) {
            tab.setTextColor(ResourceUtils.getColor(R.color.color_9A45FE))
            tab.typeface = Typeface.DEFAULT
        }
    }
}
