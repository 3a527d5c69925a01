package relation

import app.callback.CallbackInterface
import app.voice.seat.RoomSeatController
import com.nw.nawa.voice.business.room.seat.entity.RoomMicRelationEntity

/**
 * Result callbacks (code, data, message) of the seat relations, picked by kind.
 * Kind 28: the answer of /room/stream/mic/micRelationList, a map from "positionA_positionB" to the
 * relation of those two seats; a 200 answer has [target] (a RoomSeatController) draw the lines.
 */
class RelationCallback(@JvmField val kind: Int, @JvmField val target: Any?) : CallbackInterface {
    override fun invoke(code: Any?, data: Any?, msg: Any?): Any? {
        when (kind) {
            28 -> if (code == 200 && data is Map<*, *>) {
                @Suppress("UNCHECKED_CAST")
                (target as RoomSeatController).drawRelationLines(data as Map<String, RoomMicRelationEntity>)
            }
        }
        return Unit
    }
}
