// Stand-in for Google Play Billing's internal log helper (com.android.billingclient, not available
// here): client info for the service's bundles and the library's log lines.
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.util.Log;

public final class BillingLog {
    private BillingLog() {
    }

    /** Puts the library's version (and its extra version text, when given) into a request bundle. */
    public static void putClientInfo(Bundle bundle, String libraryVersion, String libraryExtra) {
        bundle.putString("playBillingLibraryVersion", libraryVersion);
        if (libraryExtra != null) {
            bundle.putString("playBillingLibraryWrapperVersion", libraryExtra);
        }
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
