/*
 * Handles a single-argument result in one of two ways, fixed by which constructor built the
 * object. In the first way, a fetched user profile becomes the only selectable entry in a
 * `SelectionPanel`, and that entry is also stored in the shared state. In the second way, a room
 * task entity fills a level overlay's name, progress text, progress bar and mission list. That
 * binding happens only while the adapter's presenter reports it is showing.
 */
package app.room.ui

import Cd.l_2
import android.widget.TextView
import app.binding.apply.RoomGiftOverlay
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import com.nw.nawa.voice.business.profile.entity.UserInfoEntity
import com.nw.nawa.voice.business.room.room_level.entity.RoomTaskEntity
import kotlin.jvm.internal.Ref
import app.room.callback.RoomStateManager
import app.room.level.MissionAdapter
import app.room.level.RoomTaskTabAdapter
import seat.ui.SeatUIEntity

class LevelBindLambda : l_2 {
    val kind: Int
    val target: Any?
    val roomMode: Boolean
    val extra: Any?
    val receiver: Any?

    constructor(g: Int?, state: Ref.ObjectRef<*>, r: SelectionPanel, roomMode: Boolean) {
        this.kind = 0
        this.target = g
        this.roomMode = roomMode
        this.extra = state
        this.receiver = r
    }

    /**
     * In this mode the adapter is kept in `target`, the overlay in `extra` and the optional
     * mission adapter in `receiver`.
     */
    constructor(r: RoomTaskTabAdapter, roomMode: Boolean, n: RoomGiftOverlay, callback: MissionAdapter?) {
        this.kind = 1
        this.target = r
        this.roomMode = roomMode
        this.extra = n
        this.receiver = callback
    }

    override fun invoke(it: Any?) {
        fun bindLevel(entity: RoomTaskEntity, n: RoomGiftOverlay, roomMode: Boolean, callback: MissionAdapter?) {
            // `roomMode` picks room-level or member-level data. Missing level info gives an empty
            // name and a maximum of 0.
            val (levelName, levelMax, levelCur) = if (roomMode) {
                Triple(entity.roomLevelInfo?.levelName.orEmpty(), entity.roomLevelInfo?.needMax ?: 0, entity.roomLevelExperience)
            } else {
                Triple(entity.memberLevelInfo?.levelName.orEmpty(), entity.memberLevelInfo?.needMax ?: 0, entity.memberLevelExperience)
            }
            // Example: experience 150 with `needMax` 300 shows "150/300", and the bar gets max 300
            // and progress 150.
            val cur = levelCur.toInt()
            val progressBar = n.holder as RoundCornerProgressBar
            (n.header as TextView).text = levelName
            (n.flag as TextView).text = "${cur}/${levelMax}"
            progressBar.apply {
                setMax(levelMax.toFloat())
                setProgress(cur)
            }
            callback?.submitList(entity.missionList)
        }
        if (kind == 0) {
            val g = target as Int?
            val state = extra as Ref.ObjectRef<List<SeatUIEntity>>
            val r = receiver as SelectionPanel
            // A null profile does nothing. `g!!` throws if the panel passed a null uid.
            val entity = it as UserInfoEntity?
            if (entity != null) {
                // The new entry has uid `g` and position -1.
                val selected = SeatUIEntity(g!!, avatar = entity.avatar, vipInfo = entity.vipInfo, position = -1)
                // Setting `selectedMember` makes `SelectionPanel.refreshSelectState` return early,
                // so the selection bar views are left as they are.
                RoomStateManager.selectedMember = selected
                val list = listOf(selected)
                // The shared holder is replaced with the one-entry list before it is submitted.
                state.element = list
                r.submitEntries(list, roomMode)
            }
        } else {
            val r = target as RoomTaskTabAdapter
            val n = extra as RoomGiftOverlay
            val callback = receiver as MissionAdapter?
            val entity = it as RoomTaskEntity
            // Binding is skipped while the level dialog is not showing.
            if (r.presenter.isShowing()) {
                bindLevel(entity, n, roomMode, callback)
            }
        }
    }
}
