// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): text helpers.
package com.netease.nimlib.p;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

public final class k {
    private k() {}

    /** The strings of a JSON array text; null when the text is empty or no array. */
    public static List<String> c(String json) {
        if (json == null || json.isEmpty()) return null;
        try {
            JSONArray array = new JSONArray(json);
            List<String> list = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) list.add(array.optString(i));
            return list;
        } catch (JSONException e) {
            return null;
        }
    }
}
