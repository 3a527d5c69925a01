package app.common;

import java.util.List;

/** List helpers of the gift animation: the element n places from the end (1 is the last). */
public final class HashCombiner {
    private HashCombiner() {
    }

    public static Object fromEnd(int n, List<?> list) {
        return list.get(list.size() - n);
    }

    /** The same as fromEnd: the frame n places from the end of the frames so far. */
    public static Object pick(int n, List<?> list) {
        return fromEnd(n, list);
    }
}
