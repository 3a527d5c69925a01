// Stand-in for AgentWeb's AgentWebConfig (com.just.agentweb, not served): the web pages' cookie
// store, over the platform's CookieManager.
package com.just.agentweb;

import android.webkit.CookieManager;

public final class AgentWebConfig {
    private AgentWebConfig() {
    }

    /** Writes the cookies held in memory to storage (run off the main thread). */
    public static void syncCookies() {
        CookieManager.getInstance().flush();
    }
}
