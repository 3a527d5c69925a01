// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): the push-side runner under its compiled name;
// app.country.TaskRunnable kind 24 hands it a c_2 task to run.
package com.netease.nimlib.push.e;

public final class d_2 {
    private d_2() {
    }

    /** Runs [task]'s action (none set: nothing to do). */
    public static void c(c_2 task) {
        if (task.action != null) task.action.run();
    }
}
