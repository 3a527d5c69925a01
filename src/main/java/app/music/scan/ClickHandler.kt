/*
 * Routes a view click to one of four actions chosen by kind, with target and context cast to the
 * types that kind expects. Kind 0 clears the music search box and re-filters the list. Kind 1
 * forwards a banner page click with the adapter position mapped to a data index. Kind 2 scrolls
 * the public chat to the bottom. Any other kind opens a VIP purchase confirmation. The creator
 * must pair each kind with matching target and context objects, or the casts throw
 * ClassCastException.
 */
package app.music.scan

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.banner.BannerAdapter
import com.zhpan.bannerview.BannerViewPager
import app.banner.BannerViewHolder
import app.binding.MusicListBinding
import app.binding.PublicChatBinding
import app.dialog.DialogUtils
import app.position.PositionUtils
import app.room.chat3.RoomChatTabDelegate
import app.room.level.ActionTask
import app.util.ResourceUtils
import app.vip.VipTabAdapter
import com.nw.nawa.voice.business.vip.entity.VipTabEntity

class ClickHandler(
    val kind: Int,
    val target: Any,
    val context: Any
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val binding = target as MusicListBinding
                val fragment = context as MusicListFragment
                // The text is emptied first so that filterMusic, which reads the fragment's
                // keyword, can run against an empty search box.
                binding.etSearch.setText("")
                fragment.filterMusic()
            }
            1 -> {
                val adapter = target as BannerAdapter
                // The adapter position is read at click time, so it matches the holder's current
                // binding rather than the position when the listener was attached.
                val pos = (context as BannerViewHolder).adapterPosition
                (adapter.pageClickListener as BannerViewPager.OnPageClickListener?)?.let { listener ->
                    if (pos != RecyclerView.NO_POSITION) {
                        // Converts the adapter position into an index within adapter.dataList,
                        // using the list size.
                        val realPosition = PositionUtils.realPosition(pos, adapter.dataList.size)
                        listener.onPageClick(v, realPosition)
                    }
                }
            }
            2 -> {
                val delegate = target as RoomChatTabDelegate
                val binding = context as PublicChatBinding
                delegate.scrollToBottom(binding.rvPublicChat)
                // The scroll-to-bottom button is hidden as soon as the list has been moved to the
                // bottom.
                binding.ivScrollBottom.visibility = View.GONE
            }
            else -> {
                val adapter = target as VipTabAdapter
                val entity = context as VipTabEntity
                val viewModel = adapter.viewModel
                val tabId = entity.tabId
                val vipBuyEntity = entity.vipBuyEntity
                // A missing vipBuyEntity counts as zero days and so selects the second message.
                val useDays = vipBuyEntity?.useDays ?: 0
                // The tab id is zero-based and is shown one-based; for example, tabId 0 is
                // formatted as "1".
                val text = if (useDays > 0) ResourceUtils.getString(
                    2131951736,
                    (tabId + 1).toString()
                ) else ResourceUtils.getString(
                    2131951732,
                    (tabId + 1).toString()
                )
                // The purchase action is only built here and runs from the confirm button, so
                // cancelling the dialog does nothing.
                DialogUtils.showConfirm(
                    text,
                    onConfirm = ActionTask(tabId, 3, viewModel, vipBuyEntity)
                )
            }
        }
    }
}
