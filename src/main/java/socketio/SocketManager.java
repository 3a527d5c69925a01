package socketio;

import java.util.concurrent.CopyOnWriteArrayList;

import app.room.socket.AppState;
import app.socket.SocketListener;

/**
 * The app's socket connection as MainActivity drives it: connect when the main page starts,
 * disconnect when the last activity goes, and listeners told of the connection's state changes
 * ("connect", "disconnect", "connect_error", with the socket's own arguments after the name).
 * The one instance is the room socket, {@link AppState}.
 */
public abstract class SocketManager {
    protected final CopyOnWriteArrayList<SocketListener> stateListeners = new CopyOnWriteArrayList<>();

    public static SocketManager getInstance() {
        return AppState.getInstance();
    }

    public void addListener(SocketListener listener) {
        if (listener != null && !stateListeners.contains(listener)) {
            stateListeners.add(listener);
        }
    }

    public void removeListener(SocketListener listener) {
        stateListeners.remove(listener);
    }

    protected void notifyState(String state, Object... args) {
        Object[] all = new Object[args.length + 1];
        all[0] = state;
        System.arraycopy(args, 0, all, 1, args.length);
        for (SocketListener listener : stateListeners) {
            listener.call(all);
        }
    }

    /** The reconnect attempts' log. */
    public static final java.util.logging.Logger logger = java.util.logging.Logger.getLogger("SocketManager");

    /** True while a reconnect attempt runs. */
    public boolean reconnecting;

    /** Counts the reconnect attempts since the last success. */
    public final Backoff backoff = new Backoff();

    public static final class Backoff {
        public int attempts;
    }

    /** Opens a new connection in place of the current one. */
    public void reconnect() {
        disconnect(true);
    }

    /** Tells every listener of an event, with its arguments. */
    public void emitAll(String event, Object... args) {
        notifyState(event, args);
    }

    public abstract void connect();

    /** Closes the connection; with reconnect true a new one is opened at once. */
    public abstract void disconnect(boolean reconnect);

    public abstract boolean isConnected();
}
