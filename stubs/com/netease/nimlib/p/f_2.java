// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): a step that turns a
// value into what its caller keeps, under its compiled name.
package com.netease.nimlib.p;

public final class f_2 {
    private f_2() {
    }

    /** A step that turns one value into what its caller keeps. */
    public interface b_2 {
        Object transform(Object data);
    }
}
