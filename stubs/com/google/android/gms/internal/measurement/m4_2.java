// Stand-in for the Firebase/Google Play measurement service: the holder of the service's flag
// values, read before the background event is logged.
package com.google.android.gms.internal.measurement;

import java.util.concurrent.atomic.AtomicReference;

public final class m4_2 {
    public static final AtomicReference<Object> b = new AtomicReference<>(new Object());

    private m4_2() {
    }
}
