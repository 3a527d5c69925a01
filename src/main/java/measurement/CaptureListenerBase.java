package measurement;

/** The measurement event names and the names they are reported under. */
public final class CaptureListenerBase {
    /**
     * Internal event names, each reported under the name at the same index of targetNames. The
     * measurement service is a stand-in here, so it renames none.
     */
    public static final String[] sourceNames = {};
    public static final String[] targetNames = {};

    private CaptureListenerBase() {
    }

    /** The name in to at the index of name in from, or null when from does not hold name. */
    public static String lookupName(String name, String[] from, String[] to) {
        int count = Math.min(from.length, to.length);
        for (int i = 0; i < count; i++) {
            if (from[i].equals(name)) {
                return to[i];
            }
        }
        return null;
    }
}
