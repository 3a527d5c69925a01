// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): a route trace to the IM
// servers. No probe is sent from here; the hosts asked for are kept in order.
package com.netease.nimlib.net.trace;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TraceRoute {
    public final List<String> hosts = new ArrayList<>();

    /** Traces the route to each of [hosts]. */
    public static void b(TraceRoute trace, String[] hosts) {
        synchronized (trace.hosts) {
            trace.hosts.addAll(Arrays.asList(hosts));
        }
    }

    /** Traces the route to [host]. */
    public static void d(TraceRoute trace, String host) {
        synchronized (trace.hosts) {
            trace.hosts.add(host);
        }
    }
}
