package app.room.ui2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** The page of the room settings pager: one grid of setting entries ([binding].recyclerView). */
class RoomSettingPageHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    RecyclerView(parent.context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
) {
    /** The holder's views. */
    class Views(@JvmField val recyclerView: RecyclerView)

    @JvmField
    val binding = Views(itemView as RecyclerView)
}
