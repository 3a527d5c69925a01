package app.room.panel

import app.room.callback.RoomStateManager

/**
 * The follow panel's follow and join steps: kind 0 runs when following the room succeeded, 1 when
 * unfollowing it succeeded (both store the flag and redraw the panel); 2 and 3 run when the user
 * agrees in JoinRoomDialog, and send the join request.
 */
class FollowJoinCallback(private val panel: RoomFollowJoinPanel, private val kind: Int) : PanelCallback {

    override fun invoke() {
        when (kind) {
            0, 1 -> {
                RoomStateManager.roomInfo?.attentionRoomFlag = kind == 0
                RoomFollowJoinPanel.refreshFollowState(panel)
            }
            else -> panel.requestJoinRoom()
        }
    }
}
