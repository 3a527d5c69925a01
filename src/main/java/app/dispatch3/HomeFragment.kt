/*
 * Builds the home screen: it inflates the layout and checks every required child view, wires click
 * listeners, and fills a tab layout with three tabs paired with a ViewPager2. An SVGA view is
 * driven through svgaController. That controller is assigned before super.onViewCreated, and
 * initViews, onResume3, onStop2 and checkUserSign all skip their SVGA work while it is null. Two
 * signed network calls, stream start and sign check, are tied to a lifecycle with bindToDestroy.
 * The requesting flag keeps stream requests from overlapping and is cleared in onDestroy together
 * with the disposables queue.
 */
package app.dispatch3

import app.binding.HomeBinding
import app.chat.ResultHandler
import app.chat.dialog.IndexedClickListener
import app.dispatch.PageSelectRunnable
import app.factory.ObjectFactory
import app.handler.MainHandlerQueue
import app.params.HashCombiner
import app.home.newuser.HomeMinePagerAdapter
import app.hometab.HomeTabEntity
import net.rentarex.HttpRequestFactory
import app.json.AppDispatchers
import app.lifecycle.bindToDestroy
import app.medal.ActionDispatcher
import app.medal.EventObserver
import app.medal.TabStyleBinder
import app.network.HttpManager
import app.playback.PlaybackState
import app.report.ErrorReporter
import app.room.background2.BackgroundTask
import app.room.callback.ResponseDispatcher
import app.room.callback.VoiceRoomManager
import app.rxerror.ThrowableConsumer
import app.rxresult.ValueConsumer
import app.rxstream.ErrorConsumer
import app.rxstream.NextConsumer
import app.svga.SvgaHelper
import app.task.RequestSigner
import app.text.DirectionalityHeuristic
import app.tracking.ViewUtils
import app.ui.base.BindingFragment
import app.common.Logger2
import app.util.ResourceUtils
import app.view.ViewFinder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.tabs.TabLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.home.sign.CheckSign
import com.nw.nawa.voice.business.room.entity.RoomInfoEntity
import com.nw.nawa.voice.webview.web.EventCreateRoom
import com.opensource.svgaplayer.SVGAImageView
import androidx.viewpager2.widget.ViewPager2
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * 🏠 首页
 */
class HomeFragment : BindingFragment<HomeBinding>() {

    /**
     * Null until onViewCreated creates it; each user checks for null first.
     */
    private var svgaController: DirectionalityHeuristic? = null

    /**
     * Set when a stream request starts; requestStreamStart returns early while it is true.
     */
    val requesting = AtomicBoolean(false)
    
    /**
     * onDestroy cancels cleanupTask on this queue first and then everything else.
     */
    val disposables = MainHandlerQueue()
    val cleanupTask = BackgroundTask(13)

    /**
     * Filled in onViewCreated and handed to the pager adapter, so the tab order is the page order.
     */
    private val tabItems = ArrayList<HomeTabEntity>()

