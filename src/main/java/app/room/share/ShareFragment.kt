package app.room.share

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.binding.ShareDialogBinding
import app.handler.MainHandlerQueue
import app.medal.EventObserver
import app.medal.TabStyleBinder
import app.share.EditorActionHandler
import app.share.TextChangeWatcher
import app.share2.ShareTabAdapter
import app.tracking.bindClick
import app.ui.base.BindingFragment
import app.ui.tabs.EditTextWatcher
import app.util.ResourceUtils
import app.util.pair.SafeLazy
import app.vap.LazyFactory
import app.view.ViewHelper
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.room.room_share.entity.PayloadSearch
import com.nw.nawa.voice.business.room.room_share.entity.ShareTabEntity
import com.nw.nawa.voice.business.room.room_share.event.EventShareSelectChange
import java.util.concurrent.atomic.AtomicInteger

/**
 * The room share page: the user's fans and followings in two tabs with a search box, a message to
 * send with the room, and buttons to leave, clear the selection, select a whole tab, send and
 * search (ShareClickListener kinds 0 to 4). WebShareFragment is its twin for web pages.
 */
@SuppressLint("SetTextI18n")
class ShareFragment : BindingFragment<ShareDialogBinding>(), RoomSharePage {

    @JvmField val tabs = ArrayList<ShareTabEntity>()

    /** The selected tab (TabStyleBinder kind 25); select-all acts on it. */
    @JvmField var tabPosition: Int = 0

    /** The message sent with the room (TextChangeWatcher kind 8); empty sends the room's description. */
    var searchText = ""

    val searchHandler = MainHandlerQueue()

    /** The search, run 1500 ms after the last edit of the search box (EditTextWatcher kind 2). */
    val searchRunnable = Runnable { refreshItems(true) }

    val adapter: SafeLazy<ShareTabAdapter> =
        LazyFactory.safeLazy { ShareActionSupplier(this@ShareFragment, 1).invoke() as ShareTabAdapter }

    val tabAdapter: ShareTabAdapter
        get() = adapter.value

    override fun getLogTag(): String = "ShareF"

    override fun createBinding(inflater: LayoutInflater): ShareDialogBinding =
        ShareDialogBinding.inflate(inflater, null, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        ViewHelper.mirrorForRtl(binding.ivBack)
        addStatusBarTopMargin(binding.ivBack, 10f)

        // The selection and the search word are shared state, so a new page starts them empty.
        RoomShareHelper.selectedUsers.clear()
        RoomShareHelper.signature = ""
        LiveEventBus.get(EventShareSelectChange::class.java)
            .observe(viewLifecycleOwner, EventObserver(23, this))

        binding.ivBack.bindClick(action = ShareClickListener(this, 0))
        binding.tvCancelAll.bindClick(action = ShareClickListener(this, 1))
        binding.tvSelectAll.bindClick(action = ShareClickListener(this, 2))
        binding.tvSend.bindClick(action = ShareClickListener(this, 3))
        binding.tvSearch.bindClick(action = ShareClickListener(this, 4))
        binding.ivClear.bindClick(action = InputFocusListener(binding, this, 0))
        binding.searchInput.bindClick(action = InputFocusListener(binding, this, 1))
        binding.keywordInput.bindClick(action = InputFocusListener(binding, this, 2))
        binding.searchInput.addTextChangedListener(EditTextWatcher(2, binding, this))
        binding.searchInput.setOnEditorActionListener(EditorActionHandler(this, 5))
        binding.keywordInput.setText(searchText)
        binding.keywordInput.setSelection(searchText.length)
        binding.keywordInput.addTextChangedListener(TextChangeWatcher(this, 8))

        val tabLayout = binding.tabLayout
        tabs.clear()
        tabs.add(ShareTabEntity(0, ResourceUtils.getString(R.string.share_to_room_hint, null)))
        tabs.add(ShareTabEntity(1, ResourceUtils.getString(R.string.demo_liao, null)))
        tabLayout.removeAllTabs()
        for ((index, item) in tabs.withIndex()) {
            val tab = tabLayout.newTab()
            val tabView = LayoutInflater.from(context).inflate(R.layout.share_tab_item, null)
            tabView.findViewById<TextView>(R.id.tv_tab_title)?.apply {
                setTextColor(ResourceUtils.getColor(if (index == 0) R.color.white else R.color.NW_grey3))
                text = item.tabName
            }
            tabView.findViewById<View>(R.id.view_line)?.visibility = if (index == 0) View.VISIBLE else View.INVISIBLE
            tab.customView = tabView
            tab.tag = item.tabId
            tabLayout.addTab(tab)
        }
        tabLayout.addOnTabSelectedListener(TabStyleBinder(25, this))

        val pager = binding.pager
        pager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        pager.registerOnPageChangeCallback(SharePageChangeListener(this))
        pager.adapter = tabAdapter
        pager.offscreenPageLimit = tabs.size
        tabAdapter.submitList(tabs)
        onShareSelectChanged()
    }

    override fun onDestroy() {
        searchHandler.cancelAll()
        super.onDestroy()
    }

    /**
     * Every tab reloads its list for the search word (a PayloadSearch change). Without [showSearch]
     * both inputs also give up the focus and the keyboard.
     */
    fun refreshItems(showSearch: Boolean) {
        for (index in tabs.indices) {
            tabAdapter.notifyItemChanged(index, PayloadSearch())
        }
        if (!showSearch) {
            val binding = binding ?: return
            binding.searchInput.clearFocus()
            binding.keywordInput.clearFocus()
            hideKeyboard(binding.searchInput)
            hideKeyboard(binding.keywordInput)
        }
    }

    /** The send button follows the selection: dimmed with none, else with the count, " (99+)" above 99. */
    override fun onShareSelectChanged() {
        val button = binding?.tvSend ?: return
        val users = RoomShareHelper.selectedUsers
        if (users.isEmpty()) {
            button.alpha = 0.5f
            button.isClickable = false
            button.text = ResourceUtils.getString(R.string.poke_noti_btn_text, "")
        } else {
            button.alpha = 1f
            button.isClickable = true
            button.text = ResourceUtils.getString(
                R.string.poke_noti_btn_text,
                " (${if (users.size > 99) "99+" else users.size})"
            )
        }
    }

    /**
     * Called once per room message sent (ShareSendTask kind 2), whether it went out or not; the
     * last one to finish hides the loading, shows the done toast and closes the page
     * (ShareActionSupplier kind 0).
     */
    fun sendShareMessageFinished(pendingCount: AtomicInteger, success: Boolean) {
        if (pendingCount.decrementAndGet() > 0) return
        activity?.runOnUiThread(ShareActionRunner(ShareActionSupplier(this, 0), 0))
    }
}
