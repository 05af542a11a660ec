/*
 * Maps PlayHistory objects to the five-column PLAY_HISTORY table in both directions. All five
 * columns are NOT NULL integers, so binding and reading need no null handling. The parameters run
 * 1 to 5 and the cursor columns offset+0 to offset+4, in the order set by createTable. trackId is
 * the key and is written back into the entity after an insert.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.helpers.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Keyed by Long, stored in the TRACK_ID column.
 */
public class PlayHistoryDao extends AbstractDao<PlayHistory, Long> {

    public static final String TABLENAME = "PLAY_HISTORY";

    public PlayHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TRACK_ID is the primary key, so the table holds at most one history row per track;
        // ALBUM_ID is a plain column here.
        db.execSQL("CREATE TABLE " + constraint + "\"PLAY_HISTORY\" (" +
                "\"TRACK_ID\" INTEGER PRIMARY KEY NOT NULL ," + // 0: trackId
                "\"ALBUM_ID\" INTEGER NOT NULL ," + // 1: albumId
                "\"BREAK_SECOND\" INTEGER NOT NULL ," + // 2: breakSecond
                "\"PLAY_BEGIN_AT\" INTEGER NOT NULL ," + // 3: playBeginAt
                "\"PLAY_END_AT\" INTEGER NOT NULL );"); // 4: playEndAt
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PLAY_HISTORY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, PlayHistory entity) {
        // With every parameter bound on each call, clearing leaves no stale value. It still resets
        // the statement the same way the other DAOs do.
        stmt.clearBindings();
        // All five values are bound directly with no null checks, matching their NOT NULL columns.
        stmt.bindLong(1, entity.getTrackId());
        stmt.bindLong(2, entity.getAlbumId());
        stmt.bindLong(3, entity.getBreakSecond());
        stmt.bindLong(4, entity.getPlayBeginAt());
        stmt.bindLong(5, entity.getPlayEndAt());
    }

    /**
     * Same binding as the DatabaseStatement overload, for a raw Android SQLiteStatement; the two
     * must change together.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, PlayHistory entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getTrackId());
        stmt.bindLong(2, entity.getAlbumId());
        stmt.bindLong(3, entity.getBreakSecond());
        stmt.bindLong(4, entity.getPlayBeginAt());
        stmt.bindLong(5, entity.getPlayEndAt());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read from the first of this table's columns, offset+0.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PlayHistory readEntity(Cursor cursor, int offset) {
        // The row's values go to the constructor in column order, starting at offset. breakSecond
        // is read as an int, the rest as longs.
        PlayHistory entity = new PlayHistory(
            cursor.getLong(offset + 0), // trackId
            cursor.getLong(offset + 1), // albumId
            cursor.getInt(offset + 2), // breakSecond
            cursor.getLong(offset + 3), // playBeginAt
            cursor.getLong(offset + 4) // playEndAt
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PlayHistory entity, int offset) {
        // Refreshes an existing PlayHistory in place with the same column mapping as the
        // constructor form.
        entity.setTrackId(cursor.getLong(offset + 0));
        entity.setAlbumId(cursor.getLong(offset + 1));
        entity.setBreakSecond(cursor.getInt(offset + 2));
        entity.setPlayBeginAt(cursor.getLong(offset + 3));
        entity.setPlayEndAt(cursor.getLong(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(PlayHistory entity, long rowId) {
        // TRACK_ID is declared INTEGER PRIMARY KEY and so is SQLite's rowid. The returned rowId is
        // therefore the track id of the stored row.
        entity.setTrackId(rowId);
        return rowId;
    }    
    
    /** @inheritdoc */
    @Override
    public Long getKey(PlayHistory entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getTrackId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(PlayHistory entity) {
        // Any call throws. The primitive long key can't be absent.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // True lets the base class change existing PlayHistory objects in place, as
        // updateKeyAfterInsert and the three-argument readEntity do.
        return true;
    }

    /** Column properties of the PLAY_HISTORY table. */
    public static class Properties {
        /**
         * The indices 0 to 4 must match the column order in createTable. Only TrackId is flagged
         * as the primary key.
         */
        public static final Property TrackId = new Property(0, long.class, "trackId", true, "TRACK_ID");
        public static final Property AlbumId = new Property(1, long.class, "albumId", false, "ALBUM_ID");
        public static final Property BreakSecond = new Property(2, int.class, "breakSecond", false, "BREAK_SECOND");
        public static final Property PlayBeginAt = new Property(3, long.class, "playBeginAt", false, "PLAY_BEGIN_AT");
        public static final Property PlayEndAt = new Property(4, long.class, "playEndAt", false, "PLAY_END_AT");
    }
    
}
