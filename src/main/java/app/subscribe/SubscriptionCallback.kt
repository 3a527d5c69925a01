package app.subscribe

import app.binding.UserInfoBinding
import app.callback.CallbackInterface
import app.find.RoomActivityDelegate
import app.util.ToastUtils
import com.nw.nawa.voice.business.find.entity.RoomFindActivityEntity

/**
 * The answer to a room event (un)subscribe request: on success the event's flag flips and the
 * event pages are drawn again; otherwise the server's message shows.
 */
class SubscriptionCallback(
    @JvmField val entity: RoomFindActivityEntity,
    @JvmField val delegate: RoomActivityDelegate,
    @JvmField val binding: UserInfoBinding,
) : CallbackInterface {
    override fun invoke(code: Any?, data: Any?, msg: Any?): Any? {
        if (code == 200) {
            entity.subFlag = !entity.subFlag
            delegate.notifyDataSetChanged()
        } else {
            val message = msg as String?
            if (!message.isNullOrEmpty()) ToastUtils.show(message)
        }
        return Unit
    }
}
