// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): a scheduled SDK task under its compiled name;
// its posted step (app.country.TaskRunnable kind 23) runs the action it was given, if any.
package com.netease.nimlib.o;

public class d_2 {
    public Runnable action;

    /** Runs the task's action (none set: nothing to do). */
    public void e() {
        if (action != null) action.run();
    }
}
