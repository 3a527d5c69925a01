// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): an event report, under its
// compiled name; the reported texts are kept, nothing is sent.
package com.netease.nimlib.report;

import java.util.ArrayList;
import java.util.List;

public class n_2 {
    public final List<String> reports = new ArrayList<>();

    public static void e(n_2 report, String text) {
        synchronized (report.reports) {
            report.reports.add(text);
        }
    }
}
