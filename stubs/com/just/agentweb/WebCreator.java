// Stand-in for AgentWeb's WebCreator (com.just.agentweb, not served): what built the page, the
// WebView and the layout AgentWeb put it in.
package com.just.agentweb;

import android.webkit.WebView;
import android.widget.FrameLayout;

public interface WebCreator {
    WebView getWebView();

    /** The layout that holds the WebView inside the parent given to AgentWeb. */
    FrameLayout getWebParentLayout();
}
