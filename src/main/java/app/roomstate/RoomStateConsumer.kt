package app.roomstate

import app.network.HttpManager

/**
 * Result side of a room request's stream: the value goes to the request's callback as a 200
 * result (kind 19: the room-password request of app.medal.ActionDispatcher).
 */
class RoomStateConsumer(@JvmField val kind: Int, @JvmField val callback: Any?) : Qc.b_2<Any?> {
    override fun accept(value: Any?) {
        HttpManager.deliverResult(callback, value)
    }
}
