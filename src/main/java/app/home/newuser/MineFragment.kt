/*
 * Hosts a tabbed screen of three pages backed by a ViewPager2. createBinding inflates a layout and
 * collects its twelve required child views into a FragmentBinding, failing at once if one is
 * absent. onViewCreated then fills tabEntities and builds a custom view for each TabLayout tab. It
 * hands the same list to a HomeMinePagerAdapter in its second mode, then starts the room request
 * and subscribes to EventUpdateMine. The tab listener and page callback are fields, so the same
 * instances are reused whenever the view is rebuilt.
 */
package app.home.newuser

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import app.binding.FragmentBinding
import app.common.Logger2
import app.util.ResourceUtils
import dispatch.LambdaDispatcher
import app.medal.EventObserver
import app.medal.TabStyleBinder
import app.params.HashCombiner
import app.ui.base.BindingFragment
import app.util2.AppUtils
import com.google.android.material.tabs.TabLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.home.entity.HomeMineTabEntity

@SuppressLint("")
class MineFragment : BindingFragment<FragmentBinding>() {
    /**
     * Shared with the pager adapter, which reads both its size and each entry's tabId;
     * onViewCreated refills it in place so that reference stays valid.
     */
    val tabEntities: ArrayList<HomeMineTabEntity> = ArrayList()
    val tabSelectedListener: TabStyleBinder = TabStyleBinder(17, this)
    val pageChangeCallback: TabScrollSyncListener = TabScrollSyncListener(this)

    override fun getLogTag(): String {
        return "PageMineF"
    }

