package socketio;

/** Receives one room-socket event with its arguments (the same callback as app.socket.SocketListener). */
public interface SocketListener extends app.socket.SocketListener {
}
