/*
 * Writes CountryDBEntity objects into an ObjectBox cursor. put reads each field, pairs every
 * non-null string with its column id from the static block, and sends the values in two native
 * collect calls, since the four string slots of one call cannot hold all six strings. The id
 * returned by the second call is written back onto the entity. Column ids must match the property
 * ids of the country entity model.
 */
package com.nw.nawa.voice.database.entity;

import meta.Property2;
import meta.EntityMetadata;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class CountryDBEntityCursor extends Cursor<CountryDBEntity> {

    public static final Property2 idProperty = EntityMetadata.countryIdProperty;
    public static final int regionCodeColumn;
    public static final int simpleCodeColumn;
    public static final int regionIdColumn;
    public static final int imgFileUrlColumn;
    public static final int nameEnColumn;
    public static final int nameArColumn;
    public static final int uuidColumn;

    public CountryDBEntityCursor(Transaction transaction, long rawCursor, BoxStore boxStore) {
        super(transaction, rawCursor, EntityMetadata.countryEntityInfo, boxStore);
    }

    @Override
    public final long getId(CountryDBEntity entity) {
        return entity.getId();
    }

    @Override
    public final long put(CountryDBEntity item) {
        String uuid = item.getUnique();

        // An offset of 0 tells the collect call to skip the paired value, so a null string leaves
        // its column out of the put.
        int uuidOffset=0;
        if ( null!=uuid )
        {
            uuidOffset = CountryDBEntityCursor.uuidColumn;
        }
        String imgFileUrl = item.getImgFileUrl();

        int imgFileUrlOffset=0;
        if ( null!=imgFileUrl )
        {
            imgFileUrlOffset = CountryDBEntityCursor.imgFileUrlColumn;
        }
        String nameEn = item.getNameEn();

        int nameEnOffset=0;
        if ( null!=nameEn )
        {
            nameEnOffset = CountryDBEntityCursor.nameEnColumn;
        }
        String nameAr = item.getNameAr();

        int nameArOffset=0;
        if ( null!=nameAr )
        {
            nameArOffset = CountryDBEntityCursor.nameArColumn;
        }
        // First of two calls: id 0 and flag 1 start the put and carry the uuid, the image URL and
        // both names.
        collect400000(cursor, 0L, 1, uuidOffset, uuid, imgFileUrlOffset, imgFileUrl, nameEnOffset, nameEn, nameArOffset, nameAr);

        String regionCode = item.getRegionCode();

        int regionCodeOffset=0;
        if ( null!=regionCode )
        {
            regionCodeOffset = CountryDBEntityCursor.regionCodeColumn;
        }
        String simpleCode = item.getSimpleCode();

        int simpleCodeOffset=0;
        if ( null!=simpleCode )
        {
            simpleCodeOffset = CountryDBEntityCursor.simpleCodeColumn;
        }
        long refId = item.getId();
        // The int region id is widened to long to fit a scalar slot of collect313311.
        long regionId = item.getRegionId();

        // Flag 2 ends the put with the last two strings and regionId. A refId of 0 makes ObjectBox
        // assign a new id, otherwise that row is overwritten, and the resulting id is returned.
        long newId = collect313311(cursor, refId, 2, regionCodeOffset, regionCode, simpleCodeOffset, simpleCode, 0, null, 0, null, CountryDBEntityCursor.regionIdColumn, regionId, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        item.setId(newId);
        return newId;
	}

    // ObjectBox property ids of the stored columns
    static {
        uuidColumn = 2;
        regionIdColumn = 7;
        imgFileUrlColumn = 3;
        nameEnColumn = 4;
        nameArColumn = 8;
        regionCodeColumn = 5;
        simpleCodeColumn = 6;
    }
}
