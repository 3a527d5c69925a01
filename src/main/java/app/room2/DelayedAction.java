package app.room2;

/**
 * The states of a camera (MedalListCallback.state) by number: their names for the log, and their
 * position in the order below.
 */
public final class DelayedAction {
    private static final String[] NAMES = {
        "RELEASED", "RELEASING", "INITIALIZED", "PENDING_OPEN", "CLOSING", "REOPENING_QUIRK",
        "REOPENING", "OPENING", "OPENED", "CONFIGURED"
    };

    private DelayedAction() {
    }

    public static String stateName(int state) {
        return state >= 0 && state < NAMES.length ? NAMES[state] : "UNKNOWN(" + state + ")";
    }

    public static int stateOrdinal(int state) {
        return state >= 0 && state < NAMES.length ? state : -1;
    }
}
