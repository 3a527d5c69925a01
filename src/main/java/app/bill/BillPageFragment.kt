/*
 * Shows a paged list of bills for one currency type, with tab, bill-type and day filters, and
 * loads the filter config alongside. Opening the view calls autoRefresh, whose refresh callback
 * loads the first page. Scrolling to the end loads the next page, using the last bill id kept in
 * UiUtils for that currency type as the cursor. Each page goes through updateShowLines, which
 * flags the last bill of each day for a divider, before it replaces or extends the adapter's list.
 * A picked day (showBillsOf) and a fragment result posted under this class's name both call
 * autoRefresh, so paging restarts from the newest bill.
 */
package app.bill

import app.task.RequestSigner

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.BillPageBinding
import app.bill.ui.BillDecorationItem
import app.bill.ui.BillItemAdapter
import app.util.DateFormatUtil
import app.common.Logger2
import app.popup.BasePopup
import app.request.RequestHelper
import app.network.HttpManager
import app.lifecycle.bindToDestroy
import app.tracking.onClick
import app.ui.base.BindingFragment
import app.collection.MapUtils
import app.util.pair.Tuple2
import app.vap.LazyFactory
import app.topup.ResultDispatcher
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.bill.entity.BillEntity
import com.nw.nawa.voice.business.bill.entity.VelveVikConfigBean
import com.nw.nawa.voice.business.bill.entity.VelveVikUIBean
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import java.util.Date
import net.rentarex.HttpRequestFactory
import uiutil.UiUtils

/**
 * <pre>
 * Describe: 账单页面
 * </pre>
 */
@SuppressLint("SetTextI18n")
class BillPageFragment : BindingFragment<BillPageBinding>() {
    /**
     * Request filter sent as billType; the secondTypeId property reads and writes this same field,
     * and it is 0 until something sets it.
     */
    private var billType = 0
    private var changeType = 0
    private var startDate: Date = Date()
    private var filterUi: VelveVikUIBean? = null
    private var selectedFilterUi: VelveVikUIBean? = null
    /**
     * Replaced in onCreate by the "currencyType" argument, and Bundle.getInt gives 0 when that key
     * is missing. Only 1, 2 and 3 have a saved paging cursor in loadBillPageData.
     */
    private var currencyType = 1
    private var dialog: BasePopup? = null
    var pageLoader: PageLoader? = null

    /**
     * Day filter as a yyyy-MM-dd string, set by showBillsOf; while it is null or empty, no date
     * parameter is sent.
     */
    private var date: String? = null
    private var adapter: BillItemAdapter? = null
    private val items = mutableListOf<Any>()
    private val selectedItems = mutableListOf<Any>()
    private var filterMode: Int = 2
    /** From the filter config: how many days of bills can be looked at. */
    var days = 0
    /** The type filters: "all" first, then one per bill type of the config. */
    val filterItems = ArrayList<VelveVikUIBean>()
    /** The tabs: all (id 0), income (1) and expense (2). */
    val tabItems = ArrayList<VelveVikUIBean>()
    /**
     * loadFilterConfig copies this into firstFilter, and defaultFilter into secondFilter, only
     * while firstFilter is still null, so later config loads keep the current picks.
     */
    var allFilter: VelveVikUIBean? = null
    var defaultFilter: VelveVikUIBean? = null
    var firstFilter: VelveVikUIBean? = null
    var secondFilter: VelveVikUIBean? = null
    /** The filter dialog's picks are the request's filters: the tab (all, income, expense) and the bill type. */
    var firstTypeId by ::changeType
    var secondTypeId by ::billType
    /** The date filter: its picker (made on first use), the picker's colours, and the day picked. */
    var picker: app.picker.DateRangePickerDialog? = null
    var theme: app.pickerstyle.PickerTheme? = null
    var endDate: Date? = null
    /** The picker's receiver of the picked day: a BillDayTarget of this page. */
    val tabHolderLazy = LazyFactory.create { BillDayTarget(this) }
    /**
     * The listener is registered only when value is first read, which onCreate does before the
     * view exists. After that, any fragment result sent under this class's name reloads the list
     * from the first page.
     */
    private val lazyHelper = LazyFactory.create {
        setFragmentResultListener(BillPageFragment::class.java.name) { _, _ ->
            binding?.refreshLayout?.autoRefresh()
        }
    }

    override fun getLogTag(): String = "PageBillF"

