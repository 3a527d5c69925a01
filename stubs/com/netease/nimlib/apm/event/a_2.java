// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): a performance event, under its
// compiled name; it keeps the application context it was started in.
package com.netease.nimlib.apm.event;

import android.content.Context;

public class a_2 {
    public volatile Context context;

    public static void q(a_2 event, Context context) {
        event.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
