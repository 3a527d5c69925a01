package common;

import java.util.Objects;

/** Small checks of the sign-in option classes. */
public final class Preconditions {
    private Preconditions() {
    }

    /** True when both are null or equal. */
    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
