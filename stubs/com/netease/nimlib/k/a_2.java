// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): the thread that hands notifications to the app's
// listeners: the main thread.
package com.netease.nimlib.k;

import android.os.Handler;
import android.os.Looper;

public final class a_2 {
    private static Handler handler;

    private a_2() {}

    public static synchronized void a(Runnable task) {
        if (handler == null) handler = new Handler(Looper.getMainLooper());
        handler.post(task);
    }
}
