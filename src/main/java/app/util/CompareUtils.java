package app.util;

/** Null-safe comparison of two comparable values; null sorts first. */
public final class CompareUtils {
    private CompareUtils() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static int compareValues(Comparable a, Comparable b) {
        if (a == b) return 0;
        if (a == null) return -1;
        if (b == null) return 1;
        return a.compareTo(b);
    }
}
