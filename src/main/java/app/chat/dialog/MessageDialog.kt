/*
 * Draggable popup with two message pages, official at position 0 and chat at position 1, shown in
 * a ViewPager2 paired with a TabLayout. setupDialog builds the tab list, creates one custom tab
 * view per entry and wires the two views so that a tab tap moves the pager and a swipe selects the
 * tab. selectedIndex follows the current page. Outside events reach the pages only through
 * notifyItemChanged on the adapter at position 0 or 1, usually with a payload object. These events
 * are messaging login, conversation changes, family applications, the notice loader and the
 * companion helpers. Dismissal cancels work queued on handler before the base teardown.
 */
package app.chat.dialog

import android.view.LayoutInflater
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.binding.MainTabBinding
import app.handler.MainHandlerQueue
import host.HostActivity
import app.message.MultiTypeMessageAdapter
import app.message2.MessageTabEntity
import app.ui.base.BaseDragPopup
import app.util.ResourceUtils
import app.view.ViewFinder
import com.google.android.material.tabs.TabLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pridera.other.nimkit.EventYXConversationChange
import com.pridera.other.nimkit.EventYXLoginSuccess
import com.noober.background.view.BLConstraintLayout
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.message.entity.PayloadCheckHasApply
import com.nw.nawa.voice.business.message.entity.PayloadOfficialUnread
import com.nw.nawa.voice.business.message.entity.PayloadRefreshMsgChat
import com.nw.nawa.voice.business.message.entity.PayloadUpdateNotice
import com.nw.nawa.voice.manager.socketio.EventFamilyApply
import com.nw.nawa.voice.business.notice_chat.entity.NoticeMsgEntity
import com.nw.nawa.voice.business.message.entity.MessageUIEntity
import app.message.OnItemActionListener
import notice.chat.NoticeChatLoader

/**
 * 消息
 */
class MessageDialog(activity: HostActivity) : BaseDragPopup<MainTabBinding>(activity), OnItemActionListener {

