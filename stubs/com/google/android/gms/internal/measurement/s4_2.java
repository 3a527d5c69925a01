// Stand-in for the Firebase/Google Play measurement service: the flag read when a new measurement
// session starts. No service hands flag values in, so the flag is off.
package com.google.android.gms.internal.measurement;

public final class s4_2 {
    private s4_2() {
    }

    public static boolean a() {
        return false;
    }
}
