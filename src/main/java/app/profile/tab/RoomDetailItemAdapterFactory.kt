package app.profile.tab

import app.adapterkit.ItemTypeResolver
import app.room.model.RoomSettingTab
import com.nw.nawa.voice.business.profile.entity.VehicleTabEntity

/**
 * The view type of a tab page list's row is its tab's id; the kind tells the tab entity: 9 the
 * profile's vehicle tabs (VehicleTabEntity), 11 the room settings tabs (RoomSettingTab).
 */
class RoomDetailItemAdapterFactory(@JvmField val kind: Int) : ItemTypeResolver {
    override fun getItemTypeId(position: Int, list: List<*>): Int = when (kind) {
        9 -> (list[position] as VehicleTabEntity).tabId
        else -> (list[position] as RoomSettingTab).tabId
    }
}
