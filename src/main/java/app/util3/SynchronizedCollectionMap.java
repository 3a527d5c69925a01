/*
 * A Map wrapper that guards a HashMap with its own monitor and types values as Collection. Every
 * method locks this around a single delegate call; get, put and remove lock only that call and
 * cast the result to Collection. delegate must be assigned before the first call.
 */
package app.util3;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class SynchronizedCollectionMap implements Map {
    public HashMap delegate;

    @Override
    public synchronized boolean containsKey(Object obj) {
        return this.delegate.containsKey(obj);
    }

    @Override
    public synchronized boolean containsValue(Object obj) {
        return this.delegate.containsValue(obj);
    }

    @Override
    public synchronized Set entrySet() {
        // Returns the delegate's own entry view rather than a copy; the lock covers only this
        // call.
        return this.delegate.entrySet();
    }

    @Override
    public synchronized boolean equals(Object obj) {
        // Compares the delegate's contents, so the wrapper equals any map with the same entries.
        return this.delegate.equals(obj);
    }

    @Override
    public synchronized int hashCode() {
        return this.delegate.hashCode();
    }

    @Override
    public synchronized boolean isEmpty() {
        return this.delegate.isEmpty();
    }

    @Override
    public synchronized Set keySet() {
        return this.delegate.keySet();
    }

    @Override
    public synchronized void putAll(Map map) {
        this.delegate.putAll(map);
    }

    @Override
    public synchronized int size() {
        return this.delegate.size();
    }

    @Override
    public synchronized Collection values() {
        return this.delegate.values();
    }

    @Override
    public synchronized void clear() {
        this.delegate.clear();
    }

    @Override
    public Object get(Object obj) {
        Collection obj1;
        synchronized (this) {
            obj1 = (Collection) this.delegate.get(obj);
        }
        return obj1;
    }

    @Override
    public Object put(Object obj, Object value) {
        // The value is cast before locking, so a value that is not a Collection throws
        // ClassCastException and leaves the map unchanged.
        Collection obj1 = (Collection) value;
        Collection obj2;
        synchronized (this) {
            // Returns the previous Collection for the key, or null if there was none.
            obj2 = (Collection) this.delegate.put(obj, obj1);
        }
        return obj2;
    }

    @Override
    public Object remove(Object obj) {
        Collection obj1;
        synchronized (this) {
            obj1 = (Collection) this.delegate.remove(obj);
        }
        return obj1;
    }
}
