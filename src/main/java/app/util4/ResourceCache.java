package app.util4;

import java.util.LinkedHashMap;
import java.util.Map;

/** Resources kept by key until [clear] drops them all. */
public final class ResourceCache {
    public final Map<Object, Object> entries = new LinkedHashMap<>();

    public synchronized void clear() {
        entries.clear();
    }
}
