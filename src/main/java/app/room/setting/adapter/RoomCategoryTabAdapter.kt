package app.room.setting.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AdapterDelegate
import app.room.model.RoomSettingTab
import app.room.setting.RoomSettingDialog
import app.room.ui2.RoomSettingPageHolder
import app.room.ui2.RoomSettingDelegate

/**
 * A page of the room settings pager as a row type of a multi-type list (IndexedSupplier kind 12):
 * the page itself is the settings grid of [RoomSettingDelegate].
 */
class RoomCategoryTabAdapter(dialog: RoomSettingDialog) : AdapterDelegate {
    private val page = RoomSettingDelegate(dialog)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder =
        page.onCreateViewHolder(context, parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        page.onBindViewHolder(holder as RoomSettingPageHolder, position, item as RoomSettingTab?)
    }
}
