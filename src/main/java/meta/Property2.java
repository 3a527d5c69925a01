package meta;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

/** An ObjectBox property of one of the app's entities. */
public final class Property2<T> extends Property<T> {
    public Property2(EntityInfo<T> entity, int ordinal, int id, Class<?> type, String name, boolean isId) {
        super(entity, ordinal, id, type, name, isId);
    }
}
