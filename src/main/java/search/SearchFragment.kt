/*
 * Builds the search screen's binding by checking that every required view exists. It then wires
 * click, text-change and keyboard-action listeners, three tabs backed by a ViewPager2, and a
 * wrapping list of stored search history. A search trims the text into query, and search() saves
 * it as a SearchHistoryDBEntity through GiftRepository. The save's SearchCallback calls
 * saveSearchHistory(), whose own SearchCallback submits the loaded rows to resultAdapter. An empty
 * query instead shows layoutPlaceholder and hides llSearchTop. disposables holds debounceTask,
 * which search() and onDestroy() cancel.
 */
package search

import app.adapter.PlaceholderAdapter
import app.adapter.SearchHistoryAdapter
import app.async.NetworkClient
import app.binding.GiftPagerBinding
import app.util.DateFormatUtil
import app.util.ResourceUtils
import app.dialogs.DeferredAction2
import app.entry.ActionDispatcher
import app.gift2.GiftRepository
import app.gift2.GiftRepositoryAction
import app.handler.MainHandlerQueue
import app.handler.SeatAnimationTask
import app.taltenor.TabSwitchAction
import app.request.setDelayedHandler
import app.share.EditorActionHandler
import app.tracking.ViewUtils
import app.ui.adapter.ListChangeCallback
import app.ui.base.BindingFragment
import app.ui.tabs.EditTextWatcher
import app.util2.AppUtils
import app.view.ViewHelper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.tabs.TabLayout
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.search.entity.SearchTabEntity
import com.nw.nawa.voice.database.entity.SearchHistoryDBEntity
import com.nw.nawa.voice.weight.MyFlexboxLayoutManager
import ui.util.DispatchRunnable

/**
 * 搜索页面
 */
class SearchFragment : BindingFragment<GiftPagerBinding>() {
    override fun getLogTag(): String = "SearchF"

    /**
     * Queue that holds debounceTask; search() and onDestroy() cancel the task through it.
     */
    private val disposables = MainHandlerQueue()
    private val debounceTask = DispatchRunnable(
        15,
        this
    )
    /**
     * Trimmed search term. The click handlers set it before calling search(), and an empty value
     * shows the placeholder instead of saving anything.
     */
    var query = ""

    /** The pending search and its queue, under the names the text watcher reads. */
    val searchRunnable: DispatchRunnable get() = debounceTask
    val searchHandler: MainHandlerQueue get() = disposables

    /**
     * Lazy and owned by the fragment rather than the view, so the same adapter is reused when the
     * view is recreated; getHistoryAdapter returns this same instance.
     */
    val resultAdapter: SearchHistoryAdapter by lazy { SearchHistoryAdapter() }

    fun getHistoryAdapter(): SearchHistoryAdapter = resultAdapter

    /**
     * Tab entries, rebuilt in onViewCreated and read by the tab views, the pager list,
     * offscreenPageLimit and the per-tab posts in search().
     */
    private val tabs = ArrayList<SearchTabEntity>()
    val pagerAdapter: PlaceholderAdapter by lazy { PlaceholderAdapter(this) }

    private val tabSelectedListener = TabSwitchAction(2, this)

    private val pageChangeCallback = SearchPageChangeCallback(this)


