/*
 * Renders one profile tab as a four-column grid whose data comes from UserProfileApi.loadSpacePage
 * with type 2 for the profile's userId. Each bind builds a fresh GalleryAdapter, sets its
 * empty-state layout, wires pull-to-refresh through AttentionCallback, and starts the first load.
 * loadGridData is the single entry for both the first load and later loads, and it passes the
 * refresh flag on to RefreshResultHandler.
 */
package app.ui.holder

import com.nw.nawa.voice.R
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AdapterDelegate
import app.binding.FamilyTabBinding
import app.callback.AttentionCallback
import app.factory.UserProfileApi
import app.factory.UserProfileFragment
import app.medal.RefreshResultHandler
import app.profile.adapter.GalleryAdapter
import app.request.setDelayedHandler
import app.ui.adapter.ListChangeCallback
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager
import com.nw.nawa.voice.business.profile.entity.VehicleTabEntity

class VehicleCardDelegate(
    val viewModel: UserProfileFragment,
) : AdapterDelegate {
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        return ProfileViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        val viewBinding = (holder as ProfileViewHolder).binding
        (item as VehicleTabEntity?) ?: return
        // A new adapter is made on every bind, so a rebound holder starts with an empty list and
        // loads again from the first page.
        val galleryAdapter = GalleryAdapter(viewModel)
        viewBinding.recyclerView.apply {
            val gridLayoutManager = QuickGridLayoutManager(context, 4)
            layoutManager = gridLayoutManager
            adapter = galleryAdapter
            itemAnimator = null
            setHasFixedSize(true)
        }
        galleryAdapter.run {
            isStateViewEnable = true
            setStateViewLayout(viewBinding.emptyView.context, R.layout.base_content_empty)
            setDelayedHandler(
                500L, ListChangeCallback(
                    27,
                    galleryAdapter
                )
            )
        }
        viewBinding.refreshLayout.setOnRefreshListener(AttentionCallback(this, viewBinding, galleryAdapter, 1))
        // The first load uses refresh true, so it requests the first page.
        loadGridData(true, viewBinding, galleryAdapter)
    }

    /**
     * When refresh is true, the first page is requested again; when false, the next page is
     * requested. Both the refresh callback and onBindViewHolder call this method.
     */
    fun loadGridData(refresh: Boolean, viewBinding: FamilyTabBinding, galleryAdapter: GalleryAdapter) {
        // 如果界面已经被销毁了则停止请求
        if (viewModel.isViewDetached()) return
        UserProfileApi.loadSpacePage(
            type = 2,
            viewModel.userId,
            RefreshResultHandler(3, viewBinding, galleryAdapter, refresh),
            viewModel,
            refresh
        )
    }
}
