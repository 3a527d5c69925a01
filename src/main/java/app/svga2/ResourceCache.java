/*
 * Groups ten separate raw HashMap caches with an enabled flag that defaults to false. All of them
 * are public, mutable and unsynchronized, so callers handle lookups, clearing and any thread
 * safety.
 */
package app.svga2;

import java.util.HashMap;

public final class ResourceCache {

    public boolean enabled;

    public final HashMap keyCache = new HashMap();
    public final HashMap valueCache = new HashMap();
    public final HashMap colorCache = new HashMap();
    public final HashMap sizeCache = new HashMap();
    public final HashMap boolCache = new HashMap();
    public final HashMap pathCache = new HashMap();
    public final HashMap imageCache = new HashMap();
    public final HashMap textCache = new HashMap();
    public final HashMap fontCache = new HashMap();
    public final HashMap shapeCache = new HashMap();


}
