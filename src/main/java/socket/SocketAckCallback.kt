package socket

/** Told the server's answer to an emitted event. */
fun interface SocketAckCallback {
    fun call(args: Array<Any?>)
}
