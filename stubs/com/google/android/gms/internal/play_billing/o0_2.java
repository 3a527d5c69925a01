// Stand-in for Google Play Billing's internal helper under its compiled name (com.android.billingclient,
// not available here): it reads a billing result out of a returned intent and logs warnings.
package com.google.android.gms.internal.play_billing;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.android.billingclient.api.BillingResult;

public final class o0_2 {
    private o0_2() {
    }

    /**
     * The billing result an intent carries in its extras ("RESPONSE_CODE", "DEBUG_MESSAGE"). With
     * no intent or no code, the result is an error (6), as no billing service answered.
     */
    public static BillingResult c(Intent intent, String tag) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null || !extras.containsKey("RESPONSE_CODE")) {
            f(tag, "Got null intent or no response code.");
            return new BillingResult(6, "An internal error occurred.");
        }
        Object code = extras.get("RESPONSE_CODE");
        int responseCode = code instanceof Integer ? (Integer) code : 6;
        return new BillingResult(responseCode, extras.getString("DEBUG_MESSAGE", ""));
    }

    /** Logs a warning under tag. */
    public static void f(String tag, String message) {
        Log.w(tag, message);
    }
}