    /**
     * Looks up each required view in turn and returns the binding only when all are found. id
     * holds the last id looked up, so the thrown message names the first missing view. Example: if
     * iv_left is absent, id is R.id.iv_left and the message carries its resource name.
     */
    override fun createBinding(inflater: LayoutInflater): GiftPagerBinding {
        val rootView = inflater.inflate(2131558687, null, false)
        // Starts equal to the first lookup, so a missing first view is reported as well.
        var id = 2131362024
        val layoutPlaceholder = AppUtils.findViewByIdRecursive(2131362024, rootView) as ConstraintLayout?
        if (layoutPlaceholder != null) {
            id = R.id.et_search
            val etSearch = AppUtils.findViewByIdRecursive(id, rootView) as EditText?
            if (etSearch != null) {
                id = R.id.iv_close
                val ivClose = AppUtils.findViewByIdRecursive(id, rootView) as ImageView?
                if (ivClose != null) {
                    id = R.id.iv_left
                    val ivLeft = AppUtils.findViewByIdRecursive(id, rootView) as ImageView?
                    if (ivLeft != null) {
                        id = R.id.iv_right
                        val ivRight = AppUtils.findViewByIdRecursive(id, rootView) as ImageView?
                        if (ivRight != null) {
                            id = R.id.ll_search_top
                            val llSearchTop = AppUtils.findViewByIdRecursive(id, rootView) as LinearLayout?
                            if (llSearchTop != null) {
                                id = R.id.rl_search_result
                                val rlSearchResult = AppUtils.findViewByIdRecursive(id, rootView) as RecyclerView?
                                if (rlSearchResult != null) {
                                    id = R.id.tab_search
                                    val tabSearch = AppUtils.findViewByIdRecursive(id, rootView) as TabLayout?
                                    if (tabSearch != null) {
                                        id = R.id.tv_cancel
                                        // tv_cancel must exist, but it is not kept in the binding.
                                        if (AppUtils.findViewByIdRecursive(id, rootView) as TextView? != null) {
                                            id = R.id.tv_title
                                            val tvTitle = AppUtils.findViewByIdRecursive(id, rootView) as TextView?
                                            if (tvTitle != null) {
                                                id = R.id.viewPager2
                                                val viewPager2 = AppUtils.findViewByIdRecursive(id, rootView) as ViewPager2?
                                                if (viewPager2 != null) {
                                                    // The cast throws ClassCastException if the inflated
                                                    // root is not a ConstraintLayout.
                                                    return GiftPagerBinding(rootView as ConstraintLayout, layoutPlaceholder,etSearch,ivClose,ivLeft,ivRight,llSearchTop,rlSearchResult,tabSearch,tvTitle,viewPager2)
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
        val missingId: String = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }

    /**
     * Runs one search for query. With an empty term it only swaps the placeholder in. Otherwise it
     * stores the term as a history row, reloads history through the save callback, and posts one
     * action per tab.
     */
    fun search() {
        // Cancelled before the binding check, so a pending queued search is dropped even when the
        // view is already gone.
        disposables.cancel(debounceTask)  //移除之前的任务
        val viewBinding = binding ?: return
        val llSearchTop = viewBinding.llSearchTop
        val rlPlaceholder = viewBinding.layoutPlaceholder
        // The click handlers trim whitespace-only input to empty, so a query of "  " ends here.
        if (query.length == 0) {
            rlPlaceholder.visibility = View.VISIBLE
            llSearchTop.visibility = View.GONE
            return
        }
        else{
            rlPlaceholder.visibility = View.GONE
            llSearchTop.visibility = View.VISIBLE
            val giftGiftRepository = GiftRepository.instance
            val str = query
            val callback = SearchCallback(this, 1)
            // 把本次搜索词存为历史记录
            val entity = SearchHistoryDBEntity()
            // The word holds the trimmed query. The click handlers have already trimmed it.
            entity.word = str.trim()
            val config = DateFormatUtil.config
            entity.time = System.currentTimeMillis()
            // On completion the kind-1 SearchCallback calls saveSearchHistory(), which loads the
            // list into resultAdapter.
            giftGiftRepository.save(mutableListOf(entity)) { callback(entity) }
            // 统计已保存的历史记录条数
            val box = giftGiftRepository.box()
            val count = box.count()
            // With 8 or more stored rows, GiftRepositoryAction with argument 0 runs on
            // NetworkClient's executor; with 7 rows nothing extra runs.
            if (count >= 8L) {
                NetworkClient.instance.executor().execute(
                    GiftRepositoryAction(giftGiftRepository, 0),
                    ListChangeCallback(16, giftGiftRepository)
                )
            }
            // One DeferredAction2 per tab index is posted to tabSearch. With the three tabs,
            // indices 0, 1 and 2 each run after the current UI message.
            tabs.forEachIndexed { i, _ ->
                viewBinding.tabSearch.post(DeferredAction2(this, i, 5))
            }

        }
    }

    /**
     * Hides the keyboard, then clears focus from etSearch; does nothing once the binding is gone.
     */
    fun clearSearchFocus(){
        val viewBinding = binding?:return
        val et_search = viewBinding.etSearch
        hideSoftInput(et_search)
        et_search.clearFocus()
    }

    /**
     * Runs GiftRepositoryAction with argument 1 on NetworkClient's executor and routes the result
     * to a kind-0 SearchCallback, which expects a list of history rows and submits it to
     * resultAdapter. Called at the end of onViewCreated and after each save in search().
     */
    fun saveSearchHistory(){
        val giftGiftRepository = GiftRepository.instance
        val callback = SearchCallback(this, 0)
        NetworkClient.instance.executor().execute(
            GiftRepositoryAction(giftGiftRepository, 1),
            ListChangeCallback(17, callback)
        )
    }

    /**
     * ivClose and ivRight both leave via pop(). ivLeft and a tap on etSearch itself both read,
     * trim and search the current text.
     */
    override fun initListener() {
        val viewBinding = binding ?: return
        ViewUtils.setClickListener(viewBinding.ivClose) {
            pop()
        }
        ViewUtils.setClickListener(viewBinding.tvTitle) {
            // Clearing the text also notifies the EditTextWatcher added in onViewCreated.
            viewBinding.etSearch.setText("")
        }
        ViewUtils.setClickListener(viewBinding.ivLeft) {
            //搜索
            query = viewBinding.etSearch.text.toString().trim()
            search()
        }
        ViewUtils.setClickListener(viewBinding.ivRight) {
            pop()
        }
        ViewUtils.setClickListener(viewBinding.etSearch) {
            //搜索
            query = viewBinding.etSearch.text.toString().trim()
            search()
        }
    }

    /**
     * The debounce task is cancelled on its own, then all queued work is cleared, before the base
     * class tears down.
     */
    override fun onDestroy() {
        disposables.cancel(debounceTask)
        disposables.cancelAll()
        super.onDestroy()
    }

    /**
     * tabs is filled before the tab views and the pager read it. Each call rebuilds the tabs,
     * pager and history list from scratch and ends by loading the stored history.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewBinding = binding ?: return
        ViewHelper.setup(viewBinding.ivClose)
        adjustTopMargin(viewBinding.ivClose,10F)
        //输入监听
        viewBinding.etSearch.addTextChangedListener(EditTextWatcher(7, this, viewBinding))

        viewBinding.etSearch.setOnEditorActionListener(  //键盘回车事件监听
            EditorActionHandler(
                this,
                6
            )
        )
        // SeatAnimationTask runs 500 ms later, posted on etSearch.
        viewBinding.etSearch.postDelayed(SeatAnimationTask(18, viewBinding, this), 500)

        val tabLayout = viewBinding.tabSearch  //初始化tab
        // Cleared, along with removeAllTabs below, so a recreated view does not add the three tabs
        // twice.
        tabs.clear()
        val tabNames: String = ResourceUtils.getString(2131952666, null)
        tabs.add(
            SearchTabEntity(
                0,
                tabNames
            )
        )
        val tabNames_1: String = ResourceUtils.getString(2131952972, null)
        tabs.add(
            SearchTabEntity(
                1,
                tabNames_1
            )
        )
        val tabNames_2: String = ResourceUtils.getString(2131952004, null)
        tabs.add(
            SearchTabEntity(
                2,
                tabNames_2
            )
        )
        tabLayout.removeAllTabs()
        tabs.forEachIndexed { i, tab ->
            val item = tabLayout.newTab()
            //添加布局到view
            val newTabView = LayoutInflater.from(getContext()).inflate(2131559117, null)
            if(null != newTabView){
                val textView: TextView? = newTabView.findViewById(2131363759)
                if( null != textView){
                    // Only the first tab gets the first color and a visible indicator, matching
                    // the pager's start at item 0.
                    textView.setTextColor( ResourceUtils.getColor(if (i ==0) 2131099750 else 2131099751 ))
                    textView.text = tab.tabName
                }
                // The !! throws NullPointerException if the inflated tab layout has no
                // tabIndicator view.
                val indicator: View = newTabView.findViewById<View>(R.id.tabIndicator)!!
                indicator.setVisibility(if (i != 0) View.INVISIBLE else View.VISIBLE)
            }
            item.setCustomView(newTabView)
            // The tag holds the tab's index in tabs.
            item.tag = i
            tabLayout.addTab(item)
        }
        //监听tab切换
        tabLayout.addOnTabSelectedListener(tabSelectedListener)

        val viewPager = viewBinding.viewPager2
        viewPager.apply {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            registerOnPageChangeCallback(pageChangeCallback)
            adapter = pagerAdapter
            // Equals tabs.size, 3 here, so every page stays created as the user switches between
            // tabs.
            offscreenPageLimit = tabs.size
            pagerAdapter.submitList(tabs)
            setCurrentItem(0, false)
        }

        val rlSearchResult = viewBinding.rlSearchResult
        rlSearchResult.apply {
            // Wrapping layout: flexDirection 0 lays items in rows and justifyContent 0 packs them
            // at the start, so history words flow along a row and wrap onto new lines.
            val flexboxLayoutManager: FlexboxLayoutManager = MyFlexboxLayoutManager(viewBinding.rootView.context).apply {
                flexWrap = FlexWrap.WRAP
                flexDirection = 0
                justifyContent = 0
            }
            layoutManager = flexboxLayoutManager
            adapter = resultAdapter
            // With no item animator, each submitted history list appears without change
            // animations.
            itemAnimator = null
            resultAdapter.apply {
                setEmptyViewEnable(true)
                setEmptyViewLayout(viewBinding.rootView.context, R.layout.layout_state_empty)
                setDelayedHandler(500, ActionDispatcher(13, this@SearchFragment, viewBinding))
            }
        }
        // Loads the stored history into resultAdapter once the list is wired up.
        saveSearchHistory()
    }
}
