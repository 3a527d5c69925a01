// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): a request built from
// (key, value) pairs, under its compiled name.
package com.netease.nimlib.biz.d.j;

import android.util.Pair;

public final class a_2 {
    /** The key of [pair], as the request keeps it. */
    public static Object d(a_2 request, Pair<?, ?> pair) {
        return pair.first;
    }
}
