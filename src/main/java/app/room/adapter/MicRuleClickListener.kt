/*
 * Handles taps on mic-rule items. Taps on a null or already-selected item are ignored. If the
 * user's level is too low, the tap is refused with a toast, except in mode 1. Otherwise the
 * previous selection is cleared and the new rule is passed to RoomModeAdapter.bindMicSelection,
 * which marks it selected.
 */
package app.room.adapter

import android.view.View
import app.session.UserSession
import app.util.ToastUtils
import banner.BannerBinding
import com.nw.nawa.voice.business.room.entity.MicRuleEntity

class MicRuleClickListener(
    val micAdapter: MicRuleAdapter,
    val mode: Int,
    val owner: RoomModeAdapter,
    val binding: BannerBinding
) : app.adapter.BaseBindingAdapter.OnItemClickListener {

    override fun onItemClick(adapter: app.adapter.BaseBindingAdapter, view: View, position: Int) {
        val level = micAdapter.getItem(position) as MicRuleEntity?
        if (level == null || level.isSelect) {
            return
        }

        // With no current user, the level counts as 0. For example, experLevel 3 against
        // wealthLevel 5 in mode 2 shows the toast and changes nothing, while mode 1 skips this
        // check entirely.
        val uid = UserSession.currentUser?.experLevel ?: 0
        if (uid < level.wealthLevel && mode != 1) {
            ToastUtils.show(2131952187)
            return
        }

        // clear the previous selection
        val items = micAdapter.items
        val selectedIndex = items.indexOfFirst { (it as MicRuleEntity).isSelect }
        val selected = items.getOrNull(selectedIndex)
        // A previous selection exists only when some item was marked; if none was, nothing is
        // cleared.
        val previous = if (selectedIndex != -1 && selected != null) Pair(selectedIndex, selected) else null
        previous?.let { (index,preEntity) ->
            (preEntity as MicRuleEntity).isSelect = false
            micAdapter.notifyItemChanged(index)
        }

        //selectCurrent
        owner.bindMicSelection(binding, level,mode)
        // bindMicSelection has already set isSelect on level, so this redraw shows the tapped item
        // as selected.
        micAdapter.notifyItemChanged(position)
    }

}
