package im.nim

import com.jeremyliao.liveeventbus.LiveEventBus
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.netease.nimlib.session.IMMessageImpl
import com.pridera.other.nimkit.EventYXConversationChange
import com.pridera.other.nimkit.EventYXReceiveMsg

/**
 * The IM's observers as AppInitFactory makes them (kinds 28, 27 and the rest make kinds 0, 1 and 5), registered by
 * NimManager. Kind 0 takes received messages and posts each on the app's event bus as EventYXReceiveMsg, which the
 * open chats read; kind 1 takes changed conversations and posts each as EventYXConversationChange, which the message
 * list and the main page read; kind 5 takes the status of each message this account sends and posts it as
 * EventYXReceiveMsg sent by me, so the open chats show their own messages.
 * GUESS: no code registers kind 5; the IM's message-status report is the one left.
 */
class NimEventObserver(@JvmField val kind: Int) : Observer<Any?> {
    override fun onEvent(event: Any?) {
        if (kind == 5) (event as IMMessageImpl).let { LiveEventBus.get(EventYXReceiveMsg::class.java).post(EventYXReceiveMsg(true, it)) }
        else for (item in event as List<*>) when (kind) {
            // GUESS: "sent by me" is a message of the own account coming back from another device (direction Out).
            0 -> (item as IMMessageImpl).let { LiveEventBus.get(EventYXReceiveMsg::class.java).post(EventYXReceiveMsg(it.direct == MsgDirectionEnum.Out, it)) }
            1 -> LiveEventBus.get(EventYXConversationChange::class.java).post(EventYXConversationChange(item as RecentContact))
        }
    }
}
