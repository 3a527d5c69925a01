// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): a step the SDK runs in
// the background (app/room/background2/BackgroundTask kind 15), under its compiled name. The
// stand-in keeps its state in memory and syncs with no server, so the step only counts its runs.
package com.netease.nimlib.biz.c.d;

public final class d_2 {
    private static int runs;

    private d_2() {
    }

    public static synchronized void d() {
        runs++;
    }
}
