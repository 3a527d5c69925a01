package app.chat

import com.nw.nawa.voice.business.message.entity.MessageUIEntity

/**
 * The order of the conversation list (kind 0): the newest conversation first. [times] keeps each
 * row's last message time, read once per contact for the sort.
 */
class Consumer(val kind: Int, val times: MutableMap<Any?, Any?>) : Comparator<MessageUIEntity> {
    override fun compare(a: MessageUIEntity, b: MessageUIEntity): Int = timeOf(b).compareTo(timeOf(a))

    private fun timeOf(item: MessageUIEntity): Long =
        times.getOrPut(item.stringContactId) { item.recentContact?.time ?: 0L } as Long
}
