// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): one piece of a streamed AI answer; f() is
// its place in the stream.
package com.netease.nimlib.a.c;

public class b_2 {
    private final int index;
    private final String chunk;

    public b_2(int index, String chunk) {
        this.index = index;
        this.chunk = chunk;
    }

    public int f() { return index; }
    public String g() { return chunk; }
}
