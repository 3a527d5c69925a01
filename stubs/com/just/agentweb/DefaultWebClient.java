// Stand-in for AgentWeb's DefaultWebClient (com.just.agentweb, not served).
package com.just.agentweb;

public class DefaultWebClient extends WebViewClient {
    /** How links that leave the app's pages are opened. */
    public enum OpenOtherPageWays {
        DERECT, ASK, DISALLOW
    }
}
