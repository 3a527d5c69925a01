package ordering

import com.nw.nawa.voice.manager.socketio.entity.RoomEnterRoom

/**
 * The key a queue orders its items by; kind 11: room entrances, the higher the entering user's
 * member level the sooner its effect plays.
 */
class OrderLambda(private val kind: Int) : (Any?) -> Comparable<*>? {
    override fun invoke(item: Any?): Comparable<*>? = when (kind) {
        11 -> -((item as RoomEnterRoom?)?.memberLevel ?: 0)
        else -> null
    }
}
