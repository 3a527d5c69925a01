package callback

import app.callback.CallbackInterface
import app.util.ToastUtils

/**
 * A request's result (code, data, message) handed on by kind (R8 merged these into one class;
 * each kind's owner adds its branch to the switch). Kinds 18 (the family rules), 14 (the family
 * member rank) and 19 (the family level rewards): a 200 result goes to target (a function of the
 * data) and a failure shows its message.
 */
open class RequestCallback @JvmOverloads constructor(
    @JvmField val kind: Int,
    @JvmField val target: Any? = null,
) : CallbackInterface {
    override fun invoke(code: Any?, data: Any?, msg: Any?): Any? {
        when (kind) {
            14, 18, 19 -> {
                if (code == 200) {
                    @Suppress("UNCHECKED_CAST")
                    (target as (Any?) -> Any?).invoke(data)
                } else {
                    ToastUtils.show(msg?.toString())
                }
            }
            // Kind 23: the family group-chat check (MainFragmentEventObserver); target, a function of the
            // code, opens the chat or clears the team's conversation.
            23 -> (target as (Any?) -> Any?).invoke(code)
            // The room's seat options (RoomSeatController: 22 down mic, 21 kick out of the room, 9 remove an admin,
            // 20 kick off the seat, 10 lock the mic, 12 lock the seat): a refusal shows its message, as the room's
            // other seat callback (RoomCharmCallback) does; success shows nothing.
            9, 10, 12, 20, 21, 22 -> if (code != 200 && !msg?.toString().isNullOrEmpty()) ToastUtils.show(msg.toString())
            else -> Unit
        }
        return Unit
    }
}
