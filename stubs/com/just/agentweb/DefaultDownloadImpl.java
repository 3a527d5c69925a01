// Stand-in for AgentWeb's DefaultDownloadImpl (com.just.agentweb, not served): a page's download
// goes to the system download manager, into the public Downloads folder. The static member is the
// posted step under its compiled name.
package com.just.agentweb;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.webkit.URLUtil;

public class DefaultDownloadImpl {
    private final Context context;

    public DefaultDownloadImpl(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Hands [url] to the download manager, which shows its progress and result. */
    public void download(String url) {
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, null, null));
        manager.enqueue(request);
    }

    /** Posted step: downloads [url]. */
    public static void a(DefaultDownloadImpl impl, String url) {
        impl.download(url);
    }
}
