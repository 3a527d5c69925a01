// Stand-in for Google Play Billing's internal holder under its compiled name (com.android.billingclient,
// not available here).
package com.google.android.gms.internal.play_billing;

public final class C_2 {
    private C_2() {
    }

    public static final z_2 b = new z_2();

    /** An unmodifiable copy of list. */
    public static <E> java.util.List<E> w(java.util.List<E> list) {
        return java.util.Collections.unmodifiableList(new java.util.ArrayList<>(list));
    }
}
