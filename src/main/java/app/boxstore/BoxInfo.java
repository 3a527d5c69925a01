package app.boxstore;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.EntityInfo;

/**
 * The box of one entity class, with the cursor calls under the names the app uses: d/openCursor
 * open a writer, a/commit commit it, g/release let it go.
 */
public class BoxInfo<T> extends Box<T> {
    public BoxInfo(BoxStore store, EntityInfo<T> entityInfo) {
        super(store, entityInfo);
    }

    public Cursor<T> d() {
        return getWriter();
    }

    public Cursor<T> openCursor() {
        return getWriter();
    }

    public void a(Cursor<T> cursor) {
        commitWriter(cursor);
    }

    public void commit(Cursor<T> cursor) {
        commitWriter(cursor);
    }

    public void g(Cursor<T> cursor) {
        releaseWriter(cursor);
    }

    public void release(Cursor<T> cursor) {
        releaseWriter(cursor);
    }
}
