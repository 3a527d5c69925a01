package com.gyf.immersionbar;

import android.app.Activity;

/** The bar sizes of an activity's window: {@link #a} is the status bar height in px. */
public final class a_2 {
    public final int a;

    public a_2(Activity activity) {
        this.a = new BarConfig(activity).getStatusBarHeight();
    }
}
