package app.room.ui2

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseBindingAdapter
import app.room.model.RoomSettingTab
import app.room.setting.RoomSettingDialog

/** The room settings pager: one page per RoomSettingTab, each a grid of setting entries (RoomSettingDelegate). */
class RoomVpAdapter(dialog: RoomSettingDialog) : BaseBindingAdapter() {
    private val delegate = RoomSettingDelegate(dialog)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        delegate.onCreateViewHolder(context, parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        delegate.onBindViewHolder(holder as RoomSettingPageHolder, position, item as RoomSettingTab?)
    }
}
