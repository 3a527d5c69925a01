/*
 * Binds the slide-to-find-user tab. The full bind installs a mode-1 UserInfoAdapter, attaches it
 * to the ListController held by lazyHelper, and enables an empty-state layout plus debounced item
 * and talk_test child clicks. Later payload binds react in two ways: a PayloadReqSearch starts a
 * room-or-user search through InstrumentHelper, and a PayloadSearchSlideToUser reschedules
 * scrollRunnable 100 ms ahead on the fragment's searchHandler. Both paths need the adapter and
 * holder that d set up.
 */
package app.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.instrument.InstrumentHelper
import callback.InstanceProvider
import click.ChildClickCallback
import click.ItemClickCallback
import com.chad.library.adapter4.util.addOnDebouncedChildClick
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.search.entity.PayloadReqSearch
import com.nw.nawa.voice.business.search.entity.PayloadSearchSlideToUser
import com.nw.nawa.voice.business.search.entity.SearchTabEntity
import db.ListController
import app.medal.ActionDispatcher
import result.SearchResultCallback
import search.SearchFragment
import ui.util.DispatchRunnable
import app.vap.LazyFactory
import viewholder.SearchTabViewHolder

class SlideSearchDelegate(val host: SearchFragment) : k2.d_2 {

    /**
     * One holder per delegate; d reads its value as the ListController for every bind.
     */
    val lazyHelper = LazyFactory.create(InstanceProvider(7))
    /**
     * Kept as one field so the same instance can be both cancelled and reposted.
     */
    val scrollRunnable = DispatchRunnable(18, this)

    override fun d(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        val vh = holder as SearchTabViewHolder
        if ((item as SearchTabEntity?) == null) return
        val b = vh.binding
        val adapter = UserInfoAdapter(1)
        val rv = b.recyclerView as RecyclerView
        rv.apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
            itemAnimator = null
            setHasFixedSize(true)
            addOnScrollListener(SlideSearchScrollListener(this@SlideSearchDelegate))
        }
        ListController.bind(lazyHelper.value as ListController, rv, ActionDispatcher(27, adapter))
        adapter.isStateViewEnable = true
        adapter.setStateViewLayout((b.contextHost as RecyclerView).context, R.layout.layout_state_empty)
        adapter.setOnDebouncedItemClick(500L, ItemClickCallback(16, this, adapter))
        // Taps on the talk_test child go to their own callback, apart from whole-card clicks.
        adapter.addOnDebouncedChildClick(R.id.talk_test, block = ChildClickCallback(1, this, adapter))
    }

    override fun c(context: Context, parent: ViewGroup): RecyclerView.ViewHolder {
        return SearchTabViewHolder(parent)
    }

    override fun a(
        holder: RecyclerView.ViewHolder, position: Int, item: Any?,
        payloads: List<Any?>
    ) {
        val vh = holder as SearchTabViewHolder
        val entity = item as SearchTabEntity?
        val h = host
        val handler = h.searchHandler
        if (payloads.isNotEmpty() && entity != null) {
            val adapter =
                (vh.binding.recyclerView as RecyclerView).adapter as? UserInfoAdapter
            for (payload in payloads) {
                when (payload) {
                    is PayloadReqSearch -> {
                        // The second argument is false here, while the user tab passes true to the
                        // same call.
                        InstrumentHelper.searchRoomOrUser(
                            h, false, payload.str,
                            SearchResultCallback(24, adapter, this)
                        )
                    }
                    is PayloadSearchSlideToUser -> {
                        // Cancelling before reposting merges bursts: three slide payloads arriving
                        // 40 ms apart run the runnable once, 100 ms after the last.
                        handler.cancel(scrollRunnable)
                        handler.postDelayed(scrollRunnable, 100L)
                    }
                }
            }
        }
    }
}
