// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): a list step under its
// compiled name, as app.home.delegate.BannerClickListener's transform calls it.
package com.netease.nimlib.n;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

public final class j {
    private j() {
    }

    /** GUESS: collects [message] (when there is one) in [found]; returns whether it was. */
    @SuppressWarnings("unchecked")
    public static Boolean d(List<?> found, IMMessage message) {
        if (message == null) {
            return Boolean.FALSE;
        }
        ((List<Object>) found).add(message);
        return Boolean.TRUE;
    }
}
