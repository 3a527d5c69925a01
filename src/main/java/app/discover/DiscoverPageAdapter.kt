/*
 * Builds and drives one discover-page cell: onCreate makes a BannerViewHolder, and onBind wires
 * its refresh layout, two banner pagers and a game list, then starts four GET requests. Each
 * request follows the same steps: build params, sign them with HttpManager.commonParams, encode
 * them into a "data" parameter, turn the request into an observable tied to the fragment, and fold
 * success or error into one Result handler. Banner and room-activity data live in adapter fields,
 * so a later bind reuses them. The list's page number is shared through DiscoverPaging.
 */
package app.discover

import app.adapter.AdapterDelegate
import adapterext.setOnItemClick
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.FindFragment
import app.binding.ControlBarBinding
import app.find.GameBannerDelegate
import app.find.RoomActivityDelegate
import click.setSafeClick
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.find.entity.FindConfigEntity
import com.nw.nawa.voice.business.find.entity.FindGameBannerList
import com.nw.nawa.voice.business.find.entity.PlatformActivityEntity
import com.nw.nawa.voice.business.find.entity.RoomFindActivityEntity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.zhpan.bannerview.BannerViewPager
import app.params.ParamsFactory
import findlist.GameListAdapter
import app.model.TabItem
import app.network.AppHelper
import net.rentarex.HttpRequestFactory
import app.network.HttpManager
import page.DiscoverPaging
import params.ParamMap
import app.lifecycle.bindLifecycle
import app.task.RequestSigner
import transformer.BannerPageTransformer
import app.view.ViewHelper
import app.util.Logger
import app.util.ResourceUtils
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * The opt-in covers typeOf(...).javaType, which the request methods use to give the parser the
 * full generic list type, element type included.
 */
