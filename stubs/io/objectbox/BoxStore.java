// Stand-in for ObjectBox (io.objectbox): an in-memory object store. Tables keep the entities put
// by id; write transactions are applied on commit, one writer at a time. Async calls run on the
// store's own executor. Members under the short names the project calls (j, q, n, o, Q) are kept
// beside the ObjectBox names they stand for.
package io.objectbox;

import java.io.Closeable;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

public class BoxStore implements Closeable {
    /** Executor of the async calls of every store. */
    public static final ExecutorService q = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "ObjectBox-async");
        t.setDaemon(true);
        return t;
    });

    /** Executor of this store's async writes. */
    public final ExecutorService j = q;

    private final Map<Class<?>, EntityInfo<?>> infos = new HashMap<>();
    private final Map<Class<?>, TreeMap<Long, Object>> tables = new ConcurrentHashMap<>();
    private final Map<Class<?>, AtomicLong> lastIds = new ConcurrentHashMap<>();
    private final Map<Class<?>, Box<?>> boxes = new ConcurrentHashMap<>();
    private final Object writeLock = new Object();
    private volatile boolean closed;

    public BoxStore(EntityInfo<?>... entities) {
        for (EntityInfo<?> info : entities) infos.put(info.getEntityClass(), info);
    }

    public synchronized <T> void registerEntity(EntityInfo<T> info) {
        infos.put(info.getEntityClass(), info);
    }

    @SuppressWarnings("unchecked")
    <T> EntityInfo<T> entityInfo(Class<T> entityClass) {
        EntityInfo<T> info = (EntityInfo<T>) infos.get(entityClass);
        if (info == null) throw new IllegalArgumentException(entityClass + " is not a known entity");
        return info;
    }

    synchronized TreeMap<Long, Object> table(Class<?> entityClass) {
        return tables.computeIfAbsent(entityClass, k -> new TreeMap<>());
    }

    synchronized void apply(Map<Class<?>, TreeMap<Long, Object>> changes) {
        tables.putAll(changes);
    }

    long nextId(Class<?> entityClass) {
        return lastIds.computeIfAbsent(entityClass, k -> new AtomicLong()).incrementAndGet();
    }

    void seenId(Class<?> entityClass, long id) {
        lastIds.computeIfAbsent(entityClass, k -> new AtomicLong()).accumulateAndGet(id, Math::max);
    }

    @SuppressWarnings("unchecked")
    public <T> Box<T> boxFor(Class<T> entityClass) {
        return (Box<T>) boxes.computeIfAbsent(entityClass, c -> new Box<>(this, entityInfo(entityClass)));
    }

    public Transaction beginReadTx() {
        checkOpen();
        return new Transaction(this, true);
    }

    public Transaction beginTx() {
        checkOpen();
        return new Transaction(this, false);
    }

    public void runInTx(Runnable runnable) {
        synchronized (writeLock) {
            Transaction tx = beginTx();
            CURRENT.set(tx);
            try {
                runnable.run();
                tx.commit();
            } finally {
                CURRENT.remove();
                tx.close();
            }
        }
    }

    public <R> R callInTx(Callable<R> callable) throws Exception {
        synchronized (writeLock) {
            Transaction tx = beginTx();
            CURRENT.set(tx);
            try {
                R result = callable.call();
                tx.commit();
                return result;
            } finally {
                CURRENT.remove();
                tx.close();
            }
        }
    }

    public <R> R callInReadTx(Callable<R> callable) {
        try {
            return callable.call();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException("Callable threw exception", e);
        }
    }

    public <R> void callInTxAsync(Callable<R> callable, TxCallback<R> callback) {
        j.submit(() -> {
            R result;
            try {
                result = callInTx(callable);
            } catch (Throwable e) {
                if (callback != null) callback.txFinished(null, e);
                return;
            }
            if (callback != null) callback.txFinished(result, null);
        });
    }

    /** callInTx under the name the project calls. */
    public <R> R n(Callable<R> callable) throws Exception {
        return callInTx(callable);
    }

    /** runInTx under the name the project calls. */
    public void Q(Runnable runnable) {
        runInTx(runnable);
    }

    /** callInTxAsync under the name the project calls. */
    public <R> void o(Callable<R> callable, TxCallback<R> callback) {
        callInTxAsync(callable, callback);
    }

    static final ThreadLocal<Transaction> CURRENT = new ThreadLocal<>();

    private void checkOpen() {
        if (closed) throw new IllegalStateException("Store is closed");
    }

    public boolean isClosed() {
        return closed;
    }

    @Override
    public void close() {
        closed = true;
    }
}
