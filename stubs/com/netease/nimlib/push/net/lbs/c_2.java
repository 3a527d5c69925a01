// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): the LBS (server address) lookup under its
// compiled name. The stand-in asks no LBS server, so its posted step (app.country.TaskRunnable kind 26) has nothing to fetch.
package com.netease.nimlib.push.net.lbs;

public class c_2 {
    /** The posted step of [lookup]: no LBS server in the stand-in, nothing to fetch. */
    public static void c(c_2 lookup) {
    }
}
