// Stand-in for Google Play Billing's result type under the app's compiled name (C1.g_2): a
// BillingResult, so that the app's listeners read it as one.
package C1;

import com.android.billingclient.api.BillingResult;

public final class g_2 extends BillingResult {
    /** The response code and debug message, as the app reads them. */
    public final int a;
    public final String b;

    public g_2(int responseCode, String debugMessage) {
        super(responseCode, debugMessage);
        this.a = responseCode;
        this.b = getDebugMessage();
    }
}
