// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): the notification settings,
// under their compiled name; the fold style set last is kept.
package com.netease.nimlib.n;

import com.netease.nimlib.sdk.NotificationFoldStyle;

public class d_2 {
    public volatile NotificationFoldStyle foldStyle = NotificationFoldStyle.ALL;

    public static void c(d_2 settings, NotificationFoldStyle style) {
        settings.foldStyle = style;
    }

    /** The posted step of [settings] (app.country.TaskRunnable kind 22): the stand-in keeps the settings in memory only, nothing to save. */
    public static void b(d_2 settings) {
    }
}
