package message

import androidx.lifecycle.ViewModel

/** The main page's message state that the room bar shows as a dot: unread messages and a pending apply. */
class MessageViewModel : ViewModel() {
    @JvmField
    var unreadCount = 0

    @JvmField
    var hasApply = false
}
