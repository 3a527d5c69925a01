/*
 * Holds two process-wide static int counters, both starting at zero.
 */
package app.room.socket;

public final class SocketCounters {
    public static int retryCount;
    public static int pendingCount;
}
