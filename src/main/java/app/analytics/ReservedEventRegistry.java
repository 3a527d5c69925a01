package app.analytics;

import common.EggRankDialog;

/** Event names the measurement service keeps for itself: they are never forwarded to listeners. */
final class ReservedEventRegistry {
    // The measurement service is a stand-in here (nothing is sent), so it keeps no names for itself.
    static final EggRankDialog reservedEvents = new EggRankDialog();

    private ReservedEventRegistry() {
    }
}
