package meta;

import com.nw.nawa.voice.database.entity.CountryDBEntity;
import com.nw.nawa.voice.database.entity.CountryDBEntityCursor;
import com.nw.nawa.voice.database.entity.GiftVersionDBEntity;
import com.nw.nawa.voice.database.entity.GiftVersionDBEntityCursor;
import com.nw.nawa.voice.database.entity.MusicDBEntity;
import com.nw.nawa.voice.database.entity.MusicDBEntityCursor;
import com.nw.nawa.voice.database.entity.SearchHistoryDBEntity;
import com.nw.nawa.voice.database.entity.SearchHistoryDBEntityCursor;
import com.nw.nawa.voice.database.entity.SplashDBEntity;
import com.nw.nawa.voice.database.entity.SplashDBEntityCursor;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.Transaction;

/** The ObjectBox model of the app's entities: one EntityInfo and id property each. */
public final class EntityMetadata {
    private EntityMetadata() {
    }

    /** Makes an entity's cursor from the transaction, handle and store. */
    interface CursorFactory<T> {
        Cursor<T> create(Transaction tx, long handle, BoxStore store);
    }

    static final class Info<T> implements EntityInfo<T> {
        private final String name;
        private final Class<T> entityClass;
        private final CursorFactory<T> factory;
        Property2<T> idProperty;

        Info(String name, Class<T> entityClass, CursorFactory<T> factory) {
            this.name = name;
            this.entityClass = entityClass;
            this.factory = factory;
            this.idProperty = new Property2<>(this, 0, 1, long.class, "id", true);
        }

        @Override
        public String getEntityName() {
            return name;
        }

        @Override
        public Class<T> getEntityClass() {
            return entityClass;
        }

        @Override
        public Property<T> getIdProperty() {
            return idProperty;
        }

        @Override
        public Cursor<T> createCursor(Transaction tx, long handle, BoxStore store) {
            return factory.create(tx, handle, store);
        }
    }

    public static final Info<CountryDBEntity> countryEntityInfo =
            new Info<>("CountryDBEntity", CountryDBEntity.class, CountryDBEntityCursor::new);
    public static final Property2<CountryDBEntity> countryIdProperty = countryEntityInfo.idProperty;

    public static final Info<GiftVersionDBEntity> giftVersionEntityInfo =
            new Info<>("GiftVersionDBEntity", GiftVersionDBEntity.class, GiftVersionDBEntityCursor::new);
    public static final Property2<GiftVersionDBEntity> giftVersionIdProperty = giftVersionEntityInfo.idProperty;

    public static final Info<MusicDBEntity> musicEntityInfo =
            new Info<>("MusicDBEntity", MusicDBEntity.class, MusicDBEntityCursor::new);
    public static final Property2<MusicDBEntity> musicIdProperty = musicEntityInfo.idProperty;

    public static final Info<SearchHistoryDBEntity> searchHistoryEntityInfo =
            new Info<>("SearchHistoryDBEntity", SearchHistoryDBEntity.class, SearchHistoryDBEntityCursor::new);
    public static final Property2<SearchHistoryDBEntity> searchHistoryIdProperty = searchHistoryEntityInfo.idProperty;

    public static final Info<SplashDBEntity> splashEntityInfo =
            new Info<>("SplashDBEntity", SplashDBEntity.class, SplashDBEntityCursor::new);
    public static final Property2<SplashDBEntity> splashIdProperty = splashEntityInfo.idProperty;

    /** Every entity of the model, for building the store. */
    public static EntityInfo<?>[] all() {
        return new EntityInfo<?>[]{countryEntityInfo, giftVersionEntityInfo, musicEntityInfo,
                searchHistoryEntityInfo, splashEntityInfo};
    }
}
