// Stand-in for Google Play Billing's client internals (com.android.billingclient, not available
// here): the results the client reports without a billing service.
package core;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;

public final class ServiceResults {
    public static final BillingResult disconnected =
            new BillingResult(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.");

    private ServiceResults() {
    }
}
