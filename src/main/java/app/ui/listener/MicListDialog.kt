/*
 * A drag popup listing the users currently on mic in a voice room. setupDialog configures the
 * list, attaches exposure tracking, registers a child click handler and requests gift values
 * through VoiceRoomManager. It also observes charm and mic up/down events for the dialog's
 * lifetime. refreshList rebinds the adapter from RoomStateManager, updates the header count, keeps
 * the scroll position and schedules a debounced exposure check.
 */
package app.ui.listener

import host.HostActivity
import voice.room.adapter.VipRankAdapter
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseDragPopup
import callback.RoomCallback
import com.jeremyliao.liveeventbus.LiveEventBus
import com.noober.background.view.BLConstraintLayout
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.room.event.EventRoomUpOrDownMic
import com.nw.nawa.voice.business.room.seat.event.EventRoomUpdateCharm
import databinding.MicListBinding
import expose.ExposeUtils
import app.list.events.ItemClickListener
import app.room.callback.RoomStateManager
import app.room.callback.VoiceRoomManager
import app.view.ViewFinder

class MicListDialog(context: HostActivity) :
    BaseDragPopup<MicListBinding>(context) {

    private val adapter = VipRankAdapter()

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_room_mic_list
    }

    override fun getLogTag(): String {
        return "RoomMicListDialog"
    }

    override fun setupDialog() {
        super.setupDialog()

        mViewBinding?.let { binding ->
            val recyclerView = binding.list
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = adapter
            recyclerView.itemAnimator = null
            recyclerView.setHasFixedSize(true)
            exposeUtils.attach(recyclerView, MultiLambda2(0, this))

            adapter.t(true)

            val context = context
            adapter.u(context, R.layout.layout_common_empty)

            // Taps on a row's userId child go to ItemClickListener type 14, which receives the
            // adapter.
            adapter.addOnItemChildClickListener(R.id.userId, ItemClickListener(14, adapter))

            // 魅力值变化
            LiveEventBus.get(EventRoomUpdateCharm::class.java)
                .observe(this, MultiObserver(this, 0))
            //频道上下麦变化
            LiveEventBus.get(EventRoomUpOrDownMic::class.java)
                .observe(this, MultiObserver(this, 1))

            // The gift value reply goes to RoomCallback type 18 along with this dialog.
            VoiceRoomManager.getGiftValueList(this, RoomCallback(18, this))
        }
    }

    fun refreshList() {
        val binding = mViewBinding
        if (binding != null) {
            val recyclerView = binding.list

            // 重新绑定最新数据
            val micMemberList = RoomStateManager.getMicMembers()

            val quantity = micMemberList.size
            // Shows mic members over members without micHideFlag. For example, 3 on mic and 8
            // members, 2 of them hidden, gives "(3/6)".
            binding.countText.text = "(${quantity}/${RoomStateManager.members.filterNot { it.micHideFlag }.size})"
            adapter.submitList(micMemberList)

            // 如果在中间就停留再中间
            val layoutManager = recyclerView.layoutManager
            if (layoutManager is LinearLayoutManager) {
                // findFirstVisibleItemPosition returns -1 when nothing is visible, and position 0
                // needs no scroll. So only a positive index is restored after the new list is
                // submitted.
                val index = layoutManager.findFirstVisibleItemPosition()
                if (index > 0) {
                    recyclerView.scrollToPosition(index)
                }
            }

            // Removing the pending runnable first means calls closer than 500 ms apart collapse
            // into one exposure check, run 500 ms after the last call.
            recyclerView.removeCallbacks(refreshRunnable)
            recyclerView.postDelayed(refreshRunnable, 500L)
        }
    }

    override fun getViewBinding(): MicListBinding {
        val popupImplView = popupImplView
        // id follows the lookup in progress, so a missing view is named in the exception. The
        // empty-state text is only checked, not kept.
        var id = R.id.rv_list
        val list = ViewFinder.findChildViewById(R.id.rv_list, popupImplView) as RecyclerView?
        if (list != null) {
            id = R.id.tv_mic_list_title
            val countText = ViewFinder.findChildViewById(R.id.tv_mic_list_title, popupImplView) as TextView?
            if (countText != null) {
                id = R.id.tv_mic_list_empty
                if ((ViewFinder.findChildViewById(R.id.tv_mic_list_empty, popupImplView) as TextView?) != null) {
                    return MicListBinding(popupImplView as BLConstraintLayout, list, countText)
                }
            }
        }
        val resourceName = popupImplView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Created on first use, which is the attach call in setupDialog.
     */
    private val exposeUtils by lazy {
        ExposeUtils()
    }

    private val refreshRunnable = Runnable { exposeUtils.checkExposure() }
}
