package com.gyf.immersionbar;

import java.util.ArrayList;

/** The bars that follow the navigation bar (EMUI 3): a bar leaves the list when it is destroyed. */
public final class c_2 {
    /** The list of bars. */
    public static final class Registry {
        public final ArrayList<f_2> a = new ArrayList<>();
    }

    public static final Registry a = new Registry();

    private c_2() {
    }
}
