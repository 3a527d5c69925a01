/*
 * Base screen for a refreshable list of users: subclasses give the list type, title and
 * refresh-state handling, and the list type becomes the adapter's mode. createBinding inflates the
 * layout and builds the binding by hand. onViewCreated wires the RecyclerView, state view, retry
 * handlers, follow-state events and the refresh/load-more listener, then starts an automatic
 * refresh. Each loaded page returns through onDataLoaded, which replaces the list on refresh or
 * appends on load-more and ends the matching refresh-layout animation.
 */
package app.room.userlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentUserListBinding
import app.click.setOnSafeClickListener
import app.core.AnimationLoader
import app.view.ViewFinder
import app.medal.ActionDispatcher
import app.medal.EventObserver
import app.request.setDefaultHandler
import app.request.setRetryHandler
import app.task.ActionRunnable
import app.ui.adapter.ListChangeCallback
import app.ui.base.BindingFragment
import app.views.applyBackStyle
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.profile.event.EventFollowStateChange
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import db.ListController

abstract class UserListFragment : BindingFragment<FragmentUserListBinding>(), app.ui.list.BaseListFragment {

    abstract fun getListType(): Int
    abstract fun getTitle(): String
    abstract fun setRefreshing(isRefreshing: Boolean)

    /**
     * lazy delays getListType() to first use; calling it during base construction would run the
     * subclass override before its fields are set.
     */
    private val adapter = lazy { UserInfoAdapter(getListType()) }

    val userListAdapter: UserInfoAdapter
        get() = adapter.value

    val decoration by lazy { ListController() }

    override fun onDataLoaded(
        isRefresh: Boolean,
        data: List<*>,
        enableLoadMore: Boolean
    ) {
        // A result that arrives after the view is destroyed finds no binding and is dropped.
        val binding = binding ?: return
        val refreshLayout = binding.refreshLayout
        if (isRefresh) {
            // A refresh replaces the whole list and posts a delayed action on the root view 500 ms
            // later.
            userListAdapter.submitList(data)
            binding.root.postDelayed(ActionRunnable(18, this), 500)
            refreshLayout.finishRefresh()
        } else {
            // An empty load-more page adds nothing but still ends the load-more animation.
            if (data.isNotEmpty()) {
                userListAdapter.addAll(data)
            }
            refreshLayout.finishLoadMore()
        }
        // This runs after either branch, so any page, including the first, can turn load-more off.
        refreshLayout.setEnableLoadMore(enableLoadMore)
    }

    /**
     * Views are checked in a fixed order, and id always holds the one being checked, so a null
     * lookup makes the exception name the first missing view.
     */
    override fun createBinding(inflater: LayoutInflater): FragmentUserListBinding {
        val view = inflater.inflate(R.layout.fragment_user_list, null, false)
        var id = R.id.iv_back
        val backView = ViewFinder.findChildViewById(R.id.iv_back, view) as ImageView?
        if (backView != null) {
            id = R.id.iv_bg
            if ((ViewFinder.findChildViewById(R.id.iv_bg, view) as ImageView?) != null) {
                id = R.id.iv_filter
                val filterView = ViewFinder.findChildViewById(R.id.iv_filter, view) as ImageView?
                if (filterView != null) {
                    id = R.id.recycler_view
                    val recyclerView = ViewFinder.findChildViewById(R.id.recycler_view, view) as RecyclerView?
                    if (recyclerView != null) {
                        id = R.id.refresh_layout
                        val refreshLayout = ViewFinder.findChildViewById(R.id.refresh_layout, view) as SmartRefreshLayout?
                        if (refreshLayout != null) {
                            id = R.id.tv_title
                            val titleView = ViewFinder.findChildViewById(R.id.tv_title, view) as TextView?
                            if (titleView != null) {
                                // The root view is cast to ConstraintLayout, so the layout's root
                                // must be one.
                                return FragmentUserListBinding(
                                    backView,
                                    filterView,
                                    titleView,
                                    view as ConstraintLayout,
                                    recyclerView,
                                    refreshLayout
                                )
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun bindListeners() {
        val binding = binding ?: return

        // Both clicks use ViewClickHandler, with index 0 for the back view and 1 for the filter
        // view.
        binding.backView.setOnSafeClickListener(listener = ViewClickHandler(this, 0))

        binding.filterView.setOnSafeClickListener(listener = ViewClickHandler(this, 1))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        val backView = binding.backView
        val titleView = binding.titleView
        val filterView = binding.filterView

        val refreshLayout = binding.refreshLayout
        val recyclerView = binding.recyclerView
        backView.applyBackStyle()
        adjustTopMargin(backView,10f)
        titleView.text = getTitle()
        // The filter button shows only for list types 1 and 2.
        filterView.isVisible = getListType() == 2 || getListType() == 1

        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = userListAdapter
        // With no item animator, list replacements and payload updates redraw rows without change
        // animations.
        recyclerView.itemAnimator = null
        recyclerView.setHasFixedSize(true)
        decoration.bind(recyclerView, ActionDispatcher(4, this))

        // The state view comes from a separate layout, and the retry handlers below attach to
        // views inside it.
        userListAdapter.setStateViewEnable(true)
        userListAdapter.setStateViewLayout(
            binding.root.context,
            R.layout.vr
        )

        refreshLayout.setOnRefreshLoadMoreListener(AnimationLoader(28, this))

        userListAdapter.setDefaultHandler(ListChangeCallback(14, this))
        // Three retry handlers are registered on different spinner views, each an
        // ItemClickListener with its own index 0, 1 or 2.
        userListAdapter.setRetryHandler(
            viewId = R.id.nsv_loading_spin,
            handler = ItemClickListener(this, 0)
        )
        userListAdapter.setRetryHandler(
            viewId = R.id.nsv_loading_spin2,
            handler = ItemClickListener(this, 1)
        )
        
        // 监听关注状态变化事件
        LiveEventBus.get(EventFollowStateChange::class.java).observe(
            viewLifecycleOwner, EventObserver(10, this)
        )

        userListAdapter.setRetryHandler(R.id.nsv_loading_spin4, ItemClickListener(this, 2))

        // autoRefresh fires the refresh listener set above, so the first page loads by the same
        // path as a pull to refresh.
        refreshLayout.autoRefresh()
    }



}
