/*
 * Receives a list of messages and passes it, with the group id and the caller's callback, to a
 * `MessageTask` run on `AppDispatchers`. A null or non-list argument fails at the cast, before
 * anything is dispatched.
 */
package app.chat2

import app.json.AppDispatchers
import app.util.pair.UnitValue
import callback.ResultCallback

class MessageListHandler(gid: Long, callback: ResultCallback) : ResultCallback {
    @JvmField
    val gid: Long = gid
    @JvmField
    val callback: ResultCallback = callback

    override fun invoke(o: Any?): Any {
        val listMsg = o as List<*>
        AppDispatchers.execute(MessageTask(listMsg, gid, callback))
        return UnitValue.INSTANCE
    }
}
