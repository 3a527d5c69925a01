/*
 * Creates an AlbumItemHolder for each row. It binds a SeatUIEntity by passing the holder's root,
 * avatar, headwear and badge views to AppHelper.bindUserBadge, and it ignores position.
 */
package delegate

import holder.AlbumItemHolder
import app.network.AppHelper
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AdapterDelegate
import seat.ui.SeatUIEntity

class AlbumItemDelegate : AdapterDelegate {
    override fun onCreateViewHolder(
        context: Context?,
        parent: ViewGroup,
    ): RecyclerView.ViewHolder = AlbumItemHolder(parent)

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        item: Any?,
    ) {
        val vh = holder as AlbumItemHolder
        // The unchecked cast throws if item is null or not a SeatUIEntity, so only such items may
        // be routed to this delegate.
        val data = item as SeatUIEntity
        val binding = vh.binding
        AppHelper.bindUserBadge(data, binding.root, binding.avatarView, binding.headwearView, binding.badgeView)
    }
}
