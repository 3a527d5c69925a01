package packet

import org.json.JSONArray

/** One packet of the room socket: [type] 2 is an event, 3 an ack; [id] is set when an ack is asked for. */
class SocketPacket(@JvmField val data: JSONArray, @JvmField val type: Int) {
    @JvmField
    var id = -1

    /** The packet on the wire: type, then the ack id if any, then the data ("2" + "12" + "[...]"). */
    fun encode(): String = buildString {
        append(type)
        if (id >= 0) append(id)
        append(data.toString())
    }
}