@OptIn(ExperimentalStdlibApi::class)
class DiscoverPageAdapter(
    val lifecycleOwner: FindFragment,
) : AdapterDelegate {

    /**
     * Set to true once the entrance-info request succeeds; nothing in this class sets it back to
     * false.
     */
    @JvmField var loaded: Boolean = false

    // 顶部游戏轮播图
    private val bannerAdapter by lazy(LazyThreadSafetyMode.NONE) { GameBannerDelegate() }
    /**
     * Backs the top banner's click guard. It stays empty until loadTop succeeds, so taps on the
     * placeholder page find no item and do nothing.
     */
    @JvmField val bannerItems = ArrayList<FindGameBannerList>()

    // 房间活动轮播图
    private val rankAdapter by lazy(LazyThreadSafetyMode.NONE) { RoomActivityDelegate() }
    /**
     * Held on the adapter rather than on the holder, so a rebind can feed the same items straight
     * to the room-activity pager. It also decides the indicator's visibility before any new answer
     * arrives.
     */
    @JvmField val rankItems = ArrayList<RoomFindActivityEntity>()

    /**
     * Built once, lazily. Each bind with a non-null item attaches this same instance to the
     * holder's RecyclerView, so its rows outlive a single bind.
     */
    val listAdapter by lazy(LazyThreadSafetyMode.NONE) { GameListAdapter() }

    override fun onCreate(context: Context, parent: ViewGroup): BannerViewHolder =
        BannerViewHolder(parent)

    override fun onBind(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int, item: Any?) {
        // A null item binds nothing: no listeners are set, no views are configured and no requests
        // are sent.
        item ?: return
        val binding = (holder as BannerViewHolder).binding
        val refreshLayout = binding.refreshLayout
        val listView = binding.recyclerView
        val bannerView = binding.gameBanner

        // Both callbacks reuse loadList; the flag decides whether the page number resets to 1 or
        // moves on by one.
        refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(layout: RefreshLayout) {
                loadList(binding, true)
            }

            override fun onLoadMore(layout: RefreshLayout) {
                loadList(binding, false)
            }
        })

        binding.entranceView.setSafeClick {
            app.anniversary2.ClickHandler(8, this@DiscoverPageAdapter).onClick(it)
        }
        AppHelper.observe(lifecycleOwner, true) { binding.recyclerView.scrollToPosition(0) }

        ViewHelper.setCornerRadius(bannerView, 6f)
        bannerView.f.setPageTransformer(BannerPageTransformer())
        // Configures the top pager only while it has no adapter, so rebinding an already
        // configured view skips this setup.
        if (bannerView.adapter == null) {
            bannerView.i()
            bannerView.i = bannerAdapter
            bannerView.f(lifecycleOwner.lifecycle)
            bannerView.h { _, index ->
                bannerItems.getOrNull(index)?.let { BannerItemListener(this@DiscoverPageAdapter, 1).onBannerClick(index) }
            }
            // 先放一个占位数据，接口返回后再刷新
            bannerView.c(listOf(FindGameBannerList()))
        }

        ViewHelper.addPressEffect(binding.headerView)
        binding.rankEntryLayout.setSafeClick {
            FindRankingActivity.launchActivity()
        }

        val rankBannerView = binding.activityBanner as BannerViewPager<RoomFindActivityEntity>
        val indicatorView = binding.indicatorView
        // Before the first room-activity answer rankItems is empty, so the indicator starts
        // hidden.
        indicatorView.visibility = if (rankItems.isNotEmpty()) View.VISIBLE else View.GONE
        // The first bind creates the pager from the current rankItems. Later binds on a configured
        // view only push the latest items through refreshData.
        if (rankBannerView.adapter == null) {
            rankBannerView.g.a().l = true
            rankBannerView.setAdapter(rankAdapter)
            rankBannerView.setLifecycleRegistry(lifecycleOwner.lifecycle)
            rankBannerView.setOnPageClickListener { _, index ->
                rankItems.getOrNull(index)?.let { BannerItemListener(this@DiscoverPageAdapter, 0).onBannerClick(index) }
            }
            val sliderWidth = ResourceUtils.dp2px(12f)
            val indicatorOptions = rankBannerView.g.a().m
            indicatorOptions.i = sliderWidth
            indicatorOptions.j = sliderWidth
            val sliderGap = ResourceUtils.dp2px(5f)
            rankBannerView.g.a().m.h = sliderGap
            val sliderHeight = ResourceUtils.dp2px(4f)
            rankBannerView.g.a().m.g = sliderHeight
            rankBannerView.b = true
            rankBannerView.d = indicatorView
            rankBannerView.create(rankItems)
        } else {
            rankBannerView.refreshData(rankItems)
        }

        listView.layoutManager = LinearLayoutManager(listView.context)
        listView.adapter = listAdapter
        // With no item animator, submitList and addAll change rows without change animations.
        listView.itemAnimator = null
        listView.setHasFixedSize(true)
        // With the empty view on, a refresh that returns no rows shows base_local_empty_view.
        listAdapter.setEmptyViewEnable(true)
        listAdapter.setEmptyViewLayout(listView.context, R.layout.base_local_empty_view)
        // The getOrNull guard drops clicks on positions that are no longer in the list.
        listAdapter.setOnItemClick { _, _, index ->
            listAdapter.items.getOrNull(index)?.let { BannerItemListener(this@DiscoverPageAdapter, 0).onItemChildClick(listAdapter, listView, index) }
        }

        // All four loads start on each bind. The final loadList(binding, true) resets
        // DiscoverPaging.pageNo to 1, so a rebind reloads the first page.
        loadEntranceInfo(binding)
        AppHelper.observe(lifecycleOwner, true) { binding.recyclerView.scrollToPosition(0) }
        loadTop(bannerView)
        loadRoomActivities(binding)
        loadList(binding, true)
    }

    /**
     * 加载顶部游戏轮播图
     */
    fun loadTop(banner: BannerViewPager<FindGameBannerList>) {
        // On failure nothing changes, so the banner keeps the placeholder page or the last good
        // data.
        val onResult: (Result<MutableList<FindGameBannerList>>) -> Unit = { result ->
            result.onSuccess { data ->
                bannerItems.clear()
                // Clear-then-addAll keeps the same list object that the click guard reads, so
                // clicks and shown pages stay in step.
                bannerItems.addAll(data)
                banner.refreshData(bannerItems)
            }
        }
        val params = ParamMap.of("dateEnum" to "cur_week_new")
        val callback: (Result<MutableList<FindGameBannerList>>) -> Unit = { onResult(it) }
        HttpManager.prepare(false)
        // Signing runs before encodeParams, so the encoded data is built from params as they stand
        // after signing.
        RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
        Logger.log(4, "HttpManager", "请求GET=/discoverPage/gameRankTop3")
        val request = HttpRequestFactory.get("/discoverPage/gameRankTop3")
        request.prepare()
        val data = HttpManager.encodeParams(params)
        request.param.add(data, "data")
        // A success is cast to the list type and wrapped in Result.success, and any error becomes
        // Result.failure, so onResult sees both outcomes.
        bindLifecycle(
            request.toObservable(typeOf<MutableList<FindGameBannerList>>().javaType),
            lifecycleOwner
        ).subscribe({ callback(Result.success(it as MutableList<FindGameBannerList>)) }, { callback(Result.failure(it)) })
    }

    /**
     * 分页加载列表
     * @param isRefresh 是否为刷新操作，刷新时重置页码
     */
    fun loadList(binding: ControlBarBinding, isRefresh: Boolean) {
        val onResult: (Result<MutableList<PlatformActivityEntity>>) -> Unit = { result ->
            result.onSuccess { list ->
                if (isRefresh) {
                    // A refresh replaces the whole list. A load-more appends, and an empty page is
                    // skipped rather than added.
                    listAdapter.submitList(list)
                } else if (list.isNotEmpty()) {
                    listAdapter.addAll(list)
                }
            }
            if (isRefresh) {
                // The spinner is stopped whether the request succeeded or failed.
                binding.refreshLayout.finishRefresh()
            } else {
                // Rolling back on a failed load-more makes the next attempt ask for the same page.
                // For example, pageNo goes from 2 to 3, the request fails, pageNo drops back to 2,
                // and the next load-more retries page 3. A failed refresh leaves pageNo at 1.
                if (result.isFailure) DiscoverPaging.pageNo--
                binding.refreshLayout.finishLoadMore()
            }
        }
        // Page number lives in DiscoverPaging, not in this adapter. A refresh sets it to 1 and each
        // load-more adds one, so with 20 per page, page 3 covers items 41 to 60.
        if (isRefresh) {
            DiscoverPaging.pageNo = 1
        } else {
            DiscoverPaging.pageNo++
        }
        val params = ParamMap.of("pageNo" to DiscoverPaging.pageNo, "pageSize" to 20)
        val callback: (Result<MutableList<PlatformActivityEntity>>) -> Unit = { onResult(it) }
        HttpManager.prepare(false)
        RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
        Logger.log(4, "HttpManager", "请求GET=/discoverPage/bannerList")
        val request = HttpRequestFactory.get("/discoverPage/bannerList")
        request.prepare()
        val data = HttpManager.encodeParams(params)
        request.param.add(data, "data")
        bindLifecycle(
            request.toObservable(typeOf<MutableList<PlatformActivityEntity>>().javaType),
            lifecycleOwner
        ).subscribe({ callback(Result.success(it as MutableList<PlatformActivityEntity>)) }, { callback(Result.failure(it)) })
    }

    /**
     * 加载房间活动列表
     */
    fun loadRoomActivities(binding: ControlBarBinding) {
        // On success all room activities are replaced, then indicator visibility and the pager
        // follow the new rankItems. On failure the old items stay.
        val onResult: (Result<MutableList<RoomFindActivityEntity>>) -> Unit = { result ->
            result.onSuccess { list ->
                rankItems.clear()
                rankItems.addAll(list)
                binding.indicatorView.visibility =
                    if (rankItems.isNotEmpty()) View.VISIBLE else View.GONE
                (binding.activityBanner as BannerViewPager<RoomFindActivityEntity>).refreshData(rankItems)
            }
        }
        // Always asks for the first page of up to 20 activities; this method has no paging of its
        // own.
        val params = ParamMap.of("pageNo" to 1, "pageSize" to 20)
        val callback: (Result<MutableList<RoomFindActivityEntity>>) -> Unit = { onResult(it) }
        HttpManager.prepare(false)
        RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
        Logger.log(4, "HttpManager", "请求GET=/room/event/findAllRoomActivitys")
        val request = HttpRequestFactory.get("/room/event/findAllRoomActivitys")
        request.prepare()
        val data = HttpManager.encodeParams(params)
        request.param.add(data, "data")
        bindLifecycle(
            request.toObservable(typeOf<MutableList<RoomFindActivityEntity>>().javaType),
            lifecycleOwner
        ).subscribe({ callback(Result.success(it as MutableList<RoomFindActivityEntity>)) }, { callback(Result.failure(it)) })
    }

    /**
     * 加载发现页入口配置
     */
    fun loadEntranceInfo(binding: ControlBarBinding) {
        // A success only sets loaded to true.
        val onResult: (Result<FindConfigEntity>) -> Unit = { result ->
            result.onSuccess {
                loaded = true
            }
        }
        val callback: (Result<FindConfigEntity>) -> Unit = { onResult(it) }
        // Unlike the other loads, params come from ParamsFactory, and HttpManager.prepare is not
        // called before signing.
        val params = ParamsFactory.create(0, false)
        RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
        Logger.log(4, "HttpManager", "请求GET=/discoverPage/entranceInfo")
        val request = HttpRequestFactory.get("/discoverPage/entranceInfo")
        request.prepare()
        val data = HttpManager.encodeParams(params)
        // The encoded data is not added to request.param here. Instead it goes to createParser
        // together with request.param and the "data" key, and the answer is read as a
        // FindConfigEntity.
        bindLifecycle(
            request.toObservable(
                RequestSigner.createParser(request.param, "data", data, FindConfigEntity::class.java, false)
            ),
            lifecycleOwner
        ).subscribe({ callback(Result.success(it as FindConfigEntity)) }, { callback(Result.failure(it)) })
    }
}
