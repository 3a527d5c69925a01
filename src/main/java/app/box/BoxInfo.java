package app.box;

import io.objectbox.BoxStore;
import io.objectbox.EntityInfo;

/** The box of one entity class, as the entity stores hold it. */
public class BoxInfo<T> extends app.boxstore.BoxInfo<T> {
    public BoxInfo(BoxStore store, EntityInfo<T> entityInfo) {
        super(store, entityInfo);
    }
}
