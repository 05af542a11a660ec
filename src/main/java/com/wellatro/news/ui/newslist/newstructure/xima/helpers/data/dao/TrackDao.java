/*
 * Maps Track objects to the six-column TRACK table in both directions. The key trackId and the
 * title are required. inAlbumId, orderInAlbum, trackDuration and extraInfo may be null: they are
 * skipped when binding and read back as null when the column is NULL. The parameters run 1 to 6
 * and the cursor columns offset+0 to offset+5, in the order set by createTable.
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
public class TrackDao extends AbstractDao<Track, Long> {

    public static final String TABLENAME = "TRACK";

    public TrackDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only TRACK_ID and TITLE are NOT NULL. The other four columns accept NULL, which the
        // boxed entity fields mirror.
        db.execSQL("CREATE TABLE " + constraint + "\"TRACK\" (" +
                "\"TRACK_ID\" INTEGER PRIMARY KEY NOT NULL ," + // 0: trackId
                "\"IN_ALBUM_ID\" INTEGER," + // 1: inAlbumId
                "\"TITLE\" TEXT NOT NULL ," + // 2: title
                "\"ORDER_IN_ALBUM\" INTEGER," + // 3: orderInAlbum
                "\"TRACK_DURATION\" INTEGER," + // 4: trackDuration
                "\"EXTRA_INFO\" TEXT);"); // 5: extraInfo
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TRACK\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, Track entity) {
        // Clearing first lets a skipped nullable field end up as SQL NULL instead of the previous
        // track's value when the statement is reused.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getTrackId());
 
        // A null album id binds nothing, so the column stays NULL and is read back as null.
        Long inAlbumId = entity.getInAlbumId();
        if (inAlbumId != null) {
            stmt.bindLong(2, inAlbumId);
        }
        // Title is bound with no null check, matching its NOT NULL column, so it must be set
        // before the track is written.
        stmt.bindString(3, entity.getTitle());
 
        // The two Integer fields are widened to long for bindLong and are read back with getInt,
        // so values keep their int range.
        Integer orderInAlbum = entity.getOrderInAlbum();
        if (orderInAlbum != null) {
            stmt.bindLong(4, orderInAlbum);
        }
 
        Integer trackDuration = entity.getTrackDuration();
        if (trackDuration != null) {
            stmt.bindLong(5, trackDuration);
        }
 
        String extraInfo = entity.getExtraInfo();
        if (extraInfo != null) {
            stmt.bindString(6, extraInfo);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for a raw Android SQLiteStatement; a change
     * to one must be made in both.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, Track entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getTrackId());
 
        Long inAlbumId = entity.getInAlbumId();
        if (inAlbumId != null) {
            stmt.bindLong(2, inAlbumId);
        }
        stmt.bindString(3, entity.getTitle());
 
        Integer orderInAlbum = entity.getOrderInAlbum();
        if (orderInAlbum != null) {
            stmt.bindLong(4, orderInAlbum);
        }
 
        Integer trackDuration = entity.getTrackDuration();
        if (trackDuration != null) {
            stmt.bindLong(5, trackDuration);
        }
 
        String extraInfo = entity.getExtraInfo();
        if (extraInfo != null) {
            stmt.bindString(6, extraInfo);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read from the first of this table's columns, offset+0.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Track readEntity(Cursor cursor, int offset) {
        // Builds a new Track from the row at offset. Every nullable column is checked with isNull
        // first, so NULL becomes null instead of 0.
        Track entity = new Track(
            cursor.getLong(offset + 0), // trackId
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // inAlbumId
            cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // orderInAlbum
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // trackDuration
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // extraInfo
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Track entity, int offset) {
        // Overwrites every field of an existing Track in place, using the same null handling as
        // the constructor form.
        entity.setTrackId(cursor.getLong(offset + 0));
        entity.setInAlbumId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTitle(cursor.getString(offset + 2));
        entity.setOrderInAlbum(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setTrackDuration(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setExtraInfo(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(Track entity, long rowId) {
        // TRACK_ID is declared INTEGER PRIMARY KEY and so is SQLite's rowid. The returned rowId is
        // therefore the stored track id.
        entity.setTrackId(rowId);
        return rowId;
    }    
    
    /** @inheritdoc */
    @Override
    public Long getKey(Track entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getTrackId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Track entity) {
        // Any call throws. The primitive long key has no absent state to check.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // True lets the base class change existing Track objects in place, as updateKeyAfterInsert
        // and the three-argument readEntity do.
        return true;
    }

    /** Column properties of the TRACK table. */
    public static class Properties {
        /**
         * The indices 0 to 5 must match createTable. The boxed types mark the columns that may be
         * NULL, and only TrackId is flagged as the primary key.
         */
        public static final Property TrackId = new Property(0, long.class, "trackId", true, "TRACK_ID");
        public static final Property InAlbumId = new Property(1, Long.class, "inAlbumId", false, "IN_ALBUM_ID");
        public static final Property Title = new Property(2, String.class, "title", false, "TITLE");
        public static final Property OrderInAlbum = new Property(3, Integer.class, "orderInAlbum", false,
                "ORDER_IN_ALBUM");
        public static final Property TrackDuration = new Property(4, Integer.class, "trackDuration", false,
                "TRACK_DURATION");
        public static final Property ExtraInfo = new Property(5, String.class, "extraInfo", false, "EXTRA_INFO");
    }
    
}
