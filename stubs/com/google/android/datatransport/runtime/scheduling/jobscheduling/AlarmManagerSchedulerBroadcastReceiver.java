// Stand-in for Google datatransport's AlarmManagerSchedulerBroadcastReceiver (not available here):
// the alarm that retries an upload. Nothing is uploaded, so a received alarm does nothing, and the
// upload's completion step (under its compiled name a, run as BackgroundTask kind 16) is empty.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AlarmManagerSchedulerBroadcastReceiver extends BroadcastReceiver {
    /** The step run once a retried upload is done. */
    public static final Runnable a = () -> { };

    @Override
    public void onReceive(Context context, Intent intent) {
        a.run();
    }
}
