/*
 * Shows a draggable panel of the room's seats and forwards per-seat actions to a
 * RoomOptionCheckCallback. setupDialog attaches a multi-type adapter, chooses a layout manager
 * from the seat count and room theme, fills the list from RoomStateManager.members and registers
 * two child-view handlers. Those handlers map the view's tag to an OptionEntity code and pass it,
 * with the seat's position, uid and name, to clickListener; while clickListener is null nothing is
 * sent. updateRoomSeatLayoutManager, refreshSeatList and updateSeatItem can be called again to
 * follow room changes, and each returns without effect unless isAvailable() holds.
 */
package dialog.mic

import app.session.UserSession
import app.adapter.BaseBindingAdapter
import app.binding.MicControlBinding
import app.tracking.setClickListener
import app.room.callback.RoomStateManager
import app.room.control.RoomOptionCheckCallback
import app.ui.base.BaseDragPopup
import app.request.setRetryHandler
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.room.entity.OptionEntity
import com.nw.nawa.voice.business.room.seat.layoutmanager.XmlLayoutManager
import delegate.AlbumItemDelegate
import delegate.GalleryPageAdapter
import delegate.PlaylistItemDelegate
import delegate.TrackItemDelegate
import app.ui.adapter.MultiTypeHelper
import seat.ui.SeatUIEntity
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager

class MicControlDialog(activity: Activity) : BaseDragPopup<MicControlBinding>(activity) {

    /**
     * internal, so only this module can assign it; when it is null, every seat action is dropped
     * by the safe calls below.
     */
    internal var clickListener: RoomOptionCheckCallback? = null

    /**
     * Created on first access in setupDialog, so all three row delegates are registered before the
     * adapter is attached to the RecyclerView.
     */
    private val seatMultiAdapter by lazy {
        // One row type per seat size (SeatUIEntity.micSizeType: 0 small, 1 usual, 2 large).
        GalleryPageAdapter().apply {
            addItemType(0, AlbumItemDelegate())
            addItemType(1, TrackItemDelegate())
            addItemType(2, PlaylistItemDelegate())
            itemTypeResolver = MultiTypeHelper(0)
        }
    }

    override fun getImplLayoutId(): Int = R.layout.mic_control

    override fun getViewBinding(): MicControlBinding {
        return MicControlBinding.bind(popupImplView)
    }

    override fun getLogTag(): String = "MicControlDialog"

    override fun setupDialog() {
        super.setupDialog()

        val binding = mViewBinding ?: return

        binding.closeButton.setClickListener {
            dismiss()
        }

        val recyclerView = binding.recyclerView

        recyclerView.adapter = seatMultiAdapter
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.itemAnimator = null
        recyclerView.setHasFixedSize(true)

        // The layout manager is set from the member count before the list is submitted; when the
        // dialog is not available both steps are skipped and the list stays empty until
        // refreshSeatList runs.
        if (isAvailable()) {
            updateRoomSeatLayoutManager(RoomStateManager.members.size, RoomStateManager.getRoomThemeId())
            refreshSeatList()
        }

        // Both handlers receive the adapter, the view and the position, and read the seat at that
        // position from seatMultiAdapter.
        seatMultiAdapter.setRetryHandler(R.id.reply_comment_del_button, ::onSeatOptionClick)
        seatMultiAdapter.setRetryHandler(R.id.right_menu, ::onSeatActionClick)
    }

    /**
     * Tags 1, 5 and 4 map to OptionEntity codes 3, 5 and 4; e.g. tag 1 on the seat at position 2
     * sends code 3 with that seat's position, uid and name. Any other tag sends nothing.
     */
    private fun onSeatOptionClick(adapter: BaseBindingAdapter, v: View, i: Int) {
        // The cast is to a nullable type, and a null item skips every branch.
        val item = seatMultiAdapter.getItem(i) as SeatUIEntity?
        if (item != null) {
            when (v.tag) {
                1 -> {
                    clickListener?.onOptionChecked(OptionEntity(3), item.position, item.uid, item.name)
                }

                5 -> {
                    clickListener?.onOptionChecked(OptionEntity(5), item.position, item.uid, item.name)
                }

                4 -> {
                    clickListener?.onOptionChecked(OptionEntity(4), item.position, item.uid, item.name)
                }
            }
        }
    }

