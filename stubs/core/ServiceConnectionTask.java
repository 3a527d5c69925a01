// Stand-in for Google Play Billing's client internals (com.android.billingclient, not available
// here): a request waiting for the billing service. When the service is gone (TaskRunnable 2) the
// client is set disconnected and the listener gets the "disconnected" result.
package core;

import com.android.billingclient.api.BillingResult;

public final class ServiceConnectionTask {
    /** Told the request's result. */
    public interface Listener {
        void onResult(BillingResult result);
    }

    public final ServiceClient client;
    private final Listener listener;

    public ServiceConnectionTask(ServiceClient client, Listener listener) {
        this.client = client;
        this.listener = listener;
    }

    public void deliverResult(BillingResult result) {
        listener.onResult(result);
    }
}
