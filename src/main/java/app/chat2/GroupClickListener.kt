package app.chat2

import groupchat.GroupChatFragment

import android.view.View
import app.dialog.DialogHelper
import app.family.ui.FamilyTaskFragment
import app.net.FamilyApi
import app.room.callback.RoomStateManager

class GroupClickListener(val owner: GroupChatFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val chat = owner
        when (kind) {
            2 -> {
                // The dialog is given whichever room state is current at click time.
                DialogHelper.show(RoomStateManager.current(), GroupCallback(chat, 1))
            }
            1 -> {
                val task = FamilyTaskFragment()
                // familyId must be set before the fragment starts.
                task.familyId = chat.familyId
                chat.startFragmentSafe(task)
            }
            0 -> owner.onResumed()
            else -> {
                // The album opens only through the permission check callback.
                FamilyApi.checkSendPermission(
                    chat.viewLifecycleOwner,
                    chat.familyId,
                    "",
                    2,
                    GroupAction(chat, 2)
                )
            }
        }
    }
}
