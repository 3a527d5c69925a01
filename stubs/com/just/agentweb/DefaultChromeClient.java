// Stand-in for AgentWeb's DefaultChromeClient (com.just.agentweb, not served): a chrome client
// that keeps a page's pending geolocation prompt until the location permission is answered. The
// static member is the answer's step under its compiled name.
package com.just.agentweb;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.webkit.GeolocationPermissions;

public class DefaultChromeClient extends WebChromeClient {
    private String pendingOrigin;
    private GeolocationPermissions.Callback pendingCallback;

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        pendingOrigin = origin;
        pendingCallback = callback;
    }

    /** Answers the pending prompt: allowed only when every permission was granted. */
    public void onPermissionsResult(String[] permissions, int[] grantResults, Bundle extras) {
        GeolocationPermissions.Callback callback = pendingCallback;
        if (callback == null) {
            return;
        }
        boolean granted = grantResults != null && grantResults.length > 0;
        if (granted) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
        }
        callback.invoke(pendingOrigin, granted, false);
        pendingCallback = null;
        pendingOrigin = null;
    }

    /** The permission answer's step: hands it to [client]. */
    public static void a(DefaultChromeClient client, String[] permissions, int[] grantResults, Bundle extras) {
        client.onPermissionsResult(permissions, grantResults, extras);
    }
}
