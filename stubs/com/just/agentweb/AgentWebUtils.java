// Stand-in for AgentWeb's AgentWebUtils (com.just.agentweb, not served).
package com.just.agentweb;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.WebStorage;
import android.webkit.WebView;

import java.io.File;

public final class AgentWebUtils {
    private AgentWebUtils() {
    }

    /** Clears the WebView caches, web storage and cookies and deletes the WebView cache folders. */
    public static void clearWebViewAllCache(Context context) {
        try {
            new WebView(context).clearCache(true);
        } catch (RuntimeException ignored) {
            // No WebView available in this process.
        }
        WebStorage.getInstance().deleteAllData();
        CookieManager.getInstance().removeAllCookies(null);
        delete(new File(context.getCacheDir(), "org.chromium.android_webview"));
        delete(context.getDir("webview", Context.MODE_PRIVATE));
    }

    private static void delete(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
