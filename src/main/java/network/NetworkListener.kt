package network

/** Told when the device's network connection goes or comes back. */
interface NetworkListener {
    fun onDisconnected()

    fun onConnected(type: Int)
}
