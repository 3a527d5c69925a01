package com.google.gson;

/**
 * The app's JSON value base (a project class beside gson, not part of it): reads the value as
 * double (e), string (k), int (h), float (g) or long (i). Values that are not primitives refuse.
 */
public abstract class r_2 {
    public double e() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    public String k() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    public int h() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    public float g() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    public long i() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }
}
