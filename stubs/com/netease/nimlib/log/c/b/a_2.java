// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): its log, written to Android's log.
package com.netease.nimlib.log.c.b;

import android.util.Log;

public final class a_2 {
    private a_2() {}

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void e(String tag, String message, Throwable error) {
        Log.e(tag, String.valueOf(message), error);
    }
}
