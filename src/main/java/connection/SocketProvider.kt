package connection

import app.room.socket.AppState

/** Hands out the room socket ([AppState]), the one the room's join and leave events go through. */
object SocketProvider {
    @JvmStatic
    fun getSocket(): AppState = AppState.getInstance()

    @JvmStatic
    fun get(): AppState = AppState.getInstance()
}
