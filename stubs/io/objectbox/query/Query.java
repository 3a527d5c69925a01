// Stand-in for ObjectBox (io.objectbox.query): runs its conditions over the box's entities.
// a(Callable) is the short name the project calls for callInReadTx.
package io.objectbox.query;

import io.objectbox.Box;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Predicate;

public class Query<T> implements Closeable {
    private final Box<T> box;
    private final List<Predicate<Object>> conditions;
    private final List<Comparator<Object>> orders;
    private boolean closed;

    Query(Box<T> box, List<Predicate<Object>> conditions, List<Comparator<Object>> orders) {
        this.box = box;
        this.conditions = conditions;
        this.orders = orders;
    }

    public List<T> find() {
        List<T> result = new ArrayList<>();
        for (T entity : box.getAll()) {
            boolean ok = true;
            for (Predicate<Object> c : conditions) {
                if (!c.test(entity)) {
                    ok = false;
                    break;
                }
            }
            if (ok) result.add(entity);
        }
        // Without an order the results keep the box's order (by id); each order breaks the earlier ones' ties.
        for (int i = orders.size() - 1; i >= 0; i--) {
            result.sort(orders.get(i));
        }
        return result;
    }

    public T findFirst() {
        List<T> all = find();
        return all.isEmpty() ? null : all.get(0);
    }

    public long count() {
        return find().size();
    }

    public <R> R callInReadTx(Callable<R> callable) {
        return box.getStore().callInReadTx(callable);
    }

    public <R> R a(Callable<R> callable) {
        return callInReadTx(callable);
    }

    public boolean isClosed() {
        return closed;
    }

    @Override
    public void close() {
        closed = true;
    }
}
