// Stand-in for Google Play Billing's client under the app's compiled name (C1.d_2; the library is
// not available here). No billing service is reachable, so the client never gets ready: every
// query answers that the service is disconnected, with no products and no purchases. Nothing is
// ever paid.
package C1;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class d_2 {
    /** The pending-purchases settings and the purchases listener the client was built with. */
    public Object params;
    public Object listener;

    public d_2() {
    }

    public d_2(Object params, android.content.Context context, Object listener) {
        this.params = params;
        this.listener = listener;
    }

    public d_2(Object params, android.content.Context context) {
        this.params = params;
    }
    private Handler handler;
    private ExecutorService executor;

    /** Whether the client is connected to a billing service: never, here. */
    public boolean c() {
        return false;
    }

    /** The result that stands for the client's state: disconnected. */
    public g_2 h() {
        return D_2.k;
    }

    /** Logs a failed call: reason, operation and its result. */
    public void v(int reason, int operation, g_2 result) {
        Log.w("BillingClient", "call " + operation + " failed (" + reason + "): " + result);
    }

    /** The handler that runs timeouts: the main thread's. */
    public Handler t() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    /** The executor that runs queries. */
    public synchronized ExecutorService k() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        return executor;
    }

    /**
     * Runs job on executor and, if it is not done within timeoutMs, cancels it and runs onTimeout
     * on handler. Null when the executor takes no more work.
     */
    public static Future<?> g(Callable<?> job, long timeoutMs, Runnable onTimeout, Handler handler, ExecutorService executor) {
        try {
            Future<?> future = executor.submit(job);
            handler.postDelayed(() -> {
                if (!future.isDone() && !future.isCancelled()) {
                    future.cancel(true);
                    if (onTimeout != null) {
                        onTimeout.run();
                    }
                }
            }, (long) (timeoutMs * 0.95d));
            return future;
        } catch (Exception e) {
            Log.w("BillingClient", "Async task throws exception!", e);
            return null;
        }
    }

    /** Answers at once: not connected, no product details. */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        g_2 result = c() ? D_2.m : h();
        v(2, 7, result);
        listener.onProductDetailsResponse(result, new ArrayList<>());
    }

    /** Launches a purchase flow: without a billing service the client is not ready, so nothing is bought. */
    public g_2 d(android.app.Activity activity, f_2 params) {
        g_2 result = h();
        v(2, 2, result);
        return result;
    }
}
