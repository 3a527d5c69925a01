/*
 * Reacts to a list result for the room share dialog. Kind 0 passes a possibly null list to the
 * dialog's recent-users handler. Kind 1 sends a non-null list through the blacklist filter, along
 * with a new kind 0 callback built from the same binding and dialog.
 */
package app.entry

import app.binding.DialogRoomShareBinding
import app.vap.VapUtils

class ListCallback : (Any?) -> Any {

    val kind: Int
    val listener: DialogRoomShareBinding
    val owner: RoomShareDialog

    /**
     * Parameter order alone selects kind: binding first gives 0, dialog first gives 1.
     */
    constructor(listener: DialogRoomShareBinding, owner: RoomShareDialog) {
        kind = 0
        this.listener = listener
        this.owner = owner
    }

    constructor(owner: RoomShareDialog, listener: DialogRoomShareBinding) {
        kind = 1
        this.owner = owner
        this.listener = listener
    }

    override fun invoke(list: Any?): Any {
        when (kind) {
            0 -> {

                val list = list as List<*>?
                RoomShareDialog.onRecentUsersChanged(listener, owner, list)
                return Unit
            }

            else -> {

                val list = list as List<*>
                VapUtils.filterBlacklistedUsers(
                    owner,
                    list,
                    ListCallback(listener, owner)
                )
                return Unit
            }
        }
    }
}