    /**
     * Tags 2 and 3 map to codes 7 and 6; tag 6 sends 2 when the seat's uid is the current user and
     * 14 for anyone else. Other tags and a null item send nothing.
     */
    private fun onSeatActionClick(adapter: BaseBindingAdapter, v: View, i: Int) {
        val item = seatMultiAdapter.getItem(i) as SeatUIEntity?
        if (item != null) {
            when (v.tag) {
                2 -> {
                    clickListener?.onOptionChecked(OptionEntity(7), item.position, item.uid, item.name)
                }

                3 -> {
                    clickListener?.onOptionChecked(OptionEntity(6), item.position, item.uid, item.name)
                }

                6 -> {
                    if (UserSession.isSelf(item.uid)) {
                        clickListener?.onOptionChecked(OptionEntity(2), item.position, item.uid, item.name)
                    } else {
                        clickListener?.onOptionChecked(OptionEntity(14), item.position, item.uid, item.name)
                    }

                }
            }
        }
    }

    // Picks the seat layout for the room theme and seat count; 0 falls back to a 5-column grid
    internal fun updateRoomSeatLayoutManager(memberSize: Int, themeId: Int) {
        if (!isAvailable()) {
            return
        }
        // Stays 0 for any theme and seat-count pair not listed, e.g. theme 2 with 9 seats, which
        // leads to the 5-column grid below.
        var seatLayoutId = 0
        when (themeId) {
            2 -> {
                when (memberSize) {
                    10 -> {
                        seatLayoutId = R.layout.item_room_seat_l3_position2_mic
                    }

                    11 -> {
                        seatLayoutId = R.layout.item_room_seat_l3_position11_mic
                    }

                    else -> {

                    }
                }
            }
            3 -> {
                when (memberSize) {
                    6 -> {
                        seatLayoutId = R.layout.item_room_seat_l4_position6_mic
                    }

                    9 -> {
                        seatLayoutId = R.layout.item_room_seat_l4_position9_mic
                    }

                    else -> {

                    }
                }
            }
            4 -> {
                when (memberSize) {
                    6 -> {
                        seatLayoutId = R.layout.item_room_seat_l5_position6_mic
                    }

                    11 -> {
                        seatLayoutId = R.layout.item_room_seat_l5_position11_mic
                    }

                    else -> {

                    }
                }
            }
            5 -> {
                when (memberSize) {
                    2 -> {
                        seatLayoutId = R.layout.item_room_seat_l6_position2_mic
                    }

                    8 -> {
                        seatLayoutId = R.layout.item_room_seat_l6_position8_mic
                    }

                    else -> {

                    }
                }
            }
            else -> {
                // Every theme other than 2 to 5 shares this table of 9, 15, 20 and 30 seats.
                when (memberSize) {
                    9 -> {
                        seatLayoutId = R.layout.item_room_seat_l2_position9_mic
                    }

                    15 -> {
                        seatLayoutId = R.layout.item_room_seat_l7_position15_mic
                    }

                    20 -> {
                        seatLayoutId = R.layout.item_room_seat_l7_position20_mic
                    }

                    30 -> {
                        seatLayoutId = R.layout.item_room_seat_l7_position30_mic
                    }

                    else -> {

                    }
                }
            }
        }

        // If the view is gone at this point, the chosen id is discarded and the current layout
        // manager is kept.
        val binding = mViewBinding ?: return

        val recyclerView = binding.recyclerView ?: return

        val lm = when (seatLayoutId) {
            0 -> {
                // An anonymous GridLayoutManager with 5 spans; e.g. 12 seats fill rows of 5, 5 and
                // 2.
                object : GridLayoutManager(recyclerView.context, 5) {}
            }

            else -> {
                // The seat template is inflated with no parent and handed to XmlLayoutManager;
                // each call that resolves to a non-zero id inflates a fresh copy.
                val layoutView = LayoutInflater.from(recyclerView.context).inflate(seatLayoutId, null) as ViewGroup
                XmlLayoutManager(layoutView)
            }
        }

        recyclerView.layoutManager = lm
    }

    internal fun refreshSeatList() {
        if (!isAvailable()) {
            return
        }
        // An empty member list leaves the previous rows in place instead of clearing them.
        val newItems = RoomStateManager.members
        if (newItems.isEmpty()) {
            return
        }
        seatMultiAdapter.submitList(newItems)
    }

    // Replaces the item at the same seat position
    fun updateSeatItem(itemSeat: SeatUIEntity) {
        if (!isAvailable()) {
            return
        }
        // Rows are matched by seat position, not uid, so a seat whose occupant changed is still
        // found; e.g. itemSeat.position 3 replaces the row whose position is 3, wherever it sits.
        // Every item must be a SeatUIEntity or the cast throws, and if no row matches nothing
        // changes.
        val listItem = seatMultiAdapter.items
        val index = listItem.indexOfFirst {
            it as SeatUIEntity
            it.position == itemSeat.position
        }
        if (index > -1) {
            seatMultiAdapter.replaceItem(index, itemSeat)
        }
    }
}
