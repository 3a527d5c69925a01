// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): the push connection, under its
// compiled name. No server is reached from here; the login asked for last is kept.
package com.netease.nimlib.push;

import com.netease.nimlib.sdk.auth.LoginInfo;

public class a_2 {
    public volatile LoginInfo loginInfo;
    public volatile com.netease.nimlib.push.a.c.b_2 settings;

    public static void a(a_2 connection, LoginInfo info, com.netease.nimlib.push.a.c.b_2 settings) {
        connection.loginInfo = info;
        connection.settings = settings;
    }
}
