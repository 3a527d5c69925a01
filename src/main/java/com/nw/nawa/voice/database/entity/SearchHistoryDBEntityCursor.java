/*
 * Writes SearchHistoryDBEntity objects into an ObjectBox cursor. put stores the inherited unique
 * string in column 2, the search word in column 3 and the time in column 4 through one
 * collect313311 call, then sets the returned id on the entity.
 */
package com.nw.nawa.voice.database.entity;

import meta.Property2;
import meta.EntityMetadata;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class SearchHistoryDBEntityCursor extends Cursor<SearchHistoryDBEntity> {

    public static final Property2 idProperty = EntityMetadata.searchHistoryIdProperty;
    public static final int uuidColumn;
    public static final int textColumn;

    public static final int timeColumn;

    public SearchHistoryDBEntityCursor(Transaction transaction, long rawCursor, BoxStore boxStore) {
        super(transaction, rawCursor, EntityMetadata.searchHistoryEntityInfo, boxStore);
    }

    @Override
    public final long getId(SearchHistoryDBEntity entity) {
        return entity.getId();
    }

    @Override
    public final long put(SearchHistoryDBEntity item) {
        String uuid = item.getUnique();

        int uuidOffset=0;
        if ( null!=uuid )
        {
            uuidOffset = SearchHistoryDBEntityCursor.uuidColumn;
        }
        String word = item.getWord();

        // A null word keeps offset 0, so the text column is omitted rather than written empty.
        int wordTextOffset=0;
        if ( null!=word )
        {
            wordTextOffset = SearchHistoryDBEntityCursor.textColumn;
        }

        long refId = item.getId();
        long time = item.getTime();
        // Flag 3 makes this the only call of the put. The time goes in as a long scalar, and a
        // refId of 0 makes ObjectBox assign a new id.
        long newId = collect313311(cursor, refId, 3, uuidOffset, uuid, wordTextOffset, word, 0, null, 0, null, SearchHistoryDBEntityCursor.timeColumn, time, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        item.setId(newId);
        return newId;
	}

    // ObjectBox property ids of the stored columns
    static {
        uuidColumn = 2;
        textColumn = 3;
        timeColumn = 4;
    }
}
