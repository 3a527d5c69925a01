// Stand-in for Google Play Billing's internal marker under its compiled name (com.android.billingclient,
// not available here): the value the app reads before it reports a failed call.
package com.google.android.gms.internal.play_billing;

public final class z_2 {
    z_2() {
    }
}
