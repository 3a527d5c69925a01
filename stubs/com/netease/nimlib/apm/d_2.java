// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): an APM event task under its compiled
// name. The stand-in collects no APM data, so its posted step (app.country.TaskRunnable kind 21) has nothing to report.
package com.netease.nimlib.apm;

public class d_2 {
    /** The posted step of [task]: nothing is collected by the stand-in, so nothing is sent. */
    public static void b(d_2 task) {
    }
}
