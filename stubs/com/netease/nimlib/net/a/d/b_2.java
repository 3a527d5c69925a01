// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): a step that turns the
// data of a network answer into what its caller keeps, under its compiled name.
package com.netease.nimlib.net.a.d;

public final class b_2 {
    private b_2() {
    }

    public interface a_2 {
        Object transform(Object data);
    }
}
