/*
 * Writes GiftVersionDBEntity objects into an ObjectBox cursor. put maps the inherited unique
 * string, the gift type and the gift version to columns 2, 3 and 4 and stores them with one
 * collect313311 call, then copies the returned id back onto the entity.
 */
package com.nw.nawa.voice.database.entity;

import meta.Property2;
import meta.EntityMetadata;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class GiftVersionDBEntityCursor extends Cursor<GiftVersionDBEntity> {

    public static final Property2 idProperty = EntityMetadata.giftVersionIdProperty;
    public static final int uuidColumn;
    public static final int firstTextColumn;
    public static final int secondTextColumn;

    public GiftVersionDBEntityCursor(Transaction transaction, long rawCursor, BoxStore boxStore) {
        super(transaction, rawCursor, EntityMetadata.giftVersionEntityInfo, boxStore);
    }

    @Override
    public final long getId(GiftVersionDBEntity entity) {
        return entity.getId();
    }

    @Override
    public final long put(GiftVersionDBEntity item) {
        String uuid = item.getUnique();

        // A null string keeps offset 0, which leaves that column out of the stored row.
        int uuidOffset=0;
        if ( null!=uuid )
        {
            uuidOffset = GiftVersionDBEntityCursor.uuidColumn;
        }
        String giftType = item.getGiftType();

        int firstTextOffset=0;
        if ( null!=giftType )
        {
            firstTextOffset = GiftVersionDBEntityCursor.firstTextColumn;
        }
        String giftVersion = item.getGiftVersion();

        int secondTextOffset=0;
        if ( null!=giftVersion )
        {
            secondTextOffset = GiftVersionDBEntityCursor.secondTextColumn;
        }
        long refId = item.getId();
        // Flag 3 marks this single call as both the first and the last part of the put; the unused
        // string and scalar slots are passed as 0 or null.
        long newId = collect313311(cursor, refId, 3, uuidOffset, uuid, firstTextOffset, giftType, secondTextOffset, giftVersion, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        item.setId(newId);
        return newId;
	}

    // ObjectBox property ids of the stored columns
    static {
        uuidColumn = 2;
        firstTextColumn = 3;
        secondTextColumn = 4;
    }
}
