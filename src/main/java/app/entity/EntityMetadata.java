package app.entity;

import io.objectbox.Property;

/** Properties the gift config queries filter on: status, key and type of the stored entity. */
public final class EntityMetadata {
    private EntityMetadata() {
    }

    public static final Property<Object> STATUS = new Property<>(null, 0, 0, int.class, "status");
    public static final Property<Object> KEY = new Property<>(null, 0, 0, String.class, "key");
    public static final Property<Object> TYPE = new Property<>(null, 0, 0, String.class, "type");
}
