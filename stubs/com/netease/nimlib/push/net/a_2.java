// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): the push link under its compiled name. The stand-in
// opens no socket, so the link's posted step (app.country.TaskRunnable kind 25) has no connection to service.
package com.netease.nimlib.push.net;

public class a_2 {
    /** The posted step of [link]: no socket in the stand-in, nothing to do. */
    public static void j(a_2 link) {
    }
}
