package com.gyf.immersionbar;

import java.util.ArrayList;

/** The bars that follow navigation-bar changes. */
public final class g_2 {
    public static final g_2 a = new g_2();

    public final ArrayList<f_2> bars = new ArrayList<>();

    private g_2() {
    }
}
