package com.bumptech.glide;

/**
 * Small shared helpers under their compiled name: {@link #a} is the page a paged list last asked
 * for, {@link #f} keeps a number within bounds, {@link #m} says whether an HTTP method may carry a
 * request body.
 */
public final class d_2 {
    public static int a = 1;

    private d_2() {
    }

    public static int f(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    public static boolean m(String method) {
        return !(method.equals("GET") || method.equals("HEAD"));
    }
}
