// Stand-in for Google Play Billing's internal list type under its compiled name
// (com.android.billingclient, not available here): e is the empty list a failed query answers with.
package com.google.android.gms.internal.play_billing;

import java.util.Collections;
import java.util.List;

public final class S_2 {
    private S_2() {
    }

    public static final List e = Collections.emptyList();
}
