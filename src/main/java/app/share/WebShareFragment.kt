/*
 * Runs a share screen with two tabs on a ViewPager2, a search field, a message field and a confirm
 * button whose label counts the users in RoomShareHelper.selectedUsers. createBinding looks up
 * every required child view and throws if one is missing. onViewCreated then empties the shared
 * selection, wires the click, text and editor listeners, builds the tab strip from tabs and gives
 * the same list to ShareTabAdapter. EventShareSelectChange events are observed for the lifetime of
 * the view. sendShareMessageFinished collects the results of concurrent sends and closes the page
 * on the UI thread once the last one reports.
 */
package app.share

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import app.binding.SearchBinding
import app.config.ShareConfig
import app.handler.MainHandlerQueue
import app.view.ViewFinder
import app.medal.ActionDispatcher
import app.medal.EventObserver
import app.medal.TabStyleBinder
import app.room.share.RoomShareHelper
import app.share2.ShareTabAdapter
import app.task.ActionRunnable
import app.task.SwitchTask
import app.tracking.bindClick
import app.ui.base.BindingFragment
import app.ui.tabs.EditTextWatcher
import app.util.pair.SafeLazy
import app.util.ResourceUtils
import app.vap.LazyFactory
import app.view.ViewHelper
import com.google.android.material.tabs.TabLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLEditText
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.room.room_share.entity.PayloadSearch
import com.nw.nawa.voice.business.room.room_share.entity.ShareTabEntity
import com.nw.nawa.voice.business.room.room_share.event.EventShareSelectChange
import java.util.concurrent.atomic.AtomicInteger

/**
 * 分享页：两个标签页的列表与搜索框，确认按钮显示已选数量。
 */
@SuppressLint("SetTextI18n")
class WebShareFragment : BindingFragment<SearchBinding>() {

    companion object {
        private const val TAG = "WebShareF"
    }

    val subscriptions = MainHandlerQueue()

    /**
     * Filled with two entries in onViewCreated; its indexes match both the TabLayout positions and
     * the adapter items, and refreshItems relies on that.
     */
    @JvmField val tabs = ArrayList<ShareTabEntity>()
    @JvmField var tabPosition: Int = 0
    /**
     * Written back into the search field each time the view is created.
     */
    @JvmField var searchText = ""

    /**
     * Built on the first read of tabAdapter rather than when the fragment is constructed.
     */
    val adapter: SafeLazy<ShareTabAdapter> =
        LazyFactory.safeLazy { ShareTabAdapter(this@WebShareFragment, ActionDispatcher(3, this@WebShareFragment)) }

    override fun needsAdjustResize(): Boolean = false

    override fun isImmersive(): Boolean = true

    override fun getLogTag(): String = TAG

