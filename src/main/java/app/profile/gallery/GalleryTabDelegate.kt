/*
 * Binds one profile gallery tab into a list row: every bind builds a new grid adapter, attaches it
 * to the row's RecyclerView and refresh layout, and starts the first page load. The tab's id
 * decides which adapter is used and how many columns the grid has. loadTab is where each request
 * starts. It skips the request once the host's view is detached. The refresh and load-more
 * listener gets this delegate together with the binding, adapter and tab.
 */
package app.profile.gallery

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AdapterDelegate
import app.adapter.BaseBindingAdapter
import app.binding.FamilyTabBinding
import app.factory.UserProfileFragment
import app.profile.adapter.GalleryAdapter
import app.profile.adapter.GalleryAdapter2
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.profile.entity.GalleryTabEntity

class GalleryTabDelegate(@JvmField val host: UserProfileFragment) : AdapterDelegate {
    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        val vh = holder as GalleryTabViewHolder
        val tab = item as GalleryTabEntity?
        if (tab == null) return

        val binding = vh.binding

        // Tab id 4 gets GalleryAdapter2 in a 3-column grid. Any other id gets GalleryAdapter,
        // built with the host, in a 4-column grid. For example, tab 1 lays out four items per row.
        val isVehicleTab = tab.tabId == 4
        val adapter: BaseBindingAdapter = if (isVehicleTab) GalleryAdapter2() else GalleryAdapter(host)

        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = QuickGridLayoutManager(
            recyclerView.context, if (isVehicleTab) 3 else 4
        )
        // A new adapter replaces the old one on every bind, so items from an earlier bind of this
        // row are not carried over.
        recyclerView.adapter = adapter
        recyclerView.itemAnimator = null
        recyclerView.setHasFixedSize(true)

        val adapter2 = adapter
        adapter.setAnimationEnabled(true)
        adapter2.setEmptyLayout(binding.container.context, R.layout.social_gallery)

        app.request.setDelayedHandler(
            adapter,
            500L,
            app.ui.adapter.ListChangeCallback(21, adapter as Any)
        )
        binding.refreshLayout.setOnRefreshLoadMoreListener(GalleryTabSelectListener(this, binding, adapter, tab))

        // Requests the first page right away with refresh set to true, without waiting for a pull
        // gesture.
        loadTab(true, binding, adapter, tab.tabId)
    }

    fun loadTab(
        refresh: Boolean,
        binding: FamilyTabBinding,
        adapter: BaseBindingAdapter,
        tabId: Int
    ) {
        // Stops before any request is made when the host view is detached, so no result handler is
        // created for that binding.
        if (host.isViewDetached()) return
        app.factory.UserProfileApi.loadSpacePage(
            tabId,
            host.userId,
            app.medal.RefreshResultHandler(1, binding, adapter, refresh),
            host,
            refresh
        )
    }

    override fun createViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder {
        return GalleryTabViewHolder(parent)
    }
}
