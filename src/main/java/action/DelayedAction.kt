package action

import android.view.View
import app.binding.TopThreeBinding
import app.room.callback.RoomStateManager
import app.session.UserSession

/**
 * A task posted to a view, so it runs after the view's next layout. [kind] picks the job:
 * 8 shows the room info bar's follow button only to a visitor who does not follow the room yet
 * (the owner and followers see it hidden).
 */
class DelayedAction(private val kind: Int, private val target: Any?) : Runnable {

    override fun run() {
        when (kind) {
            8 -> {
                val views = target as TopThreeBinding
                val hide = UserSession.isSelf(RoomStateManager.getRoomOwnerUid()) || RoomStateManager.isAttentionRoom()
                views.tvFollow?.visibility = if (hide) View.GONE else View.VISIBLE
            }
        }
    }
}
