package com.nw.nawa.voice.database.entity;

import meta.Property2;
import meta.EntityMetadata;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/**
 * Writes MusicDBEntity objects into an ObjectBox cursor. put pairs each non-null string with its
 * column id from the static block. The uuid, title, singer and album go in a first collect400000
 * call. The path and the three scalars then go in a closing collect313311 call, whose returned id
 * is set on the entity. Column ids must match the music entity model.
 */
public final class MusicDBEntityCursor extends Cursor<MusicDBEntity> {

    public static final Property2 idProperty = EntityMetadata.musicIdProperty;
    public static final int uuidColumn;
    public static final int titleColumn;
    public static final int singerColumn;
    public static final int albumColumn;
    public static final int pathColumn;
    public static final int durationColumn;
    public static final int sizeColumn;
    public static final int isPlayingColumn;

    public MusicDBEntityCursor(Transaction transaction, long rawCursor, BoxStore boxStore) {
        super(transaction, rawCursor, EntityMetadata.musicEntityInfo, boxStore);
    }

    @Override
    public final long getId(MusicDBEntity entity) {
        return entity.getId();
    }

    @Override
    public final long put(MusicDBEntity item) {
        String uuid = item.getUnique();

        int uuidOffset=0;
        if ( null!=uuid )
        {
            uuidOffset = MusicDBEntityCursor.uuidColumn;
        }
        String title = item.getTitle();

        int titleOffset=0;
        if ( null!=title )
        {
            titleOffset = MusicDBEntityCursor.titleColumn;
        }
        String singer = item.getSinger();

        int singerOffset=0;
        if ( null!=singer )
        {
            singerOffset = MusicDBEntityCursor.singerColumn;
        }
        String album = item.getAlbum();

        int albumOffset=0;
        if ( null!=album )
        {
            albumOffset = MusicDBEntityCursor.albumColumn;
        }
        // Flag 1 with id 0 opens the put; these four strings fill the first call's string slots.
        collect400000(cursor, 0L, 1, uuidOffset, uuid, titleOffset, title, singerOffset, singer, albumOffset, album);
        String path = item.getPath();

        int pathOffset=0;
        if ( null!=path )
        {
            pathOffset = MusicDBEntityCursor.pathColumn;
        }
        long refId = item.getId();
        long size = item.getSize();
        // The int duration is widened to long to fit a scalar slot.
        long duration = item.getDuration();
        boolean isPlaying = item.isPlaying();

        // Flag 2 completes the put. The boolean travels as a long, 1 for true and 0 for false, in
        // the isPlaying column.
        long newId = collect313311(cursor, refId, 2, pathOffset, path, 0, null, 0, null, 0, null, MusicDBEntityCursor.sizeColumn, size, MusicDBEntityCursor.durationColumn, duration, MusicDBEntityCursor.isPlayingColumn, (long) (isPlaying ? 1 : 0), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        item.setId(newId);
        return newId;
	}

    // ObjectBox property ids of the stored columns
    static {
        uuidColumn = 2;
        titleColumn = 3;
        singerColumn = 4;
        albumColumn = 5;
        pathColumn = 6;
        durationColumn = 7;
        sizeColumn = 8;
        isPlayingColumn = 10;
    }
}
