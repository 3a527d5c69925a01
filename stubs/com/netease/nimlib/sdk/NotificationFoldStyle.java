// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): how notifications of several
// sessions are folded.
package com.netease.nimlib.sdk;

public enum NotificationFoldStyle {
    ALL,
    EXPAND,
    CONTACT
}
