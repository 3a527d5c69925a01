// Stand-in for the Firebase/Google Play measurement service: wraps an app event listener for
// registration with the service.
package com.google.android.gms.internal.measurement;

public final class h0_2 {
    public final Object listener;

    public h0_2(Object listener) {
        this.listener = listener;
    }
}
