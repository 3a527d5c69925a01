/*
 * Controls the bar for choosing gift recipients in the gift board dialog. `selectEntry` builds the
 * candidate list from `RoomStateManager`, optionally marks one uid as selected, and passes the
 * list to `submitEntries`. `submitEntries` loads the list into the badge adapter, refreshes the
 * bar's views from the selection count, then updates the host's level progress. When the wanted
 * uid is not a candidate, a profile fetch finishes the job later through `LevelBindLambda`.
 */
package app.room.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.apply.RoomGiftOverlay
import app.topup.ItemFactory
import app.room.badge.BadgeAdapter
import com.noober.background.view.BLLinearLayout
import gift.board.GiftBoardDialog
import kotlin.jvm.internal.Ref
import app.room.callback.RoomStateManager
import seat.ui.SeatUIEntity
import app.session.UserSession
import app.util.ResourceUtils
import app.util.ToastUtils
import com.nw.nawa.voice.R

/**
 *@Description 赠送对象列表控制栏
 */
class SelectionPanel(val binding: RoomGiftOverlay, val host: GiftBoardDialog) {
    /**
     * The adapter is created lazily, and `data` casts the stored value to `BadgeAdapter` on each
     * access.
     */
    val dataLazy = v2.l_2.o(ItemFactory(27))

    val data: BadgeAdapter
        get() = dataLazy.value as BadgeAdapter

    fun refreshSelectState() {
        val selectMember = RoomStateManager.selectedMember
        val chatVisible = RoomStateManager.chatVisible
        // Returns early when a single member is selected or chat is visible, leaving the views as
        // they are.
        if (selectMember != null || chatVisible) return
        // Every item must be a `SeatUIEntity`. Example: with 3 items, 0 selected dims the flag to
        // 0.6, 2 selected sets full alpha, and 3 selected also shows the select-all icon and the
        // "all" text. An empty list counts as 0 selected.
        val selectNum = data.items.count { (it as SeatUIEntity).isSelect }
        binding.apply {
            if (selectNum == 0) {         //没有选择选项
                (flag as BLLinearLayout).alpha = 0.6f
                (holder as ImageView).visibility = View.GONE
                (header as TextView).text = ResourceUtils.getString(R.string.room_select_none, null)
            } else if (selectNum in 1 until data.items.size) {         //选择了部分选项
                (flag as BLLinearLayout).alpha = 1f
                (holder as ImageView).visibility = View.GONE
                (header as TextView).text = ResourceUtils.getString(R.string.room_select_none, null)
            } else if (selectNum == data.items.size) { //选择了所有选项
                (flag as BLLinearLayout).alpha = 1f
                (holder as ImageView).visibility = View.VISIBLE
                (holder as ImageView).setImageResource(R.drawable.ic_room_select_all)
                (header as TextView).text = ResourceUtils.getString(R.string.all, null)
            }
        }
    }

    fun resetSelection() {
        // Selection marks are cleared on mic members before the list is rebuilt, so no entry
        // carries over as selected.
        val members = RoomStateManager.getMicMembers()
        members.forEach { it.isSelect = false }
        selectEntry(g = null)
        binding.apply {
            (header as TextView).text = ResourceUtils.getString(R.string.room_select_none, null)
            (flag as BLLinearLayout).alpha = 0.6f
            (holder as ImageView).visibility = View.GONE
            (this.binding as RecyclerView).visibility = View.VISIBLE
            (extra as TextView).visibility = View.GONE
        }
    }

    fun selectEntry(g: Int? = null, keepId: Boolean = false) {
        val state = Ref.ObjectRef<List<SeatUIEntity>>()
        // When muted is set, the candidates are the mic members; otherwise they are all members
        // with a positive uid other than the current user.
        state.element = if (RoomStateManager.muted) RoomStateManager.getMicMembers() else
            RoomStateManager.members.filter { it.uid > 0 && it.uid != UserSession.getUid() }

        // The single selection is cleared first, so `refreshSelectState` can update the views
        // after the submit.
        RoomStateManager.selectedMember = null
        // Only a positive uid is looked up. A matching candidate is marked selected and the full
        // list is submitted. An unknown uid starts a profile fetch instead, and nothing is
        // submitted until it returns.
        if ((g ?: 0) > 0 && g != null) {
            val target = state.element.find { it.uid == g }
            if (target != null) {
                target.isSelect = true
                submitEntries(state.element, keepId)
            } else {
                UserSession.fetchUserInfo(host, g, 3, LevelBindLambda(g, state, this, keepId))
            }
        } else {
            submitEntries(state.element, keepId)
        }
    }

    /**
     * 提交数据
     * @param memberViewList List<SeatUIEntity>
     * @param keepId Boolean
     */
    fun submitEntries(memberViewList: List<SeatUIEntity>, keepId: Boolean) {
        // `keepId` only enables the "no seat user" toasts. With chat visible, the toast appears
        // when not muted and `defaultMode` is 1; otherwise it appears for an empty list. The list
        // is submitted either way.
        if (keepId) {
            if (RoomStateManager.chatVisible) {
                if (!RoomStateManager.muted && RoomStateManager.defaultMode == 1) {
                    ToastUtils.show(R.string.room_no_seat_user)
                }
            } else if (memberViewList.isEmpty()) {
                ToastUtils.show(R.string.room_no_seat_user)
            }
        }
        // The list is submitted before `refreshSelectState` so that the selection count reads the
        // new items.
        data.submitList(memberViewList)
        refreshSelectState()
        // The level panel refreshes its EXP hint and secondary progress after every submit.
        host.progressController?.apply {
            updateExpHint()
            updateSecondaryProgress()
        }
    }
}