    /**
     * Inflates with no parent and without attaching, so the root is a standalone view handed to
     * the binding.
     */
    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        val inflated = inflater.inflate(R.layout.e7, null as ViewGroup?, false)
        // id always holds the ID of the lookup in progress. Each step assigns it through also
        // before searching, so whichever lookup returns null leaves its own ID behind for the
        // error message.
        var id = R.id.adk
        val view1 = AppUtils.findViewByIdRecursive(
            id,
            inflated
        ) as FrameLayout?
        if (view1 != null) {
            val view2 = AppUtils.findViewByIdRecursive(
                (R.id.all.also { id = it }),
                inflated
            ) as Group?
            if (view2 != null) {
                val view3 = AppUtils.findViewByIdRecursive(
                    (R.id.aql.also { id = it }),
                    inflated
                ) as ImageView?
                if (view3 != null) {
                    val view4 = AppUtils.findViewByIdRecursive(
                        (R.id.atu.also { id = it }),
                        inflated
                    ) as ImageView?
                    if (view4 != null) {
                        val view5 = AppUtils.findViewByIdRecursive(
                            (R.id.ayr.also { id = it }),
                            inflated
                        ) as ImageView?
                        if (view5 != null) {
                            val view6 = AppUtils.findViewByIdRecursive(
                                (R.id.azn.also { id = it }),
                                inflated
                            ) as ImageView?
                            if (view6 != null) {
                                val view7 = AppUtils.findViewByIdRecursive(
                                    (R.id.b6i.also { id = it }),
                                    inflated
                                ) as FrameLayout?
                                if (view7 != null) {
                                    val view8 = AppUtils.findViewByIdRecursive(
                                        (R.id.bdp.also { id = it }),
                                        inflated
                                    ) as TabLayout?
                                    if (view8 != null) {
                                        val view9 = AppUtils.findViewByIdRecursive(
                                            (R.id.bdq.also { id = it }),
                                            inflated
                                        ) as TextView?
                                        if (view9 != null) {
                                            val view10 = AppUtils.findViewByIdRecursive(
                                                (R.id.blb.also { id = it }),
                                                inflated
                                            ) as TextView?
                                            if (view10 != null) {
                                                val view11 = AppUtils.findViewByIdRecursive(
                                                    (R.id.bmf.also { id = it }),
                                                    inflated
                                                ) as TextView?
                                                if (view11 != null) {
                                                    val view12 = AppUtils.findViewByIdRecursive(
                                                        (R.id.bon.also { id = it }),
                                                        inflated
                                                    ) as ViewPager2?
                                                    if (view12 != null) {
                                                        // Reached only when all twelve lookups succeed; the
                                                        // root cast assumes the layout's top element is a
                                                        // ConstraintLayout.
                                                        return FragmentBinding(
                                                            inflated as ConstraintLayout,
                                                            view1,
                                                            view2,
                                                            view3,
                                                            view4,
                                                            view5,
                                                            view6,
                                                            view7,
                                                            view8,
                                                            view9,
                                                            view10,
                                                            view11,
                                                            view12
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the lookup for R.id.azn returns null, the nesting unwinds to here with
        // id equal to R.id.azn, and its resource name goes into the exception.
        val missingId = inflated.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $missingId")
    }

    /**
     * Requests /room/stream/mine and hands the outcome to a LambdaDispatcher bound to this
     * fragment. It reads the view lifecycle owner first, so it must run while the fragment has a
     * view. That owner is passed with the observable to bindToDestroy before subscribing.
     */
    fun loadMineRooms() {
        val owner = getViewLifecycleOwner()
        val callback = LambdaDispatcher(8, this)
        val common = app.network.HttpManager.commonParams
        // The same map is passed to sign twice alongside the common params, so anything sign
        // writes into it is included when the map is encoded below.
        val params = HashCombiner.create(0, false)
        app.task.RequestSigner.sign(params, common, params, "")
        Logger2.log(4, "HttpManager", "请求GET=/room/stream/mine")
        val getRequest = net.rentarex.HttpRequestFactory.get("/room/stream/mine")
        getRequest.build()
        val encodedParams = app.network.HttpManager.encodeParams(params)
        // The parser receives the request's param, the field name "data", the encoded params and
        // HomeMineRoomInfo as the target class.
        val responseParser = app.task.RequestSigner.createParser(
            getRequest.param,
            "data",
            encodedParams,
            com.nw.nawa.voice.business.home.entity.HomeMineRoomInfo::class.java,
            false
        )
        // Emitted items go to ReferrerGiftHandler and errors to DispatchCallback, both wrapping
        // the same callback.
        app.util.AppUtils.bindToDestroy(getRequest.toObservable(responseParser), owner)
            .subscribe(app.misc.ReferrerGiftHandler(18, callback), app.factory.DispatchCallback(22, callback))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = this.binding
        if (binding != null) {
            // Cleared first because onViewCreated runs again whenever the view is recreated;
            // without it the list, and so the pager, would grow by three each time.
            with(tabEntities) {
                clear()
                // The ids 0, 1 and 2 are what HomeMinePagerAdapter switches on to choose the
                // first, second and third page.
                add(HomeMineTabEntity(0, ResourceUtils.getString(R.string.d5, null)))
                add(HomeMineTabEntity(1, ResourceUtils.getString(R.string.gh, null)))
                add(HomeMineTabEntity(2, ResourceUtils.getString(R.string.pa, null)))
            }

            // Starts the tab strip empty so tab positions match tabEntities indexes.
            binding.tabLayout.removeAllTabs()
            tabEntities.forEachIndexed { index, entity ->
                val tab = binding.tabLayout.newTab()
                val tabView = LayoutInflater.from(binding.rootLayout.context)
                    .inflate(R.layout.e9, null)

                tabView?.let { view ->
                    view.findViewById<TextView>(R.id.tv_tab_title)?.apply {
                        // Only index 0 starts in the selected look, with colour ad and a visible
                        // line. The others get colour ae and an invisible line that still takes up
                        // space, matching the pager's starting page 0.
                        setTextColor(ResourceUtils.getColor(if (index == 0) R.color.ad else R.color.ae))
                        text = entity.tabName
                    }
                    view.findViewById<View>(R.id.view_line)?.visibility = if (index == 0) View.VISIBLE else View.INVISIBLE
                }

                tab.setCustomView(tabView)
                tab.setTag(index)
                binding.tabLayout.addTab(tab)
            }

            // Registered after all tabs are added, so the selection TabLayout makes when the first
            // tab is added is not reported to it.
            binding.tabLayout.addOnTabSelectedListener(tabSelectedListener)
        }

        // Passing this fragment picks the adapter's second constructor, mode 1, which expects
        // HomeMineTabEntity items.
        val pagerAdapter = HomeMinePagerAdapter(this@MineFragment, tabEntities)
        val pagerBinding = this.binding
        if (pagerBinding != null) {
            pagerBinding.viewPager.apply {
                orientation = ViewPager2.ORIENTATION_HORIZONTAL
                // The callback and adapter are set before setCurrentItem, so the jump to page 0
                // happens with the adapter in place and without smooth scrolling.
                registerOnPageChangeCallback(pageChangeCallback)
                adapter = pagerAdapter
                setCurrentItem(0, false)
            }
        }

        // Runs after the pager is set up; the request needs the view lifecycle owner, which exists
        // by now.
        loadMineRooms()

        // Observed with the view lifecycle owner, so delivery stops when the view is destroyed and
        // a recreated view registers a fresh observer.
        LiveEventBus.get<com.nw.nawa.voice.business.home.event.EventUpdateMine>(com.nw.nawa.voice.business.home.event.EventUpdateMine::class.java)
            .observe(viewLifecycleOwner, EventObserver(17, this))
    }
}
