package app.entity;

import io.objectbox.Property;

/**
 * Properties the stored-country queries use: STATUS is the one the country list is ordered by (the
 * English name), KEY and TYPE the ones they filter on.
 */
public final class EntityMetadata {
    private EntityMetadata() {
    }

    public static final Property<Object> STATUS = new Property<>(null, 0, 0, String.class, "nameEn");
    public static final Property<Object> KEY = new Property<>(null, 0, 0, String.class, "key");
    public static final Property<Object> TYPE = new Property<>(null, 0, 0, String.class, "type");
}
