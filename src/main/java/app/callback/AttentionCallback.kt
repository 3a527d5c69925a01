package app.callback

import app.binding.FamilyTabBinding
import app.profile.adapter.CarRoomAdapter
import app.profile.adapter.GalleryAdapter
import app.ui.holder.VehicleCardDelegate
import app.ui.holder.VehicleTabDelegate
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * Pull-to-refresh of a vehicle page: reloads its first page. Kind 1: the gallery of
 * VehicleCardDelegate; any other kind: the car list of VehicleTabDelegate.
 */
class AttentionCallback(
    val owner: Any,
    val binding: FamilyTabBinding,
    val adapter: Any,
    val kind: Int,
) : OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        when (kind) {
            1 -> (owner as VehicleCardDelegate).loadGridData(true, binding, adapter as GalleryAdapter)
            else -> (owner as VehicleTabDelegate).loadGridData(true, binding, adapter as CarRoomAdapter)
        }
    }
}
