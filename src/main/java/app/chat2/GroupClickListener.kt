/*
 * Click handler for the group chat screen. Kind 2 shows an option dialog and kind 1 opens the
 * family task page. Kind 0 calls onResumed, and any other kind checks family send permission
 * before opening the album.
 */
package app.chat2

import groupchat.GroupChatFragment

import android.view.View
import options.OptionDialogHelper
import app.family.ui.FamilyTaskFragment
import app.net.FamilyApi
import app.room.callback.RoomStateManager

class GroupClickListener(val owner: GroupChatFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val chat = owner
        when (kind) {
            2 -> {
                // The report reasons; the one picked reports the family (ItemClickListener kind 1).
                OptionDialogHelper.show(RoomStateManager.buildDefaultOptions(), ItemClickListener(chat, 1))
            }
            1 -> {
                val task = FamilyTaskFragment()
                // familyId is set before the fragment starts so the task page opens for this
                // group's family.
                task.familyId = chat.familyId
                chat.startFragmentSafe(task)
            }
            0 -> owner.onResumed()
            else -> {
                // GroupAction kind 2 lands in that class's else branch, the album picker.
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
