package app.socket

import app.room.socket.AppState

/** Hands out the room socket ([AppState]); the same as connection.SocketProvider. */
object SocketProvider {
    @JvmStatic
    fun get(): AppState = AppState.getInstance()

    @JvmStatic
    fun getSocket(): AppState = AppState.getInstance()
}
