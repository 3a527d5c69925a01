/*
 * Writes SplashDBEntity objects into an ObjectBox cursor. put pairs the inherited unique string,
 * the banner picture and the skip target with their column ids, skipping nulls. It stores them
 * together with the skip type in a single collect313311 call, whose returned id is copied back
 * onto the entity.
 */
package com.nw.nawa.voice.database.entity;

import meta.Property2;
import meta.EntityMetadata;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class SplashDBEntityCursor extends Cursor<SplashDBEntity> {

    public static final Property2 idProperty = EntityMetadata.splashIdProperty;
    public static final int uuidColumn;
    public static final int skipTypeColumn;
    public static final int bannerPicColumn;
    public static final int skipUriColumn;

    public SplashDBEntityCursor(Transaction transaction, long rawCursor, BoxStore boxStore) {
        super(transaction, rawCursor, EntityMetadata.splashEntityInfo, boxStore);
    }

    @Override
    public final long getId(SplashDBEntity entity) {
        return entity.getId();
    }

    @Override
    public final long put(SplashDBEntity item) {
        String uuid = item.getUnique();

        // Offset 0 tells the native call to ignore the paired string.
        int uuidOffset=0;
        if ( null!=uuid )
        {
            uuidOffset = SplashDBEntityCursor.uuidColumn;
        }
        String bannerPic = item.getBannerPic();

        int bannerPicOffset=0;
        if ( null!=bannerPic )
        {
            bannerPicOffset = SplashDBEntityCursor.bannerPicColumn;
        }
        String skipUri = item.getSkipUri();

        int skipUriOffset=0;
        if ( null!=skipUri )
        {
            skipUriOffset = SplashDBEntityCursor.skipUriColumn;
        }
        long refId = item.getId();
        long skipType = item.getSkipType();
        // Flag 3 both starts and ends the put. skipType is widened to long and uses column 3,
        // while the strings use columns 2, 4 and 5.
        long newId = collect313311(cursor, refId, 3, uuidOffset, uuid, bannerPicOffset, bannerPic, skipUriOffset, skipUri, 0, null, skipTypeColumn, skipType, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        item.setId(newId);
        return newId;
	}

    // ObjectBox property ids of the stored columns
    static {
        uuidColumn = 2;
        skipTypeColumn = 3;
        bannerPicColumn = 4;
        skipUriColumn = 5;
    }
}
