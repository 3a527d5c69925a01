// Stand-in for ObjectBox (io.objectbox): the cursor that the project's generated *Cursor classes
// extend. The "native" calls work on the in-memory tables of the transaction; the handle (field
// `cursor`, also read as `b`) finds the cursor again. Entities are stored as the objects put.
package io.objectbox;

import java.io.Closeable;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public abstract class Cursor<T> implements Closeable {
    /** Flag of a put call that starts an object. */
    protected static final int PUT_FLAG_FIRST = 1;
    /** Flag of the put call that completes an object. */
    protected static final int PUT_FLAG_COMPLETE = 2;

    private static final AtomicLong HANDLES = new AtomicLong(1);
    private static final Map<Long, Cursor<?>> OPEN = new ConcurrentHashMap<>();

    protected final Transaction tx;
    protected final long cursor;
    /** The handle again, under the name the callers read it by. */
    public final long b;
    protected final EntityInfo<T> entityInfo;
    protected final BoxStore boxStore;
    private Iterator<Object> iteration;
    private boolean closed;

    protected Cursor(Transaction tx, long cursor, EntityInfo<T> entityInfo, BoxStore boxStore) {
        this.tx = tx;
        this.cursor = cursor;
        this.b = cursor;
        this.entityInfo = entityInfo;
        this.boxStore = boxStore;
        OPEN.put(cursor, this);
    }

    static long newHandle() {
        return HANDLES.getAndIncrement();
    }

    private static Cursor<?> of(long handle) {
        Cursor<?> c = OPEN.get(handle);
        if (c == null) throw new IllegalStateException("Cursor " + handle + " is closed");
        return c;
    }

    public abstract long getId(T entity);

    public abstract long put(T entity);

    /** Stores the entity (the name the callers use for a put). */
    public long e(T entity) {
        return store(entity);
    }

    /** The id of an entity (the name the callers use). */
    public long a(T entity) {
        return getId(entity);
    }

    public Transaction getTx() {
        return tx;
    }

    public EntityInfo<T> getEntityInfo() {
        return entityInfo;
    }

    TreeMap<Long, Object> table() {
        return tx.table(entityInfo.getEntityClass());
    }

    /** Stores the entity under the id its put() gave it. */
    long store(T entity) {
        long id = put(entity);
        table().put(id, entity);
        return id;
    }

    @SuppressWarnings("unchecked")
    public T get(long id) {
        return (T) table().get(id);
    }

    public boolean isClosed() {
        return closed;
    }

    @Override
    public void close() {
        closed = true;
        OPEN.remove(cursor);
    }

    // ---- the calls of the generated code ----

    private static long complete(long cursor, long keyIfComplete, int flags) {
        if ((flags & PUT_FLAG_COMPLETE) == 0) return 0L;
        Cursor<?> c = of(cursor);
        if (keyIfComplete != 0L) {
            c.boxStore.seenId(c.entityInfo.getEntityClass(), keyIfComplete);
            return keyIfComplete;
        }
        return c.boxStore.nextId(c.entityInfo.getEntityClass());
    }

    protected static long collect400000(long cursor, long keyIfComplete, int flags,
                                        int idStr1, String valueStr1, int idStr2, String valueStr2,
                                        int idStr3, String valueStr3, int idStr4, String valueStr4) {
        of(cursor);
        return complete(cursor, keyIfComplete, flags);
    }

    protected static long collect313311(long cursor, long keyIfComplete, int flags,
                                        int idStr1, String valueStr1, int idStr2, String valueStr2,
                                        int idStr3, String valueStr3, int idBA1, byte[] valueBA1,
                                        int idLong1, long valueLong1, int idLong2, long valueLong2,
                                        int idLong3, long valueLong3, int idInt1, int valueInt1,
                                        int idInt2, int valueInt2, int idInt3, int valueInt3,
                                        int idFloat1, float valueFloat1, int idDouble1, double valueDouble1) {
        of(cursor);
        return complete(cursor, keyIfComplete, flags);
    }

    public static Object nativeFirstEntity(long cursor) {
        Cursor<?> c = of(cursor);
        c.iteration = c.table().values().iterator();
        return nativeNextEntity(cursor);
    }

    public static Object nativeNextEntity(long cursor) {
        Cursor<?> c = of(cursor);
        if (c.iteration == null || !c.iteration.hasNext()) return null;
        return c.iteration.next();
    }

    public static boolean nativeDeleteEntity(long cursor, long id) {
        return of(cursor).table().remove(id) != null;
    }

    public void nativeDeleteAll(long cursor) {
        of(cursor).table().clear();
    }
}
