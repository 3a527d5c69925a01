// Stand-in for Google Play Billing's fixed results under the app's compiled name (C1.D_2): the
// answers the billing client gives without asking a billing service.
package C1;

import com.android.billingclient.api.BillingClient;

public final class D_2 {
    private D_2() {
    }

    /** The product type of a query was empty. */
    public static final g_2 f = new g_2(BillingClient.BillingResponseCode.DEVELOPER_ERROR, "Invalid product type.");

    /** The client is not connected to a billing service. */
    public static final g_2 k = new g_2(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.");

    /** The request was scheduled but took too long. */
    public static final g_2 l = new g_2(BillingClient.BillingResponseCode.SERVICE_TIMEOUT, "Timeout communicating with service.");

    /** No billing service answers here: the store is unavailable, nothing is paid. */
    public static final g_2 m = new g_2(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE, "Billing service unavailable on device.");
}
