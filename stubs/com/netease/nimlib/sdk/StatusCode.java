// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): the login states.
package com.netease.nimlib.sdk;

public enum StatusCode {
    INVALID, UNLOGIN, NET_BROKEN, CONNECTING, LOGINING, LOGINED, KICKOUT, FORBIDDEN, PWD_ERROR;

    /** True in the states from which the app must log in again. */
    public boolean shouldReLogin() {
        return this == UNLOGIN || this == INVALID || this == NET_BROKEN || this == KICKOUT;
    }

    public boolean wontAutoLogin() {
        return this == KICKOUT || this == FORBIDDEN || this == PWD_ERROR;
    }
}
