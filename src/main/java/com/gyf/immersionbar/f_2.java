package com.gyf.immersionbar;

import android.app.Activity;

/**
 * An activity's immersive status and navigation bars (over ImmersionBar): {@link #h()} reads the
 * bar settings again into {@link #h}, {@link #c()} applies them to the window and {@link #d()}
 * sets the bars up anew. {@link #l} is true once they were set up; {@link #f} and {@link #g} say
 * that they belong to a fragment or to a dialog, {@link #e} is the activity's own bar then.
 */
public final class f_2 {
    /** The bar settings this holder follows. */
    public static final class Params {
        /** Set the bars up again on EMUI 3 (navigationBarWithEMUI3Enable). */
        public boolean i;
        /** Set the bars up again on KitKat-style navigation bars (navigationBarWithKitkatEnable). */
        public boolean j;
    }

    public final Activity a;
    public f_2 e;
    public boolean f;
    public boolean g;
    public final Params h = new Params();
    public boolean l;
    private final ImmersionBar bar;

    public f_2(Activity activity) {
        this.a = activity;
        this.bar = ImmersionBar.with(activity);
        synchronized (c_2.a.a) {
            c_2.a.a.add(this);
        }
        h();
    }

    /** Reads the bar settings again. */
    public void h() {
        BarParams params = bar.getBarParams();
        h.i = params.navigationBarWithEMUI3Enable;
        h.j = params.navigationBarWithKitkatEnable;
    }

    /** Applies the bar settings to the window. */
    public void c() {
        if (l) bar.setBar();
    }

    /** Sets the bars up anew. */
    public void d() {
        bar.init();
        l = true;
    }
}
