// Stand-in for Google Play Billing's client internals (com.android.billingclient, not available
// here): the client's connection state (0 disconnected, 1 connecting, 2 connected, 3 closed) and
// the log of the results it reported. There is no billing service, so it never connects.
package core;

import com.android.billingclient.api.BillingResult;

import java.util.ArrayList;
import java.util.List;

public final class ServiceClient {
    private volatile int connectionState;
    /** Each reported result, as "reason/operation: result". */
    public final List<String> resultLog = new ArrayList<>();

    public int getConnectionState() {
        return connectionState;
    }

    public void setConnectionState(int state) {
        connectionState = state;
    }

    public synchronized void logResult(int reason, int operation, BillingResult result) {
        resultLog.add(reason + "/" + operation + ": " + result);
    }
}