    override fun pageTag(): String {
        return "HomeF"
    }

    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        // Inflated without a parent; the root is later cast to ConstraintLayout when the binding
        // is built.
        val view = inflater.inflate(2131558656, null, false)
        // 逐个查找必需的子 View，缺失时抛出异常并带上资源名
        var id = 2131362376
        // id is updated before each lookup, so when a view is missing it still holds that view's
        // id for the error message.
        val iconView = ViewFinder.findChildViewById(R.id.iv_page_bg, view) as ImageView?
        if (iconView != null) {
            id = 2131362626
            val secondaryActionView = ViewFinder.findChildViewById(R.id.secondary_action_view, view) as ImageView?
            if (secondaryActionView != null) {
                id = 2131362653
                val primaryActionView = ViewFinder.findChildViewById(R.id.iv_next, view) as ImageView?
                if (primaryActionView != null) {
                    id = 2131363376
                    val svgaView = ViewFinder.findChildViewById(R.id.svga_view, view) as SVGAImageView?
                    if (svgaView != null) {
                        id = 2131363386
                        val tabLayout = ViewFinder.findChildViewById(R.id.tab_layout, view) as TabLayout?
                        if (tabLayout != null) {
                            id = 2131364012
                            val viewPager = ViewFinder.findChildViewById(R.id.view_pager, view) as ViewPager2?
                            if (viewPager != null) {
                                // Reached only when all six lookups return a view.
                                return HomeBinding(
                                    view as ConstraintLayout,
                                    iconView,
                                    secondaryActionView,
                                    primaryActionView,
                                    svgaView,
                                    tabLayout,
                                    viewPager
                                )
                            }
                        }
                    }
                }
            }
        }
        // Control arrives here from whichever check failed first; getResourceName turns the
        // recorded id into its name for the exception text.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initViews() {
        binding?.let { b ->
            ViewUtils.setClickListener(b.primaryActionView, null, FragmentActionListener(this, 0), 3)
            ViewUtils.setClickListener(b.secondaryActionView, null, FragmentActionListener(this, 1), 3)
            svgaController?.let { controller ->
                ViewUtils.setClickListener(controller.view as SVGAImageView, null, IndexedClickListener(11, controller), 3)
            }
        }

        // 🔔 订阅创建房间事件
        LiveEventBus.get(EventCreateRoom::class.java).observe(this, EventObserver(15, this))

