/*
 * Shows a two-page message screen in which a TabLayout and a ViewPager2 stay in step, and both are
 * built from the same two-entry tabItems list that MultiTypeMessageAdapter renders as pages.
 * onViewCreated sets things up in a fixed order: first the event subscriptions tied to the view
 * lifecycle, then the tab headers, then the pager and its adapter. Login and conversation events
 * all go through scheduleUpdate, which debounces a resubmit of tabItems on MainHandlerQueue. Mute
 * and family-apply events refresh the adapter directly instead. onDestroy clears the queue through
 * cancelAll.
 */
package app.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.binding.FragmentMessageBinding
import app.config.CommonConfig
import app.handler.MainHandlerQueue
import app.main.MainFragment
import app.message.MultiTypeMessageAdapter
import app.message.OnItemActionListener
import app.message2.MessageTabEntity
import app.net.FamilyApi
import app.tracking.ViewUtils
import app.ui.base.BindingFragment
import app.util.ResourceUtils
import com.google.android.material.tabs.TabLayout
import com.pridera.other.nimkit.EventYXConversationChange
import com.pridera.other.nimkit.EventYXLoginSuccess
import com.pridera.other.nimkit.EventYXMemberRemove
import com.pridera.other.nimkit.EventYXTeamRemove
import com.nw.nawa.voice.business.message.entity.PayloadUpdateNotice
import com.nw.nawa.voice.business.notice_chat.entity.NoticeMsgEntity
import com.nw.nawa.voice.global.EventUpdateMyConversation
import com.nw.nawa.voice.manager.socketio.EventFamilyApply
import com.nw.nawa.voice.manager.socketio.EventFamilySystemMute

class MessageFragment : BindingFragment<FragmentMessageBinding>(), OnItemActionListener {

    /**
     * Shared by scheduleUpdate and hideKeyboard for delayed refresh work, so a single cancelAll in
     * onDestroy covers both.
     */
    private val handler = MainHandlerQueue()
    /**
     * The same list object is handed to submitList on every refresh. Its size also sets
     * offscreenPageLimit.
     */
    private val tabItems = arrayListOf<MessageTabEntity>()
    /**
     * Created with this fragment as its OnItemActionListener, so rows call back into
     * onItemSelected and onRefresh.
     */
    val adapter: MultiTypeMessageAdapter by lazy {
        MultiTypeMessageAdapter(this)
    }

    /**
     * 当前选中页的下标
     */
    var tabState = 0

