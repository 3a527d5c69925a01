// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): the server address lookup,
// under its compiled names.
package com.netease.nimlib.push.net.lbs;

public final class b_2 {
    private b_2() {
    }

    /** Where a lookup reports to. */
    public static class b_3 {
    }
}