    override fun setupDialog() {
        super.setupDialog()
        // Without a binding nothing is set up, including the event observers below.
        mViewBinding ?: return

        //云信登录成功
        LiveEventBus.get(EventYXLoginSuccess::class.java)
            .observe(this) {
                // Rebinds every page, unlike the two observers below, which touch only position 1.
                vpAdapter.notifyDataSetChanged()
            }

        //云信的消息变化
        LiveEventBus.get(EventYXConversationChange::class.java)
            .observe(this) {
                vpAdapter.notifyItemChanged(1)
            }

        //家族申请
        LiveEventBus.get(EventFamilyApply::class.java)
            .observe(this) {
                // Sends PayloadCheckHasApply(true) as a payload so position 1 gets a partial bind
                // rather than a plain rebind.
                vpAdapter.notifyItemChanged(1, PayloadCheckHasApply(true))
            }

        mViewBinding?.apply {
            //tab标签
            tabLayout.run {
                // tabs is the same list later submitted to the adapter, so tab ids and pages come
                // from the same entries; clearing first keeps a repeated setup from duplicating
                // them.
                val dataTabs = tabs
                dataTabs.clear()
                dataTabs.add(MessageTabEntity(0, ResourceUtils.getString(R.string.id_chat_tab_official, null)))
                dataTabs.add(MessageTabEntity(1, ResourceUtils.getString(R.string.id_chat_tab_chat, null)))

                removeAllTabs()
                dataTabs.forEachIndexed { index, tab ->
                    val tb = newTab()
                    val view = LayoutInflater.from(this@MessageDialog.context).inflate(R.layout.vp_message_tab_text, null)
                    view?.findViewById<TextView>(R.id.tv_text)?.run {
                        // Only the tab at START_INDEX starts black at 22sp; the others get
                        // black_second at 18sp. The selection listener below never changes these
                        // styles.
                        setTextColor(ResourceUtils.getColor(if (index == START_INDEX) R.color.black else R.color.black_second))
                        textSize = if (index == START_INDEX) 22F else 18F
                        text = tab.tabName
                    }
                    tb.setCustomView(view)
                    // onTabSelected uses this id directly as the page index, so tabIds 0 and 1
                    // must match the list positions.
                    tb.id = tab.tabId
                    this@run.addTab(tb)
                }
                addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab) {
                        val position = tab.id
                        if (selectedIndex != position) {
                            selectedIndex = position
                        }
                        // Moves without animation even when selectedIndex was already equal.
                        vp.setCurrentItem(position, false)
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab) {}

                    override fun onTabReselected(tab: TabLayout.Tab) {}
                })
            }

            //内容页
            vp.run {
                orientation = ViewPager2.ORIENTATION_HORIZONTAL
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        selectedIndex = position
                        // Selecting the tab re-enters onTabSelected, which sets the page already
                        // shown, so tab and pager stay in step whichever side moved first.
                        tabLayout.getTabAt(position)?.select()
                    }
                })
                adapter = vpAdapter
                // Equals the tab count (2), so both pages are kept alive next to the visible one.
                offscreenPageLimit = tabs.size
                vpAdapter.submitList(tabs)
                // Opens on the official page, the one styled as selected above.
                setCurrentItem(0, false)
            }
        }

        //公告列表
        NoticeChatLoader.loadList(this) { list ->
            updateNotices(this, list as MutableList<NoticeMsgEntity>)
        }
    }

    /**
     * Caps the popup at 80% of the screen height; for example, a 2000px screen gives 1600.
     */
    override fun getMaxHeight(): Int = (ResourceUtils.getScreenHeight() * 0.8f).toInt()

    override fun getLogTag(): String = "MessageDialog"

    override fun getImplLayoutId(): Int = R.layout.main_message_dialog

    /**
     * Looks up the tab layout, then the pager, under popupImplView. id tracks which lookup is
     * running, so the exception names the first missing view; if the tab layout is found but the
     * pager isn't, R.id.vp is reported. The root is cast to BLConstraintLayout.
     */
    override fun getViewBinding(): MainTabBinding {
            val implView = popupImplView
            var id = R.id.tl
            val layout = ViewFinder.findChildViewById(R.id.tl, implView) as TabLayout?
            if (layout != null) {
                id = R.id.vp
                val pager = ViewFinder.findChildViewById(R.id.vp, implView) as ViewPager2?
                if (pager != null) {
                    return MainTabBinding(implView as BLConstraintLayout, layout, pager)
                }
            }
            val resourceName = implView.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

    override fun onDismissDialog() {
        // Cancels queued work before the base teardown, so no queued refresh of the adapter runs
        // after dismissal.
        handler.cancelAll()
        super.onDismissDialog()
    }

    /**
     * Helpers that push updates into a given dialog's pages; they use the same position 0 for
     * official and 1 for chat as the tab order in setupDialog.
     */
    companion object {
        const val START_INDEX = 0

        fun refreshChatList(dialog: MessageDialog, list: List<MessageUIEntity>) {
            dialog.vpAdapter.notifyItemChanged(1, PayloadRefreshMsgChat(list))
        }

        fun updateOfficialUnread(dialog: MessageDialog, unread: Int, total: Int) {
            dialog.vpAdapter.notifyItemChanged(0, PayloadOfficialUnread(unread, total))
        }

        /**
         * Same effect as the EventFamilyApply observer in setupDialog.
         */
        fun showFamilyApplyBadge(dialog: MessageDialog, it: EventFamilyApply) {
            dialog.vpAdapter.notifyItemChanged(1, PayloadCheckHasApply(true))
        }

        /**
         * Unlike showFamilyApplyBadge, this can also clear the badge by passing false.
         */
        fun setApplyBadge(dialog: MessageDialog, hasApply: Boolean) {
            dialog.vpAdapter.notifyItemChanged(1, PayloadCheckHasApply(hasApply))
        }

        /**
         * Called by the notice loader callback at the end of setupDialog.
         */
        fun updateNotices(dialog: MessageDialog, list: MutableList<NoticeMsgEntity>) {
            dialog.vpAdapter.notifyItemChanged(0, PayloadUpdateNotice(list))
        }
    }

    /** A conversation row asks for page [i]. */
    override fun onItemSelected(i: Int) {
        // Jumps without animation, and does nothing while there is no binding.
        mViewBinding?.vp?.setCurrentItem(i, false)
    }

    /** A conversation row changed: the chat page is rebound. */
    override fun onRefresh() = vpAdapter.notifyItemChanged(1)

    /**
     * Created on first use by setupDialog or any helper; this dialog is passed in as its
     * OnItemActionListener.
     */
    private val vpAdapter: MultiTypeMessageAdapter by lazy { MultiTypeMessageAdapter(this) }

    //当前选中页
    @JvmField var selectedIndex = START_INDEX
    /**
     * Filled by setupDialog and submitted to the adapter, so positions in this list are also page
     * indices.
     */
    val tabs = mutableListOf<MessageTabEntity>()

    /** Queued work of the dialog; SwitchObserver debounces the chat page's refresh on it. */
    val handler = MainHandlerQueue()

    /** Rebinds the chat page (position 1). */
    val refreshRunnable = Runnable { vpAdapter.notifyItemChanged(1) }
}
