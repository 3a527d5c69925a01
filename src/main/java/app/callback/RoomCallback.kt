package app.callback

import app.agora.AgoraManager
import com.nw.nawa.voice.business.room.entity.AgoraTokenEntity

/**
 * Result callbacks (code, data, message) of the room's requests, picked by kind.
 * Kind 23: the answer of /room/stream/getRoomToken; a 200 answer with a token renews the voice
 * engine's token. Other answers change nothing.
 */
class RoomCallback(@JvmField val kind: Int) : CallbackInterface {
    override fun invoke(code: Any?, data: Any?, msg: Any?): Any? {
        when (kind) {
            23 -> {
                val token = (data as AgoraTokenEntity?)?.token
                if (code == 200 && !token.isNullOrEmpty()) {
                    AgoraManager.engine?.renewToken(token)
                }
            }
        }
        return Unit
    }
}