    /**
     * A single shared instance, so scheduleUpdate can cancel a pending post by identity before it
     * posts again.
     */
    private val updateRunnable = Runnable {
        adapter.submitList(tabItems)
    }

    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            // Tab id 0 maps to page 0 and any other id maps to page 1. The ids come from
            // MessageTabEntity.tabId in onViewCreated.
            binding?.pager?.currentItem = if (tab.id == 0) 0 else 1
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
        }

        override fun onTabReselected(tab: TabLayout.Tab) {
        }
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Re-selecting an already selected tab reaches onTabReselected, which does nothing, so
            // the two listeners settle instead of looping.
            tabState = position
            binding?.tab?.getTabAt(position)?.select()
        }
    }

    override fun logTag(): String = "MessageF"

    /**
     * Looks up three required children. id tracks the lookup in progress, so the exception names
     * the first view that is missing.
     */
    override fun createBinding(inflater: LayoutInflater): FragmentMessageBinding {
        val view = inflater.inflate(2131558665, null, false)
        var id = 2131362376
        val image = ViewBindings.findChildViewById<ImageView>(view, 2131362376)
        if (image != null) {
            id = 2131363386
            val tab = ViewBindings.findChildViewById<TabLayout>(view, 2131363386)
            if (tab != null) {
                id = 2131364012
                val pager = ViewBindings.findChildViewById<ViewPager2>(view, 2131364012)
                if (pager != null) {
                    return FragmentMessageBinding(view as ConstraintLayout, image, tab, pager)
                }
            }
        }
        // Reached only when a lookup returned null, and id then holds that view's id.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            topMarginStatusHeight(tab, 10f)
        }
        // Every observer is bound to viewLifecycleOwner, so it stops together with the view rather
        // than the fragment.
        if(binding!= null) {
            ViewUtils.observeEvent(viewLifecycleOwner, EventYXLoginSuccess::class.java) {
                scheduleUpdate()
            }
            ViewUtils.observeEvent(viewLifecycleOwner, EventYXConversationChange::class.java) {
                // The observer is registered by class, but the lambda receives a general value, so
                // it is type-checked before refreshing.
                if (it is EventYXConversationChange) {
                    scheduleUpdate()
                }
            }
            ViewUtils.observeEvent(viewLifecycleOwner, EventUpdateMyConversation::class.java) {
                if (it is EventUpdateMyConversation) {
                    scheduleUpdate()
                }
            }
            ViewUtils.observeEvent(viewLifecycleOwner, EventYXTeamRemove::class.java) {
                if (it is EventYXTeamRemove) {
                    scheduleUpdate()
                }
            }
            ViewUtils.observeEvent(viewLifecycleOwner, EventYXMemberRemove::class.java) {
                if (it is EventYXMemberRemove) {
                    scheduleUpdate()
                }
            }
            ViewUtils.observeEvent(viewLifecycleOwner, EventFamilySystemMute::class.java) {
                if (it is EventFamilySystemMute) {
                    // Mute changes redraw every page at once and are not debounced.
                    adapter.notifyDataSetChanged()
                }
            }
            ViewUtils.observeEvent(viewLifecycleOwner, EventFamilyApply::class.java) {
                if (it is EventFamilyApply) {
                    FamilyApi.hasApplyFamily(mainFragment) {
                        // Page 1 is refreshed only after hasApplyFamily calls back.
                        adapter.notifyItemChanged(1)
                    }
                }
            }
        }
        binding?.apply {
            // The fragment and tabItems outlive the view, so the list is cleared before refilling
            // to avoid duplicate entries on a recreated view.
            tabItems.clear()
            tabItems.add(MessageTabEntity(0, ResourceUtils.getString(2131952445, null)))
            tabItems.add(MessageTabEntity(1, ResourceUtils.getString(2131952298, null)))
            tab.removeAllTabs()
            tabItems.forEachIndexed { index, item ->
                val newTab = tab.newTab()
                val itemView = LayoutInflater.from(context).inflate(2131559120, null)
                if (itemView != null) {
                    val title = itemView.findViewById<TextView>(2131363759)
                    if (title != null) {
                        // 选中的第一个标签使用大号字体
                        title.setTextColor(ResourceUtils.getColor(if (index == 0) 2131099750 else 2131099751))
                        // Colour and size are set once here by index. The tab listener shown does
                        // not restyle them when the selection changes.
                        title.textSize = if (index == 0) 22f else 18f
                        title.text = item.tabName
                    }
                }
                newTab.setCustomView(itemView)
                // This id is what tabSelectedListener reads to choose the page.
                newTab.id = item.tabId
                tab.addTab(newTab)
            }
            // Added after the tabs, so the automatic selection of the first added tab does not
            // move the pager.
            tab.addOnTabSelectedListener(tabSelectedListener)
        }
        binding?.apply {
            pager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            // Registered before the adapter, so the initial selection of page 0 reaches tabState
            // and the tab strip.
            pager.registerOnPageChangeCallback(pageChangeCallback)
            pager.adapter = adapter
            // With two tabs, this keeps both pages alive offscreen.
            pager.offscreenPageLimit = tabItems.size
            adapter.submitList(tabItems)
            pager.setCurrentItem(0, false)
        }
    }

    /**
     * Valid only while this fragment sits directly inside a MainFragment, because the cast fails
     * otherwise.
     */
    val mainFragment get() = parentFragment as MainFragment

    fun hideKeyboard() {
        ResourceUtils.hideKeyboard(hostActivity())
        // The runnable is wrapped by enqueue before posting, and all pages redraw 1000 ms after
        // the keyboard is hidden.
        handler.handler.postDelayed(handler.enqueue(Runnable {
            adapter.notifyDataSetChanged()
        }), 1000L)
    }

    fun scheduleUpdate() {
        // 取消尚未执行的刷新，再重新延迟执行
        handler.cancel(updateRunnable)
        val level = CommonConfig.deviceLevel
        // A level of -1 counts as 0. Level 0 waits 300 ms and any other level waits 150 ms; for
        // example, -1 gives 300 and 2 gives 150.
        handler.postDelayed(updateRunnable, if ((if (level == -1) 0 else level) == 0) 300L else 150L)
    }

    /** A conversation row asks for page [i]. */
    override fun onItemSelected(i: Int) {
        // The page callback then selects the matching tab.
        binding?.pager?.currentItem = i
    }

    /** A conversation row changed: the list refresh is debounced like the others. */
    override fun onRefresh() = scheduleUpdate()

    fun updateNotice(infos: List<*>, silence: Boolean) {
        // The payload lets page 0 update in part. The cast is unchecked, so callers must pass
        // NoticeMsgEntity items.
        adapter.notifyItemChanged(0, PayloadUpdateNotice(infos as List<NoticeMsgEntity>, silence))
    }

    override fun onDestroy() {
        handler.cancelAll()
        super.onDestroy()
    }

    override fun onResume2() {
        super.onResume2()
        // The family application state is re-checked on resume only while the second page is
        // showing.
        if (tabState == 1) {
            FamilyApi.hasApplyFamily(mainFragment) {
                adapter.notifyItemChanged(1)
            }
        }
    }

}
