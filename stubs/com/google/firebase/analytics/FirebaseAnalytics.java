// Stand-in for Firebase Analytics (com.google.firebase.analytics): one instance per process over
// the measurement service stand-in; nothing is sent anywhere.
package com.google.firebase.analytics;

import android.content.Context;

import com.google.android.gms.internal.measurement.i0_2;

public final class FirebaseAnalytics {
    private static volatile FirebaseAnalytics instance;

    /** The measurement service. */
    public final i0_2 a;

    private FirebaseAnalytics(i0_2 service) {
        this.a = service;
    }

    public static FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            synchronized (FirebaseAnalytics.class) {
                if (instance == null) instance = new FirebaseAnalytics(new i0_2());
            }
        }
        return instance;
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        a.setCollectionEnabled(enabled);
    }
}
