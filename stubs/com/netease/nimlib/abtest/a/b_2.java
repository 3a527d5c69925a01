// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): the fetcher of A/B test
// configurations; it keeps the ones it has been given.
package com.netease.nimlib.abtest.a;

import java.util.LinkedHashMap;
import java.util.Map;

public final class b_2 {
    public final Map<String, d_2> cache = new LinkedHashMap<>();
}
