/*
 * Binds the user tab of search. The full bind installs a mode-0 UserInfoAdapter with an
 * empty-state layout and 500 ms debounced item clicks. Each PayloadReqSearch in a later payload
 * bind calls InstrumentHelper.searchRoomOrUser with true and the keyword. Results go to a
 * ResultHandler that wraps the list's adapter, so d must have set that adapter on the holder
 * first.
 */
package app.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.instrument.InstrumentHelper
import app.result.ResultHandler
import click.ItemClickCallback
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.nw.nawa.voice.business.search.entity.PayloadReqSearch
import com.nw.nawa.voice.business.search.entity.SearchTabEntity
import search.SearchFragment
import viewholder.SearchTabViewHolder
import com.nw.nawa.voice.R

class UserSearchDelegate(val host: SearchFragment) : k2.d_2 {

    override fun d(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        val vh = holder as SearchTabViewHolder
        if ((item as SearchTabEntity?) == null) return
        val b = vh.binding
        // Mode 0 makes the cards show cover and title instead of avatar and nick.
        val adapter = UserInfoAdapter(0)
        val rv = b.recyclerView as RecyclerView
        rv.apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
            itemAnimator = null
            setHasFixedSize(true)
            // Downward scrolls clear the search focus through the listener, which reaches this
            // delegate's host.
            addOnScrollListener(UserSearchScrollListener(this@UserSearchDelegate))
        }
        adapter.isStateViewEnable = true
        adapter.setStateViewLayout((b.contextHost as RecyclerView).context, R.layout.layout_state_empty)
        adapter.setOnDebouncedItemClick(500L, ItemClickCallback(15, this, adapter))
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
        // Nothing happens for an empty payload list or a null entity.
        if (payloads.isNotEmpty() && entity != null) {
            val adapter =
                (vh.binding.recyclerView as RecyclerView).adapter as? UserInfoAdapter
            for (payload in payloads) {
                if (payload is PayloadReqSearch) {
                    val str = payload.str
                    // A new handler is made for each payload; adapter is null if the list holds
                    // another adapter type.
                    val handler = ResultHandler(14, adapter)
                    InstrumentHelper.searchRoomOrUser(h, true, str, handler)
                }
            }
        }
    }
}
