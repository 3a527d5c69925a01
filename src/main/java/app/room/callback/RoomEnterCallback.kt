/*
 * Handles the result of a room-entry request, given a status code and a message. It first
 * dismisses the host's loading state. On 200 it opens a VoiceRoomFragment, on 13003 it toasts a
 * password error, on 100207 it shows a RoomLockDialog whose confirmation goes to
 * RoomRetryCallback, and otherwise it toasts a non-empty message. Finally it sets
 * VoiceRoomManager.enterRoomInProgress to false.
 */
package app.room.callback

import Cd.p_2
import android.os.Bundle
import app.event.dispatch.PopupHelper
import app.family.ui.FamilyDetailFragment
import app.family.ui.FamilyListFragment
import groupchat.GroupChatFragment
import app.main.MainFragment
import app.room.event.VoiceRoomFragment
import app.roomlock.RoomLockDialog
import app.ui.base.BaseFragment
import app.util.ResourceUtils
import app.util.ToastUtils
import com.nw.nawa.voice.R

class RoomEnterCallback(
    @JvmField val host: BaseFragment,
    @JvmField val roomId: Int,
    @JvmField val source: Int,
    @JvmField val flags: Int
) : p_2 {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val code = p1 as Int
        val message = p2 as String
        val fragment = host
        // Loading is dismissed before the code is checked, so every outcome clears it.
        fragment.dismissLoading()
        if (code == 200) {
            val roomFragment = VoiceRoomFragment()
            roomFragment.arguments = Bundle().apply {
                putBoolean("isReEnterRoom", false)
            }
            val groupChat = fragment.findFragment(GroupChatFragment::class.java) as GroupChatFragment?
            val familyDetail = fragment.findFragment(FamilyDetailFragment::class.java) as FamilyDetailFragment?
            val familyList = fragment.findFragment(FamilyListFragment::class.java) as FamilyListFragment?
            val shouldRemove = groupChat == null && familyDetail == null && familyList == null
            if (shouldRemove) {
                fragment.startFragment(roomFragment, 2)
            } else {
                fragment.startWithPopTo(roomFragment, MainFragment::class.java)
            }
        } else when (code) {
            13003 -> {
                ToastUtils.show(R.string.room_password_error)
            }

            100207 -> {
                // Room is locked: ask for the password and retry
                val activity = ResourceUtils.getTopActivity()!!
                val lockDialog = RoomLockDialog(activity)
                lockDialog.inputText = ""
                // The retry callback copies this callback's host, roomId, source and flags, so
                // only the password changes on retry.
                lockDialog.confirmCallback = RoomRetryCallback(fragment, roomId, source, flags)
                PopupHelper.showPopupWithOptions(activity, lockDialog, false, true, false, 44)
            }

            else -> {
                if (message.isNotEmpty()) ToastUtils.show(message)
            }
        }
        VoiceRoomManager.enterRoomInProgress.set(false)
        return Unit
    }
}
