/*
 * Draggable popup that lists region groups as tabs, with one ViewPager2 page per group.
 * setupDialog wires the close button and sends a signed GET to /index/getRegionGroups carrying the
 * current user's regionId. That request is tied to the dialog's lifecycle, and both of its result
 * handlers are routed to one LambdaDispatcher. populateRegionGroups takes a
 * RegionGroupResultEntity and copies its groups into the dialog's shared groups list. It then
 * rebuilds the tabs with the first one highlighted and connects the shared tab listener, page
 * callback and lazily built page adapter to the TabLayout and ViewPager2.
 */
package region

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import app.binding.RegionDialogBinding
import app.chat.dialog.SwitchClickListener
import app.factory.DispatchCallback
import app.factory.MultiCallback
import app.dispatch3.LambdaDispatcher
import app.lifecycle.LifecycleBinder
import app.medal.IndexedSupplier
import app.medal.TabStyleBinder
import app.network.HttpManager
import net.rentarex.HttpRequestFactory
import app.session.UserSession
import app.tracking.debouncedTrackingOnClick
import app.ui.base.BaseDragPopup
import app.util.pair.Tuple2
import app.common.Logger2
import app.util.res.color
import app.vap.LazyFactory
import app.collection.MapUtils
import app.task.RequestSigner
import app.view.ViewFinder
import com.google.android.material.tabs.TabLayout
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.home.entity.RegionGroupEntity
import com.nw.nawa.voice.business.home.entity.RegionGroupResultEntity
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class RegionDialog(context: Activity) : BaseDragPopup<RegionDialogBinding>(context) {

    /**
     * Owned by the dialog and refilled in place by populateRegionGroups; this same instance is
     * what the page adapter receives.
     */
    val groups = arrayListOf<RegionGroupEntity>()

    /**
     * Built on first access; vpAdapter casts the produced value to RegionPageAdapter, so the
     * supplier must yield one or that access throws ClassCastException.
     */
    val vpAdapterLazy = LazyFactory.create(IndexedSupplier(29, this))

    private val vpAdapter: RegionPageAdapter
        get() = vpAdapterLazy.value as RegionPageAdapter

    override fun getImplLayoutId(): Int = R.layout.region_dialog

    override fun getLogTag(): String = "RegionDialog"

    /**
     * typeOf(...).javaType is experimental stdlib API, which is why the opt-in is required.
     */
    @OptIn(ExperimentalStdlibApi::class)
    override fun setupDialog() {
        super.setupDialog()
        mViewBinding?.let {
            it.ivClose.debouncedTrackingOnClick(onClickCallback = SwitchClickListener(9, this))
        }

        // Falls back to 0 when there is no logged-in user or the user has no region info.
        val regionId =UserSession.currentUser?.regionInfoVO?.regionId?:0L
        val callback = dispatch.LambdaDispatcher(29, this)
        val params = MapUtils.paramsOf(Tuple2("regionId", regionId))
        HttpManager.prepare(false)
        // Signing runs before encoding, so whatever it adds to params is part of the encoded data.
        RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
        Logger2.log(4, "HttpManager", "\u8bf7\u6c42GET=/index/getRegionGroups")
        val request = HttpRequestFactory.get("/index/getRegionGroups")
        request.prepare()
        val encoded = HttpManager.encodeParams(params)
        // All parameters travel as one encoded value under the name data.
        request.param.add(encoded, "data")
        // The response is parsed as RegionGroupResultEntity; both handlers forward to the same
        // dispatcher and are told apart by kinds 23 and 24.
        LifecycleBinder.bindLifecycle(request.toObservable(typeOf<RegionGroupResultEntity>().javaType), this)
            .subscribe(DispatchCallback(kind = 23, target = callback), MultiCallback(kind = 24, target = callback))
    }

    override fun getViewBinding(): RegionDialogBinding {
        val implView = popupImplView
        val ivClose: ImageView = requireChild(implView, R.id.iv_close)
        val tabLayout: TabLayout = requireChild(implView, R.id.tab_layout)
        val viewPager: ViewPager2 = requireChild(implView, R.id.view_pager)
        return RegionDialogBinding(implView as ConstraintLayout, ivClose, tabLayout, viewPager)
    }

    // 查找必需的子View，缺失时抛出带资源名的异常
    private fun <T : View> requireChild(rootView: View, id: Int): T {
        @Suppress("UNCHECKED_CAST")
        val child = ViewFinder.findChildViewById(id, rootView) as T?
        return child ?: throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(id)
        )
    }

    /**
     * Single instances, reused each time populateRegionGroups attaches them to the tabs and the
     * pager.
     */
    val tabSelectedListener = TabStyleBinder(26, this)

    val pageChangeCallback = TabSyncPageCallback(this)

    companion object {
        // Index of the tab that is highlighted and the page that is shown right after the groups
        // are loaded.
        const val DEFAULT_INDEX = 0

        /**
         * 填充地区组数据
         * @param baseResp 地区组结果
         *
         */
        @JvmStatic
        fun populateRegionGroups(
            dialog: RegionDialog,
            baseResp: RegionGroupResultEntity?,
            message: String
        ) {
            val groups = dialog.groups
            // A null response, a null group list or a missing binding returns before anything
            // changes, so groups keeps its previous contents.
            val regionGroups = baseResp?.regionGroupDTO?: return
            val vb = dialog.mViewBinding as RegionDialogBinding? ?: return

            val tabLayout = vb.tabLayout
            // Cleared and refilled rather than replaced, keeping the instance that is later
            // submitted to the adapter.
            groups.clear()
            groups.addAll(regionGroups)

            // 清除并重新添加TabItem
            tabLayout.removeAllTabs()

            // With three groups, tab 0 gets dark text and a visible indicator, while tabs 1 and 2
            // get grey text and an invisible indicator that still keeps its space.
            regionGroups.forEachIndexed { index, group ->
                // 获取自定义TabView
                val tab = tabLayout.newTab()
                val tabView = LayoutInflater.from(dialog.context)
                    .inflate(R.layout.layout_tab_item, null)
                tabView?.let { view ->
                    val tabName = view.findViewById<TextView>(R.id.tab_name)
                    tabName?.apply {
                        setTextColor(if (index == DEFAULT_INDEX) com.nw.nawa.voice.R.color.col_333333.color() else com.nw.nawa.voice.R.color.col_999999.color())
                        text = group.regionGroupName
                    }
                    // 初始状态, 只有第一个是展示的，别的都是隐藏的
                    view.findViewById<View>(R.id.tab_indicator)!!.visibility =
                        if (index == DEFAULT_INDEX) View.VISIBLE else View.INVISIBLE
                }
                tab.setCustomView(tabView)
                tab.setTag(index)
                tabLayout.addTab(tab)
            }

            // Attached after the tabs, so on first population the automatic selection of the first
            // added tab happens before this listener can see it.
            tabLayout.addOnTabSelectedListener(dialog.tabSelectedListener)

            // 设置ViewPager2
            val viewPager = vb.viewPager
            viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            viewPager.registerOnPageChangeCallback(dialog.pageChangeCallback)

            // First access here creates the lazy page adapter.
            val adapter = dialog.vpAdapter
            viewPager.adapter = adapter

            // 提交数据到adapter
            adapter.submitList(groups)

            // 设置默认显示的页面为第一个
            viewPager.setCurrentItem(DEFAULT_INDEX, false)
        }
    }
}
