// Stand-in for ObjectBox (io.objectbox): a read or write transaction over the in-memory BoxStore.
// Writes go to a copy of the touched tables and become visible on commit.
package io.objectbox;

import java.io.Closeable;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class Transaction implements Closeable {
    final BoxStore store;
    final boolean readOnly;
    private final Map<Class<?>, TreeMap<Long, Object>> pending = new HashMap<>();
    private boolean closed;

    Transaction(BoxStore store, boolean readOnly) {
        this.store = store;
        this.readOnly = readOnly;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public boolean isClosed() {
        return closed;
    }

    /** The table of an entity class as this transaction sees it. */
    TreeMap<Long, Object> table(Class<?> entityClass) {
        if (readOnly) return store.table(entityClass);
        TreeMap<Long, Object> t = pending.get(entityClass);
        if (t == null) {
            t = new TreeMap<>(store.table(entityClass));
            pending.put(entityClass, t);
        }
        return t;
    }

    public <T> Cursor<T> createCursor(Class<T> entityClass) {
        EntityInfo<T> info = store.entityInfo(entityClass);
        return info.createCursor(this, Cursor.newHandle(), store);
    }

    public void commit() {
        if (readOnly) throw new IllegalStateException("Read-only transaction cannot commit");
        store.apply(pending);
        pending.clear();
    }

    public void abort() {
        pending.clear();
    }

    @Override
    public void close() {
        closed = true;
        pending.clear();
    }
}
