// Stand-in for AgentWeb's UrlLoaderImpl (com.just.agentweb, not served): loads and posts urls into
// its WebView. The static members are the posted steps under their compiled names; each runs the
// load on the calling (main) thread.
package com.just.agentweb;

import android.webkit.WebView;

import java.util.Map;

public class UrlLoaderImpl {
    private final WebView webView;

    public UrlLoaderImpl(WebView webView) {
        this.webView = webView;
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    public void loadUrl(String url, Map<String, String> headers) {
        if (headers == null || headers.isEmpty()) {
            webView.loadUrl(url);
        } else {
            webView.loadUrl(url, headers);
        }
    }

    public void postUrl(String url, byte[] postData) {
        webView.postUrl(url, postData);
    }

    /** Posted step: posts [postData] to [url]. */
    public static void b(UrlLoaderImpl loader, String url, byte[] postData) {
        loader.postUrl(url, postData);
    }

    /** Posted step: loads [url] with [headers]. */
    public static void d(UrlLoaderImpl loader, String url, Map<String, String> headers) {
        loader.loadUrl(url, headers);
    }

    /** Posted step: loads [url]. */
    public static void e(UrlLoaderImpl loader, String url) {
        loader.loadUrl(url);
    }
}
