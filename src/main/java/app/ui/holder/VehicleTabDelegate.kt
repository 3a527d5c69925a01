/*
 * Renders one profile tab as a four-column grid of the profile user's CP car entries, loaded
 * through UserProfileApi.loadCpCarList. Each bind builds a fresh CarRoomAdapter, turns on its
 * empty layout, wires pull-to-refresh through AttentionCallback with mode 0, and starts the first
 * load. loadGridData serves both the first load and later loads, and it hands the refresh flag to
 * RefreshResultHandler.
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
import app.profile.adapter.CarRoomAdapter
import app.request.setDelayedHandler
import app.ui.adapter.ListChangeCallback
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager
import com.nw.nawa.voice.business.profile.entity.VehicleTabEntity

class VehicleTabDelegate(
    val viewModel: UserProfileFragment,
) : AdapterDelegate {
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        return ProfileViewHolderAlt(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        val viewBinding = (holder as ProfileViewHolderAlt).binding
        (item as VehicleTabEntity?) ?: return
        // A new adapter is made on each bind, so reusing the holder drops the old list and reloads
        // it.
        val carRoomAdapter = CarRoomAdapter(viewModel)
        viewBinding.recyclerView.apply {
            val gridLayoutManager = QuickGridLayoutManager(context, 4)
            layoutManager = gridLayoutManager
            adapter = carRoomAdapter
            itemAnimator = null
            setHasFixedSize(true)
        }
        carRoomAdapter.run {
            setEmptyEnabled(true)
            setEmptyLayout(viewBinding.emptyView.context, R.layout.base_content_empty)
            setDelayedHandler(
                500L, ListChangeCallback(
                    26,
                    carRoomAdapter
                )
            )
        }
        viewBinding.refreshLayout.setOnRefreshListener(AttentionCallback(this, viewBinding, carRoomAdapter, 0))
        // The initial call passes refresh true to fetch the first page.
        loadGridData(true, viewBinding, carRoomAdapter)
    }

    /**
     * The refresh listener and onBindViewHolder both reach the request through this method, so the
     * detached-view check covers both paths.
     */
    fun loadGridData(refresh: Boolean, viewBinding: FamilyTabBinding, carRoomAdapter: CarRoomAdapter) {
        // 如果界面已经被销毁了则停止请求
        if (viewModel.isViewDetached()) return
        UserProfileApi.loadCpCarList(
            viewModel.userId,
            RefreshResultHandler(2, viewBinding, carRoomAdapter, refresh),
            viewModel,
            refresh
        )
    }
}
