package socket

import app.task2.DispatchTask
import packet.SocketPacket
import java.util.LinkedList
import java.util.concurrent.ConcurrentHashMap
import java.util.logging.Logger

/**
 * The client side of the room socket: [emit] sends an event (DispatchTask 9) through [transport]
 * while connected and queues it in [pendingPackets] while not; [connect] sends the queued ones.
 * Acks are matched to their callbacks by id.
 */
class SocketClient(private val transport: Transport) {
    /** Writes packets to the server. */
    fun interface Transport {
        fun write(packet: SocketPacket)
    }

    @JvmField
    var ackCounter = 0

    @JvmField
    val ackCallbacks: MutableMap<Int, SocketAckCallback> = ConcurrentHashMap()

    @JvmField
    @Volatile
    var connected = false

    @JvmField
    val pendingPackets = LinkedList<SocketPacket>()

    fun emit(event: String, args: Array<Any?>?, ack: SocketAckCallback?) {
        DispatchTask(event, args, ack, this, 9).run()
    }

    fun sendPacket(packet: SocketPacket) {
        transport.write(packet)
    }

    fun connect() {
        connected = true
        while (true) {
            val packet = synchronized(pendingPackets) { pendingPackets.poll() } ?: break
            sendPacket(packet)
        }
    }

    fun disconnect() {
        connected = false
    }

    /** The server answered packet [id]: its callback gets [args], once. */
    fun onAck(id: Int, args: Array<Any?>) {
        ackCallbacks.remove(id)?.call(args)
    }

    companion object {
        @JvmField
        val log: Logger = Logger.getLogger(SocketClient::class.java.name)
    }
}