    /**
     * 处理账单数据列表,新加账单分割线
     */
    fun updateShowLines(list: List<BillEntity>, onlyHead: Boolean) {
        if (list.isNotEmpty()) {
            var time: String? = ""
            var lastEntity: BillEntity? = null
            // On a refresh (onlyHead true) time stays empty, so the first bill can never trigger a
            // divider. On load-more, time starts from the adapter's last bill, so a day change
            // across the page boundary is caught.
            if (!onlyHead) {
                val count = adapter?.items?.size ?: 0
                if ((count > 0)) {
                    val entity = adapter?.getItem(count - 1) as BillEntity?
                    if (entity != null) {
                        lastEntity = entity
                        time = DateFormatUtil.format(entity.createTime, DateFormatUtil.getFormat("yyyy-MM-dd"))
                    }
                }
            }
            list.forEachIndexed { index, item ->
                val current = DateFormatUtil.format(item.createTime, DateFormatUtil.getFormat("yyyy-MM-dd"))
                // 日期变化时，在上一条账单下显示分割线
                if (!time.isNullOrEmpty() && time != current && index > 0) {
                    // The divider goes on the earlier entry of a day change; at index 0 that is the
                    // adapter's last entry. For days A, A, B only list[1].showLine becomes true.
                    list[index - 1].isShowLine = true
                } else {
                    // This is index 0 of a load-more page whose day differs from the adapter's
                    // last bill, so the divider goes on that already-shown bill and
                    // notifyItemChanged redraws its row. Example: the shown list ends on day A and
                    // the new page starts on day B, so the old last bill gets isShowLine true.
                    if (index == 0 && lastEntity != null && !time.isNullOrEmpty() && time != current) {
                        lastEntity?.isShowLine = true
                        adapter?.notifyItemChanged((adapter?.items?.size ?: 1) - 1)
                    }
                    // The flag is cleared only here. In the day-change branch above, the current
                    // bill keeps whatever flag it had, and a page's last bill is flagged only when
                    // the next page starts a new day.
                    item.isShowLine = false
                }
                time = current
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater): BillPageBinding {
        return BillPageBinding.inflate(inflater)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            currencyType = getInt("currencyType")
        }
        lazyHelper.value
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run page@{
            refreshLayout.run {
                adapter = BillItemAdapter(currencyType)
                recyclerView.run {
                    layoutManager = LinearLayoutManager(context)
                    adapter = this@BillPageFragment.adapter
                    // With no animator, the notifyItemChanged call in updateShowLines rebinds the
                    // row without a change animation.
                    itemAnimator = null
                    addItemDecoration(BillDecorationItem())
                    addOnScrollListener(ScrollTopListener(this@page))
                }
                this@BillPageFragment.adapter?.hideEmptyClick = true
                this@BillPageFragment.adapter?.setEmptyView(
                    root.context,
                    R.layout.layout_error
                )
                setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                    override fun onRefresh(refreshLayout: RefreshLayout) {
                        loadBillPageData(true)
                    }

                    override fun onLoadMore(refreshLayout: RefreshLayout) {
                        loadBillPageData(false)
                    }
                })
                // Fires onRefresh, which loads the first page; the filter config request below
                // runs alongside it.
                autoRefresh()
            }
            loadFilterConfig()
        }
    }

    /**
     * 加载筛选配置
     */
    fun loadFilterConfig() {
        if (!isViewDetached()) {
            val owner = viewLifecycleOwner
            val onConfig: (VelveVikConfigBean?) -> Unit = { config ->
                if (isAdded && context != null && config != null) {
                    ResultDispatcher(17, this).invoke(config)
                    if (firstFilter == null) { firstFilter = allFilter; secondFilter = defaultFilter }
                }
            }
            val params = MapUtils.paramsOf(Tuple2("currencyType", currencyType))
            HttpManager.prepare(false)
            RequestHelper.sign(params, HttpManager.commonParams, params, "sn")
            Logger2.log(4, "HttpManager", "\u8bf7\u6c42GET=/billrecord/shard/type")
            val request = HttpRequestFactory.get("/billrecord/shard/type")
            request.prepare()
            val json = HttpManager.encodeParams(params)
            request.toObservable(
                RequestSigner.createParser(request.param, "data", json, VelveVikConfigBean::class.java, false)
            )
                .bindToDestroy(owner)
                .subscribe({ data: Any? -> onConfig(data as VelveVikConfigBean?) }, { _: Throwable -> onConfig(null) })
        }
    }

    /**
     * 加载账单数据
     *
     * @param refresh 定义刷新类型，true：刷新，false：加载更多
     */
    private fun loadBillPageData(refresh: Boolean) {
        // 页面不存在时，无需加载
        if (isViewDetached()) return
        val owner = viewLifecycleOwner
        val currencyType = this.currencyType
        val date = this.date
        val onLoaded: (List<BillEntity>?) -> Unit = { list ->
            binding?.refreshLayout?.run {
                // Both calls get the same success flag. A failed request passes null, so both end
                // as failed and the adapter keeps its current items.
                finishRefresh(list != null)
                finishLoadMore(list != null)
            }
            if (list != null) {
                // The flags are set on the new bills before the adapter receives them. refresh is
                // passed as onlyHead, so a fresh list ignores the adapter's old last bill.
                updateShowLines(list, refresh)
                adapter?.run {
                    if (refresh) {
                        submitList(list)
                    } else {
                        addData(list)
                    }
                }
            }
        }
        // lastId is the paging cursor: the id of the last bill received, kept in UiUtils for each
        // currency type. A refresh resets it to 0 before it is read, so the first page is
        // requested; any other currency type sends 0 each time.
        val lastId = when (currencyType) {
            1 -> {
                if (refresh) UiUtils.savedTime1 = 0L
                UiUtils.savedTime1
            }

            2 -> {
                if (refresh) UiUtils.savedTime2 = 0L
                UiUtils.savedTime2
            }

            3 -> {
                if (refresh) UiUtils.savedTime3 = 0L
                UiUtils.savedTime3
            }

            else -> 0L
        }
        val params = MapUtils.paramsOf(
            Tuple2("lastId", lastId),
            Tuple2("pageSize", 20),
            Tuple2("billType", billType),
            Tuple2("changeType", changeType),
            Tuple2("currencyType", currencyType)
        )
        if (!date.isNullOrEmpty()) {
            params.put("date", date)
        }
        // The cursor advances only on a non-empty page. An empty or failed page leaves it
        // unchanged, so the next load-more asks for the same position again.
        val handler: (List<BillEntity>?) -> Unit = { list ->
            // 记录本页最后一条账单 id，用于加载下一页
            val last = list?.lastOrNull()
            if (last != null) {
                when (currencyType) {
                    1 -> UiUtils.savedTime1 = last.id
                    2 -> UiUtils.savedTime2 = last.id
                    3 -> UiUtils.savedTime3 = last.id
                }
            }
            onLoaded(list)
        }
        HttpManager.prepare(false)
        RequestHelper.sign(params, HttpManager.commonParams, params, "sn")
        Logger2.log(4, "HttpManager", "\u8bf7\u6c42GET=/billrecord/shard/v2/get")
        val request = HttpRequestFactory.get("/billrecord/shard/v2/get")
        request.prepare()
        val json = HttpManager.encodeParams(params)
        request.param.add(json, "data")
        RequestSigner.request(BillEntity::class.java, List::class.java, false, request, owner)
            .subscribe({ data: Any? -> @Suppress("UNCHECKED_CAST") handler(data as List<BillEntity>?) }, { _: Throwable -> handler(null) })
    }

    /** The list's adapter; null before the view exists. */
    fun getAdapter(): BillItemAdapter? = adapter

    /** The day the date filter picked; null while the newest bills show. */
    fun getLastDate(): Date? = endDate

    /** How many bills the list holds. */
    fun getTotal(): Int = adapter?.items?.size ?: 0

    /** Shows the bills of [day] (the date filter's pick), from the newest of that day on. */
    fun showBillsOf(day: Date) {
        endDate = day
        // Converted to the yyyy-MM-dd form sent as the date parameter; autoRefresh then reloads
        // from lastId 0 with that date.
        date = DateFormatUtil.format(day.time, DateFormatUtil.getFormat("yyyy-MM-dd"))
        binding?.refreshLayout?.autoRefresh()
    }

    override fun bindListeners() {
        binding?.run {
            // Retries only the filter config request; the bill list is not reloaded here.
            emptyClickBtn.onClick {
                loadFilterConfig()
            }
            llFilterTime.onClick {
                BillClickListener(this@BillPageFragment, 1).onClick(root)
            }
            llFilterType.onClick {
                recyclerView.scrollToPosition(0)
                BillClickListener(this@BillPageFragment, 0).onClick(root)
            }
        }
    }

    override fun onDestroy() {
        dialog?.dismiss()
        dialog = null
        super.onDestroy()
    }

}
