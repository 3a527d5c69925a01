package groupchat

import app.chat2.RoomUpdateHandler
import app.net.FamilyApi
import callback.Callback

/**
 * The confirm of the member menu's "Mute all" / "Unmute all" (GroupChatFragment.onMemberAction 4):
 * changes the mute of member [userId] in the family ([mute] true mutes, false lifts it); the page's
 * loading is dismissed by RoomUpdateHandler 8 when the answer comes.
 * GUESS: muteType 1 mutes (as the member menu's other mute sends) and 0 lifts the mute.
 */
class MuteConfirmAction(
    private val page: GroupChatFragment,
    private val userId: Int,
    private val mute: Boolean,
) : Callback {
    override fun invoke(): Any? {
        page.showLoading(true)
        FamilyApi.updateMuteType(page.viewLifecycleOwner, page.familyId, userId, if (mute) 1 else 0, RoomUpdateHandler(page, 8))
        return null
    }
}
