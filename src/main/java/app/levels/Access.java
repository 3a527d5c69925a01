/*
 * Defines a fixed set of five Access instances, each holding two flags. VALUES lists them in the
 * order of the ordinal given at construction. The instance at index 1 is the only one with both
 * flags set, and it is reachable only through VALUES.
 */
package app.levels;

public final class Access {
    public static final Access DEFAULT = new Access(0, true, false);
    public static final Access DISABLED;
    public static final Access ENABLED;
    public static final Access LAST;
    public static final Access[] VALUES;
    public final boolean primary;
    public final boolean secondary;

    static {
        Access[] values = new Access[5];
        Access both = new Access(1, true, true);
        DISABLED = new Access(2, false, false);
        ENABLED = new Access(3, true, false);
        LAST = new Access(4, true, false);
        values[0] = DEFAULT;
        values[1] = both;
        values[2] = DISABLED;
        values[3] = ENABLED;
        values[4] = LAST;
        VALUES = values;
    }

    public Access(int ordinal, boolean primary, boolean secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
