// Stand-in for ObjectBox (io.objectbox): the entities of one class in a BoxStore. A writer cursor
// joins the transaction of runInTx/callInTx on the same thread, else opens its own.
package io.objectbox;

import io.objectbox.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Box<T> {
    protected final BoxStore store;
    protected final EntityInfo<T> entityInfo;

    public Box(BoxStore store, EntityInfo<T> entityInfo) {
        this.store = store;
        this.entityInfo = entityInfo;
    }

    public BoxStore getStore() {
        return store;
    }

    public Class<T> getEntityClass() {
        return entityInfo.getEntityClass();
    }

    public EntityInfo<T> getEntityInfo() {
        return entityInfo;
    }

    public Cursor<T> getReader() {
        Transaction tx = BoxStore.CURRENT.get();
        if (tx == null) tx = store.beginReadTx();
        return entityInfo.createCursor(tx, Cursor.newHandle(), store);
    }

    public void releaseReader(Cursor<T> cursor) {
        cursor.close();
        if (BoxStore.CURRENT.get() != cursor.getTx()) cursor.getTx().close();
    }

    public Cursor<T> getWriter() {
        Transaction tx = BoxStore.CURRENT.get();
        if (tx == null || tx.isReadOnly()) tx = store.beginTx();
        return entityInfo.createCursor(tx, Cursor.newHandle(), store);
    }

    /** Commits the writer's transaction unless it belongs to an enclosing runInTx/callInTx. */
    public void commitWriter(Cursor<T> cursor) {
        if (BoxStore.CURRENT.get() != cursor.getTx()) cursor.getTx().commit();
    }

    public void releaseWriter(Cursor<T> cursor) {
        cursor.close();
        if (BoxStore.CURRENT.get() != cursor.getTx()) cursor.getTx().close();
    }

    public long put(T entity) {
        Cursor<T> cursor = getWriter();
        try {
            long id = cursor.store(entity);
            commitWriter(cursor);
            return id;
        } finally {
            releaseWriter(cursor);
        }
    }

    public void put(Collection<T> entities) {
        Cursor<T> cursor = getWriter();
        try {
            for (T entity : entities) cursor.store(entity);
            commitWriter(cursor);
        } finally {
            releaseWriter(cursor);
        }
    }

    public T get(long id) {
        Cursor<T> cursor = getReader();
        try {
            return cursor.get(id);
        } finally {
            releaseReader(cursor);
        }
    }

    @SuppressWarnings("unchecked")
    public List<T> getAll() {
        Cursor<T> cursor = getReader();
        try {
            return new ArrayList<>((Collection<T>) cursor.table().values());
        } finally {
            releaseReader(cursor);
        }
    }

    public long count() {
        return getAll().size();
    }

    public boolean remove(long id) {
        Cursor<T> cursor = getWriter();
        try {
            boolean removed = Cursor.nativeDeleteEntity(cursor.cursor, id);
            commitWriter(cursor);
            return removed;
        } finally {
            releaseWriter(cursor);
        }
    }

    public void remove(T entity) {
        Cursor<T> cursor = getWriter();
        try {
            Cursor.nativeDeleteEntity(cursor.cursor, cursor.getId(entity));
            commitWriter(cursor);
        } finally {
            releaseWriter(cursor);
        }
    }

    public void removeAll() {
        Cursor<T> cursor = getWriter();
        try {
            cursor.nativeDeleteAll(cursor.cursor);
            commitWriter(cursor);
        } finally {
            releaseWriter(cursor);
        }
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<>(this);
    }
}
