// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): its event report, under
// its compiled name; nothing is sent anywhere, the last network state told is kept.
package com.netease.nimlib.report;

public class u_2 {
    public volatile int networkState = -1;

    /** Reports, extensions and texts handed in; kept here, nothing is sent. */
    public final java.util.List<Object> reports = new java.util.ArrayList<>();

    public static void f(u_2 report, com.netease.nimlib.report.extension.i_2 extension) {
        synchronized (report.reports) {
            report.reports.add(extension);
        }
    }

    public static void a(u_2 report, com.netease.nimlib.report.model.f_2 model) {
        synchronized (report.reports) {
            report.reports.add(model);
        }
    }

    /** A server address lookup for [url] was reported to [target]. */
    public static void b(u_2 report, String url, com.netease.nimlib.push.net.lbs.b_2.b_3 target) {
        synchronized (report.reports) {
            report.reports.add(url);
        }
    }

    public static void d(u_2 report, String text) {
        synchronized (report.reports) {
            report.reports.add(text);
        }
    }

    /** The network state changed to [state]. */
    public static void e(u_2 report, int state) {
        report.networkState = state;
    }
}
