// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): one A/B test
// configuration, by its id.
package com.netease.nimlib.abtest.a;

public final class d_2 {
    public final String id;

    public d_2(String id) {
        this.id = id;
    }
}
