/*
 * Holds a single lazily created instance, plus a mutable backend provider and a thread-safe cache
 * map.
 */
package app.provider;

import app.task.BackendResponse;

import java.util.concurrent.ConcurrentHashMap;

import app.util.pair.SafeLazy;
import app.vap.LazyFactory;

public final class ProviderHolder {

    /**
     * The instance is built by the default factory on first access, not at class load.
     */
    public static final SafeLazy instance = LazyFactory.create(DefaultFactory.INSTANCE);

    public BackendResponse provider;

    public final ConcurrentHashMap cache = new ConcurrentHashMap();
}
