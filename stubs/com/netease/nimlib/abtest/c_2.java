// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): the A/B test client. No
// A/B test server is reached; it keeps the last answer it was told and the configurations fetched.
package com.netease.nimlib.abtest;

import com.netease.nimlib.abtest.a.b_2;
import com.netease.nimlib.abtest.a.d_2;

public final class c_2 {
    public String lastOrderId;
    public int lastCode;
    public Throwable lastError;

    /** Records the answer of a request to [client]. */
    public static void e(c_2 client, String orderId, int code, Throwable desc) {
        client.lastOrderId = orderId;
        client.lastCode = code;
        client.lastError = desc;
    }

    /**
     * Marks that a configuration came from the cache ([flags] and [timestamps] are one-entry
     * holders: received, and when); hands the configuration on.
     */
    public static Object d(boolean[] flags, long[] timestamps, d_2 config) {
        return received(flags, timestamps, config);
    }

    /** Marks that a configuration came from the A/B test server; hands it on. */
    public static Object f(boolean[] flags, long[] timestamps, d_2 config) {
        return received(flags, timestamps, config);
    }

    private static Object received(boolean[] flags, long[] timestamps, d_2 config) {
        if (config != null && flags.length > 0 && timestamps.length > 0) {
            flags[0] = true;
            timestamps[0] = System.currentTimeMillis();
        }
        return config;
    }

    /** Keeps [config] in [fetcher]'s cache; returns its cache id, or null for no configuration. */
    public static String b(b_2 fetcher, d_2 config) {
        if (config == null) {
            return null;
        }
        fetcher.cache.put(config.id, config);
        return config.id;
    }
}