    override fun onTransitionEnd(visibleHeight: Int) {
        // Nothing is adjusted while there is no binding.
        val binding = binding ?: return
        val root = binding.clShareEdit
        // A positive height lifts the edit area by that height less ResourceUtils.dp2px(70f). For
        // example, if dp(70f) returns 210, a visibleHeight of 600 gives a bottom margin of 390.
        if (visibleHeight > 0) {
            root.layoutParams = root.layoutParams.apply {
                (this as ViewGroup.MarginLayoutParams).bottomMargin = visibleHeight - ResourceUtils.dp2px(70f)
            }
        } else {
            // A zero or negative visibleHeight puts the edit area back at the bottom with no
            // margin.
            root.layoutParams = root.layoutParams.apply {
                (this as ViewGroup.MarginLayoutParams).bottomMargin = 0
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater): SearchBinding {
        // With a null parent and attachToRoot false, the root view is returned unattached, and the
        // caller places it.
        val view = inflater.inflate(2131558703, null, false)
        // id is reassigned before each lookup, and the nested checks stop at the first view not
        // found, so the exception at the end names the resource for whatever id is held at that
        // point.
        var id = 2131362026
        val clShareEdit = ViewFinder.findChildViewById(R.id.web_share_cl_share_edit, view) as BLConstraintLayout?
        if (clShareEdit != null) {
            id = 2131362142
            val editText = ViewFinder.findChildViewById(R.id.et_search, view) as EditText?
            if (editText != null) {
                id = 2131362143
                val searchText = ViewFinder.findChildViewById(R.id.et_share_text, view) as BLEditText?
                if (searchText != null) {
                    id = 2131362329
                    val time = ViewFinder.findChildViewById(R.id.iv_back, view) as ImageView?
                    if (time != null) {
                        id = 2131362417
                        val message = ViewFinder.findChildViewById(R.id.web_share_message, view) as ImageView?
                        if (message != null) {
                            id = 2131363386
                            val tabLayout = ViewFinder.findChildViewById(R.id.tab_layout, view) as TabLayout?
                            if (tabLayout != null) {
                                id = 2131363489
                                val starShow = ViewFinder.findChildViewById(R.id.tv_star, view) as TextView?
                                if (starShow != null) {
                                    id = 2131363725
                                    val actionText = ViewFinder.findChildViewById(R.id.web_share_action_text, view) as TextView?
                                    if (actionText != null) {
                                        id = 2131363728
                                        val hourRank = ViewFinder.findChildViewById(R.id.tv_score, view) as TextView?
                                        if (hourRank != null) {
                                            id = 2131363741
                                            val text = ViewFinder.findChildViewById(R.id.tv_send, view) as TextView?
                                            if (text != null) {
                                                id = 2131363832
                                                val loading = ViewFinder.findChildViewById(R.id.tv_title, view) as TextView?
                                                if (loading != null) {
                                                    id = 2131364012
                                                    val viewPager2 = ViewFinder.findChildViewById(R.id.view_pager, view) as ViewPager2?
                                                    if (viewPager2 != null) {
                                                        // Reached only when all twelve child views were
                                                        // found; the inflated root is cast to
                                                        // ConstraintLayout.
                                                        return SearchBinding(
                                                            view as ConstraintLayout, clShareEdit, editText, searchText,
                                                            time, message, tabLayout, starShow, actionText, hourRank,
                                                            text, loading, viewPager2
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
        // getResourceName turns the numeric id into its package:type/name form for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    val tabSelectedListener = TabStyleBinder(7, this)

    val pageChangeCallback = TabPageChangeListener(this)

    /**
     * Sends a PayloadSearch partial-update payload to every tab page, so each page can rebind in
     * place. When showSearch is false, it also removes focus from both edit fields and hides the
     * keyboard for each one.
     */
    fun refreshItems(showSearch: Boolean) {
        for ((index, _) in tabs.withIndex()) {
            tabAdapter.notifyItemChanged(index, PayloadSearch())
        }
        if (!showSearch) {
            val binding = binding ?: return
            val editText = binding.editText
            val searchText = binding.searchText
            editText.clearFocus()
            searchText.clearFocus()
            hideKeyboard(editText)
            hideKeyboard(searchText)
        }
    }

    /**
     * Every read goes through the lazy holder, so the first read creates the ShareTabAdapter.
     */
    val tabAdapter: ShareTabAdapter
        get() = adapter.value

    /**
     * Reads the shared selection on each call. With no users selected, the button is dimmed to
     * half opacity, made unclickable and given an empty count. Otherwise the count is appended in
     * brackets and capped: 3 users give " (3)", and 150 users give " (99+)".
     */
    fun updateConfirmButton() {
        val binding = binding ?: return
        val btn = binding.text
        val userList = RoomShareHelper.selectedUsers
        if (userList.isEmpty()) {
            btn.alpha = 0.5f
            btn.isClickable = false
            btn.text = ResourceUtils.getString(R.string.poke_noti_btn_text, "")
        } else {
            btn.alpha = 1f
            btn.isClickable = true
            btn.text = ResourceUtils.getString(
                R.string.poke_noti_btn_text,
                " (${if (userList.size > 99) "99+" else userList.size})"
            )
        }
    }

    val clickListener = ActionRunnable(14, this)

    /**
     * Binds four views to SelectAllClickListener kinds 0 to 3. updateConfirmButton runs after the
     * binding check and returns early on its own when there is no binding.
     */
    override fun setupListeners() {
        val binding = binding
        if (binding != null) {
            binding.time.bindClick(action = SelectAllClickListener(this, 0))
            binding.starShow.bindClick(action = SelectAllClickListener(this, 1))
            binding.hourRank.bindClick(action = SelectAllClickListener(this, 2))
            binding.text.bindClick(action = SelectAllClickListener(this, 3))
        }
        updateConfirmButton()
    }

    override fun onDestroy() {
        // Queued work is cancelled before the superclass tears the fragment down.
        subscriptions.cancelAll()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = binding ?: return
        val guide = binding.time
        // The layout's title text is replaced only when ShareConfig supplies a non-empty hint.
        if (ShareConfig.shareHint.isNotEmpty()) {
            binding.loading.text = ShareConfig.shareHint
        }
        ViewHelper.mirrorForRtl(guide)
        addStatusBarTopMargin(guide, 10f)

        // The selection lives in RoomShareHelper, outside this fragment, so it is emptied each
        // time the view is created; the confirm button reads the same list.
        RoomShareHelper.selectedUsers.clear()

        if (this.binding != null) {
            // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so
            // events don't reach a stale binding.
            LiveEventBus.get(EventShareSelectChange::class.java)
                .observe(viewLifecycleOwner, EventObserver(6, this))
        }

        this.binding?.let { editBinding ->
            val editText = editBinding.editText
            // Reset together with the selection, so no value from an earlier use of the page
            // carries over.
            RoomShareHelper.signature = ""

            editBinding.actionText.bindClick(action = SelectAllClickListener(this, 4))
            editBinding.message.bindClick(action = FocusClickListener(editBinding, this, 0))
            editText.bindClick(action = FocusClickListener(editBinding, this, 1))
            editText.addTextChangedListener(EditTextWatcher(1, editBinding, this))
            editText.setOnEditorActionListener(EditorActionHandler(this, 0))
        }

        this.binding?.let { tabBinding ->
            val tabLayout = tabBinding.tabLayout
            // Both the list and the TabLayout are cleared first, so a re-created view does not add
            // the two tabs a second time.
            tabs.clear()
            tabs.add(ShareTabEntity(0, ResourceUtils.getString(R.string.share_to_room_hint, null)))
            tabs.add(ShareTabEntity(1, ResourceUtils.getString(R.string.demo_liao, null)))
            tabLayout.removeAllTabs()
            for ((index, item) in tabs.withIndex()) {
                val tab = tabLayout.newTab()
                val tabView = LayoutInflater.from(context).inflate(R.layout.share_tab_item, null)
                tabView?.findViewById<TextView>(R.id.tv_tab_title)?.apply {
                    // Only the first tab starts highlighted, with a white title and a visible
                    // line. The other tab is grey and its line is INVISIBLE, which still keeps its
                    // layout space.
                    setTextColor(ResourceUtils.getColor(if (index == 0) R.color.white else R.color.NW_grey3))
                    text = item.tabName
                }
                tabView?.findViewById<View>(R.id.view_line)?.apply {
                    visibility = if (index == 0) View.VISIBLE else View.INVISIBLE
                }
                tab.customView = tabView
                // The tag carries the entity's tabId rather than its position.
                tab.tag = item.tabId
                tabLayout.addTab(tab)
            }
            tabLayout.addOnTabSelectedListener(tabSelectedListener)
        }

        this.binding?.let { pagerBinding ->
            val viewPager2 = pagerBinding.viewPager2
            viewPager2.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            viewPager2.registerOnPageChangeCallback(pageChangeCallback)
            viewPager2.adapter = tabAdapter
            // Keeping every page alive offscreen (two here) means switching tabs does not rebuild
            // a page.
            viewPager2.offscreenPageLimit = tabs.size
            // The adapter receives the same list the tab strip was built from, so page positions
            // line up with tab positions.
            tabAdapter.submitList(tabs)

            // SwitchTask is posted rather than run at once, so it runs on a later pass of the main
            // loop, after this setup has returned.
            viewPager2.post(SwitchTask(12, viewPager2, this))
        }

        this.binding?.let { searchBinding ->
            val searchEdit = searchBinding.searchText
            searchEdit.setText(searchText)
            // Places the cursor after the restored text.
            searchEdit.setSelection(searchText.length)
            searchEdit.bindClick(action = FocusClickListener(searchBinding, this, 2))
            searchEdit.addTextChangedListener(TextChangeWatcher(this, 0))
        }
    }

    /** Set when a share message fails; the page then closes with the network error. */
    @Volatile
    var shareFailed = false

    /**
     * Called once per share message sent (ShareSendTask kind 0). The last one to finish closes
     * the page, with the network error (ActionInvoker kind 0) when any of them failed.
     */
    fun sendShareMessageFinished(pendingCount: AtomicInteger, success: Boolean) {
        // The flag is set before the decrement, so the call that reaches zero sees any failure
        // reported earlier, and @Volatile makes writes from other threads visible.
        if (!success) shareFailed = true
        // For example, with pendingCount at 3, the calls take it to 2, 1 and 0, and only the third
        // continues.
        if (pendingCount.decrementAndGet() > 0) return
        // If the fragment has no activity at this point, nothing is posted.
        activity?.runOnUiThread {
            if (shareFailed) {
                ActionInvoker(this, 0).invoke()
            } else {
                // On success, the loading indicator is closed before the page is popped.
                dismissLoading()
                pop()
            }
        }
    }
}
