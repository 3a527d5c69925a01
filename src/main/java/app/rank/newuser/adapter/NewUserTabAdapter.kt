package app.rank.newuser.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.collection.arrayMapOf
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseBindingAdapter
import app.common.Logger2
import app.lifecycle.LifecycleBinder
import app.network.HttpManager
import app.rank.ui2.RankListAdapter
import app.rank.ui2.TopThreeRankAdapter
import app.region.RegionConfig
import app.tabs.NewUserRankFragment
import app.task.RequestSigner
import com.nw.nawa.voice.business.apprank.entity.AppRankEntity
import com.nw.nawa.voice.business.apprank.entity.AppRankListEntity
import com.nw.nawa.voice.business.home.entity.NewUserTabEntity
import net.rentarex.HttpRequestFactory

/**
 * The pages of the new-user rank screen, one per NewUserTabEntity (wealth, charm, room): each page
 * is a list of the tab's new-user rank, the top three in one row (TopThreeRankAdapter, with the
 * tab's background) over the other places (RankListAdapter). A page loads its rank when it is
 * bound.
 */
class NewUserTabAdapter(val fragment: NewUserRankFragment) : BaseBindingAdapter() {

    /** A page: its list and the two adapters that show the rank. */
    class PageHolder(val list: RecyclerView) : RecyclerView.ViewHolder(list) {
        var topThree: TopThreeRankAdapter? = null
        val others = RankListAdapter()
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val list = RecyclerView(context)
        // ViewPager2 pages fill the pager.
        list.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        list.layoutManager = LinearLayoutManager(context)
        list.itemAnimator = null
        return PageHolder(list)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        val page = holder as PageHolder
        val tab = item as NewUserTabEntity? ?: return
        val topThree = TopThreeRankAdapter(tab.tabId)
        page.topThree = topThree
        page.list.adapter = ConcatAdapter(topThree, page.others)
        loadRank(page, tab.tabId)
    }

    /**
     * GET /allrank/getNewUserRank for the tab (type 1 wealth, 2 charm, 3 room), limited to the
     * region when one is set; the first three places go to the top row, the rest to the list.
     */
    fun loadRank(page: PageHolder, tabId: Int) {
        val params = arrayMapOf<String, Any>("type" to tabId + 1, "num" to 30)
        val regionId = RegionConfig.regionId
        if (regionId != -1) {
            params["regionId"] = regionId
        }
        HttpManager.prepare(false)
        RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
        Logger2.i(4, "HttpManager", "请求GET=/allrank/getNewUserRank")
        val request = HttpRequestFactory.get("/allrank/getNewUserRank")
        request.prepare()
        val type = RequestSigner.createParser(request.param, "data", HttpManager.encodeParams(params), AppRankListEntity::class.java, false)
        val boundTopThree = page.topThree
        LifecycleBinder.bind(request.toObservable(type), fragment.viewLifecycleOwner).subscribe({ value: Any? ->
            if (page.topThree !== boundTopThree) return@subscribe Unit
            val ranks = (value as AppRankListEntity?)?.rankVoList ?: emptyList<AppRankEntity>()
            page.topThree?.submitList(listOf(ranks.filter { it.rank in 1..3 }))
            page.others.submitList(ranks.filter { it.rank > 3 })
        }, { error: Throwable ->
            HttpManager.handleRequestError("/allrank/getNewUserRank", error, null)
        })
    }
}