        AppDispatchers.execute(
            ObjectFactory(18)
        )
        // prepare(false) runs before commonParams is read for the log line.
        HttpManager.prepare(false)
        Logger2.i(4, "HomeF", "公参：${HttpManager.commonParams}")
    }

    override fun onResume3() {
        super.onResume3()
        svgaController?.let {
            if (it.active) {
                // An active controller is updated with 1 unless playback is paused, in which case
                // it gets 0.
                it.update(if (!PlaybackState.paused) 1 else 0)
            }
        }
    }

    override fun onStop2() {
        super.onStop2()
        svgaController?.let {
            if (it.active) {
                // On stop, an active SVGA view is reset through SvgaHelper.
                SvgaHelper.reset(it.view as SVGAImageView?, 4)
            }
        }
    }

    override fun onDestroy() {
        // The guard is cleared and queued work is cancelled before the base class tears down.
        requesting.set(false)
        disposables.cancel(cleanupTask)
        disposables.cancelAll()
        super.onDestroy()
    }

    /**
     * 📡 请求房间流
     */
    @OptIn(ExperimentalStdlibApi::class)
    fun requestStreamStart() {
        // Re-entry guard: a call made while a request is marked in flight does nothing.
        if (requesting.get()) return
        requesting.set(true)
        showLoading(true) // UI反馈
        
        val isJoin = VoiceRoomManager.enterRoomInProgress
        
        val callback = ActionDispatcher(10, this)

        val request = HttpManager.commonParams
        // The same ResponseDispatcher, wrapping ActionDispatcher(10, this), serves both the
        // success and the error consumer.
        val responseHandler = ResponseDispatcher(2, callback)
        
        // 构造签名参数
        val params = HashCombiner.create(0, false).apply {
            // The signer writes into the combiner created just above, with the common params as
            // input and "sn" as its last argument.
            RequestSigner.sign(this, HttpManager.commonParams, this, "sn")
        }
        
        // The POST body is the encoded signed params, the response is parsed as RoomInfoEntity,
        // and the subscription ends when this fragment is destroyed.
        Logger2.i(4, "HttpManager", "请求POST=/room/stream/start")
        
        // 执行请求，解析 bean 类型为 RoomInfoEntity
        HttpRequestFactory.post("/room/stream/start")
            .apply { this.prepare() }
            .apply { addAll(HttpManager.encodeParams(params)) }
            .toObservable(typeOf<RoomInfoEntity>().javaType)
            .bindToDestroy(this)
            .subscribe(
                NextConsumer(3, responseHandler),
                ErrorConsumer(3, responseHandler)
            )
    }

    /**
     * ✨ 签到检查
     */
    @OptIn(ExperimentalStdlibApi::class)
    fun checkUserSign() {
        // No request is made if the controller or the top activity is missing.
        val callback = svgaController ?: return
        
        // 绑定到 UI 生命周期
        val viewHost = ErrorReporter.getTopActivity() ?: return
        
        // The listener is given both the controller and the activity that the call is bound to.
        val listener = ResultHandler(8, callback, viewHost)

        val params = HttpManager.commonParams
        
        val body = HashCombiner.create(0, false).apply {
            RequestSigner.sign(this, HttpManager.commonParams, this, "sn")
        }

        Logger2.i(4, "HttpManager", "请求GET=/hd/aladdin-lamp/checkUserSign")
        // Unlike the stream call, the encoded body goes into a "data" parameter, the result type
        // is a nullable CheckSign, and its lifetime follows the top activity rather than this
        // fragment.
        HttpRequestFactory.get("/hd/aladdin-lamp/checkUserSign")
            .apply { prepare() }
            .apply { param.add(HttpManager.encodeParams(body), "data") }
            .toObservable(typeOf<CheckSign?>().javaType)
            .bindToDestroy(viewHost)
            .subscribe(
                ValueConsumer(29, listener),
                ThrowableConsumer(29, listener)
            )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        
        // 1. 初始化 SVGA
        binding?.let { b ->
            adjustTopMargin(b.tabLayout, 10.0f)
            
            // 初始化管理器
            svgaController = DirectionalityHeuristic().apply {
                this.view = b.svgaView
                active = true
            }
        }
        super.onViewCreated(view, savedInstanceState)

        // 2. 首页 Tab
        binding?.let { b ->
            tabItems.clear()
            // The tab ids 0 to 2 also become the tab tags, and the adapter receives this same
            // list.
            tabItems.add(HomeTabEntity(0, ResourceUtils.getString(R.string.home_tab_recommend, null)))
            tabItems.add(HomeTabEntity(1, ResourceUtils.getString(R.string.home_tab_follow, null)))
            tabItems.add(HomeTabEntity(2, ResourceUtils.getString(R.string.home_tab_family, null)))
            b.tabLayout.removeAllTabs()
            var idx = 0
            for (item in tabItems) {
                // idx starts at 0 and is incremented per item, so tabPos matches each tab's index.
                val tabPos = idx++
                val tab = b.tabLayout.newTab()
                val layoutRes = R.layout.tab_item_view
                val tabView = android.view.LayoutInflater.from(getContext()).inflate(layoutRes!!, null)
                if (tabView != null) {
                    val text2 = tabView.findViewById<TextView>(R.id.text2)
                    if (text2 != null) {
                        // Tab 0 gets white 22sp text and the others hint-colored 18sp text, so the
                        // first tab starts out styled as selected.
                        val colorId = if (tabPos == 0) R.color.text_white else R.color.text_hint
                        text2.setTextColor(ResourceUtils.getColor(colorId))
                        text2.textSize = if (tabPos == 0) 22.0f else 18.0f
                        text2.text = item.tabName
                    }
                }
                // If inflation or the text lookup returns null, the tab is still added with
                // whatever view came back.
                tab.setCustomView(tabView)
                tab.tag = item.tabId
                b.tabLayout.addTab(tab)
            }
            b.tabLayout.addOnTabSelectedListener(tabSelectedListener)
        }

        // Created after the tab loop, so it sees the filled list.
        val pagerAdapter = HomeMinePagerAdapter(this, tabItems)
        binding?.let { b ->
            b.pager.apply {
                this.orientation = androidx.viewpager2.widget.ViewPager2.ORIENTATION_HORIZONTAL
                this.registerOnPageChangeCallback(pageChangeListener)
                this.adapter = pagerAdapter
                // Posted so it runs on a later pass of the view's message queue, after the adapter
                // has been set.
                this.post(PageSelectRunnable(this, 9))
            }
        }
    }

    /**
     * Property initializers run at construction, so both listeners exist before onViewCreated uses
     * them, even though they are declared below it.
     */
    private val tabSelectedListener = TabStyleBinder(15,this)

    private val pageChangeListener = TabPageChangeListener(this)

}
