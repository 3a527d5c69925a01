// Stand-in for AgentWeb's JsAccessEntraceImpl (com.just.agentweb, not served): runs JavaScript in
// its WebView. The static member is the posted step under its compiled name.
package com.just.agentweb;

import android.webkit.ValueCallback;
import android.webkit.WebView;

public class JsAccessEntraceImpl {
    private final WebView webView;

    public JsAccessEntraceImpl(WebView webView) {
        this.webView = webView;
    }

    /** Evaluates [js] in the page; [callback] gets the result. */
    public void callJs(String js, ValueCallback<String> callback) {
        webView.evaluateJavascript(js, callback);
    }

    /** Posted step: evaluates [js] with [callback]. */
    public static void b(JsAccessEntraceImpl entrace, String js, ValueCallback<String> callback) {
        entrace.callJs(js, callback);
    }
}
