// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): a push-side task under its compiled name
// (target of app.country.TaskRunnable kind 24); it holds the action its step runs.
package com.netease.nimlib.push.e;

public class c_2 {
    public Runnable action;
}
