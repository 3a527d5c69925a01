// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): a packet's properties, each a text
// value under an integer tag.
package com.netease.nimlib.push.packet.b;

import java.util.HashMap;
import java.util.Map;

public class c_2 {
    private final Map<Integer, String> values = new HashMap<>();

    public void a(int tag, String value) {
        if (value != null) values.put(tag, value);
    }

    public void a(int tag, int value) {
        values.put(tag, String.valueOf(value));
    }

    public void a(int tag, long value) {
        values.put(tag, String.valueOf(value));
    }

    /** The text under [tag]; "" when it is not set. */
    public String c(int tag) {
        String value = values.get(tag);
        return value == null ? "" : value;
    }

    /** The number under [tag]; 0 when it is not set or no number. */
    public int d(int tag) {
        try {
            return Integer.parseInt(c(tag));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The long number under [tag]; 0 when it is not set or no number. */
    public long e(int tag) {
        try {
            return Long.parseLong(c(tag));
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
