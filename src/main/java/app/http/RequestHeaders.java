package app.http;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

@SuppressWarnings({"unchecked"})
public final class RequestHeaders {
    public static final Charset DEFAULT_CHARSET = StandardCharsets.UTF_8;

    // Raw map keyed by header name. Adding an existing key replaces its earlier value.
    public HashMap headers = new HashMap();

    // Always UTF-8, since it is final and set from DEFAULT_CHARSET.
    public final Charset charset = DEFAULT_CHARSET;

    /**
     * 将键值对放入Map
     *
     * @param key   该元素键值的key
     * @param value 该元素键值的value
     */
    public final void addHeader(
            final String key,
            final String value) {

        headers.put(key, value);
    }
}
