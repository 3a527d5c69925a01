/*
 * Handles the room-chat events that RoomChatPanel subscribes to, using one instance per event
 * type, chosen by kind. New messages are queued on the panel and then either flushed at once or
 * left to the panel's delayed runnable. The other kinds push a payload to tab pages through
 * notifyItemChanged, or change the panel's layout state.
 */
package app.room.chat

import androidx.lifecycle.Observer
import app.util.DateFormatUtil
import com.nw.nawa.voice.business.room.entity.ClearChatPayload
import com.nw.nawa.voice.business.room.entity.RemoveApplyItemPayload
import com.nw.nawa.voice.business.room.entity.UpdateRoleTypePayload
import com.nw.nawa.voice.business.room.event.EventRoomUpdateRoleType
import com.nw.nawa.voice.business.room.public_chat.event.EventClearChat
import com.nw.nawa.voice.business.room.public_chat.event.EventRoomAddPublicChatMsg
import com.nw.nawa.voice.business.room.room_apply.event.EventRoomRemoveApply
import com.nw.nawa.voice.business.room.seat.event.EventRoomUpdateRoomPublicChatHigh
import com.nw.nawa.voice.global.EventRoomChatScrollToBottom

class RoomChatEventListener(
    val panel: RoomChatPanel,
    val kind: Int
) : Observer<Any> {
    /**
     * kind must match the event class this instance was registered for; a mismatch makes the cast
     * throw ClassCastException.
     */
    override fun onChanged(value: Any) {
        when (kind) {
            0 -> {
                val evt = value as EventRoomAddPublicChatMsg

                // The message is queued before the timing check, so whichever flush runs next,
                // immediate or delayed, will find it.
                panel.pendingMessages.offer(evt.msg)

                val runner = panel.flushRunnable
                val eventBus = panel.eventBus.taskScheduler

                val cal = DateFormatUtil
                val now = System.currentTimeMillis()

                // Messages arriving within 500 ms are flushed together after a delay.
                if (now - panel.lastEventTime < 500) {
                    // Cancelling first keeps a single pending flush. After an immediate flush at
                    // 0, messages at 200, 400 and 600 each push the flush to 1000 past their
                    // arrival; one at 700 is outside the window and flushes at once.
                    eventBus.cancel(runner)
                    eventBus.postDelayed(runner, 1000)
                } else {
                    // Only immediate flushes move lastEventTime, so the 500 ms window counts from
                    // the last immediate flush, not from the last message.
                    panel.lastEventTime = now
                    panel.flushPendingMessages()
                }
            }
            1 -> {
                val e = value as EventClearChat
                val tabs = panel.tabEntities

                // Every tab page receives a new ClearChatPayload at its own index.
                tabs.forEachIndexed { index, _ ->
                    val tab = tabs[index]
                    panel.adapter
                        .notifyItemChanged(
                            index,
                            ClearChatPayload(
                            )
                        )
                }
            }
            2 -> {
                val e = value as EventRoomChatScrollToBottom
                panel.scrollToBottom()
            }
            3 -> {
                val e = value as EventRoomUpdateRoomPublicChatHigh
                // Forces the default state, and because isInit is false, updateLayout also posts
                // its follow-up task.
                panel.publicChatHigh = true
                panel.updateLayout(false)
            }
            4 -> {
                val e = value as EventRoomUpdateRoleType
                val tabs = panel.tabEntities

                // Every page is given the new roleType for targetUid.
                tabs.forEachIndexed { index, _ ->
                    val tab = tabs[index]
                    panel.adapter.notifyItemChanged(index, UpdateRoleTypePayload(
                        e.roleType,
                        e.targetUid
                    ))
                }
            }
            else -> {
                val e = value as EventRoomRemoveApply
                val tabs = panel.tabEntities
                tabs.forEachIndexed { index, _ ->
                    val tab = tabs[index]

                    // Only the first two pages receive RemoveApplyItemPayload; every kind other
                    // than 0 to 4 reaches this branch, and the panel registers it with kind 5.
                    if (index == 0 || index == 1) {
                        panel.adapter.notifyItemChanged(index, RemoveApplyItemPayload(
                            e.applyUid
                        ))
                    }
                }
            }
        }
    }
}
