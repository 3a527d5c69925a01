// Stand-in for AgentWeb's WebParentLayout (com.just.agentweb, not served): the frame around a web
// page that shows an error view in place of the page; a tap on the error view loads the page again.
package com.just.agentweb;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

public class WebParentLayout extends FrameLayout {
    private WebView webView;

    public WebParentLayout(Context context) {
        super(context);
    }

    public void bindWebView(WebView view) {
        webView = view;
    }

    public WebView getWebView() {
        return webView;
    }

    /** Hides the error view and loads the page again. */
    public void reload(View errorView) {
        errorView.setVisibility(View.GONE);
        if (webView != null) {
            webView.reload();
        }
    }

    /** A tap on the reload view of the error page ([errorView] is that page). */
    public static void b(WebParentLayout layout, View errorView, View clicked) {
        layout.reload(errorView);
    }

    /** A tap anywhere on the error page ([errorLayout]). */
    public static void a(WebParentLayout layout, FrameLayout errorLayout, View clicked) {
        layout.reload(errorLayout);
    }
}
