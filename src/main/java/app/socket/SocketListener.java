package app.socket;

/** Receives one socket event with its arguments, as the room socket hands them on. */
public interface SocketListener {
    void call(Object... args);
}
