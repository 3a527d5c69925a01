// Stand-in for ObjectBox (io.objectbox): describes an entity class and makes its Cursor.
package io.objectbox;

public interface EntityInfo<T> {
    String getEntityName();

    Class<T> getEntityClass();

    Property<T> getIdProperty();

    /** Makes the generated Cursor of this entity for the given transaction. */
    Cursor<T> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore);
}
