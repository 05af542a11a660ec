/*
 * Maps Album objects to the nine-column ALBUM table in both directions. createTable and dropTable
 * issue the DDL. The bindValues methods copy entity fields into the statement parameters numbered
 * 1 to 9, and the readEntity methods read cursor columns offset+0 to offset+8 back, all in the
 * same column order. The Properties indices must keep to that order as well. The key is the
 * primitive albumId, which is also written back into the entity after an insert.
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
 * The type arguments fix the entity as Album and its key as Long, matching the INTEGER primary key
 * ALBUM_ID.
 */
public class AlbumDao extends AbstractDao<Album, Long> {

    public static final String TABLENAME = "ALBUM";

    public AlbumDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order set here defines the positions used by bindValues, readEntity and
        // Properties, so a column added or moved here must be moved in all of them.
        db.execSQL("CREATE TABLE " + constraint + "\"ALBUM\" (" +
                "\"ALBUM_ID\" INTEGER PRIMARY KEY NOT NULL ," + // 0: albumId
                "\"TITLE\" TEXT NOT NULL ," + // 1: title
                "\"LAST_TRACK_ID\" INTEGER NOT NULL ," + // 2: lastTrackId
                "\"IMAGE_URL__SMALL\" TEXT," + // 3: imageUrl_Small
                "\"IMAGE_URL__MEDIAN\" TEXT," + // 4: imageUrl_Median
                "\"IMAGE_URL__LARGE\" TEXT," + // 5: imageUrl_Large
                "\"WELLATRO__DOC_ID\" TEXT," + // 6: wellatro_DocId
                "\"ALBUM__IS__PAID\" INTEGER," + // 7: album_Is_Paid
                "\"EXTRA_INFO\" TEXT);"); // 8: extraInfo
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ALBUM\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, Album entity) {
        // Clearing first matters when the statement is reused: a nullable field that is skipped
        // below stays SQL NULL instead of keeping the previous album's value.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getAlbumId());
        // Title is bound with no null check, matching its NOT NULL column, so it must be set
        // before the album is written.
        stmt.bindString(2, entity.getTitle());
        stmt.bindLong(3, entity.getLastTrackId());
 
        String imageUrl_Small = entity.getImageUrl_Small();
        if (imageUrl_Small != null) {
            stmt.bindString(4, imageUrl_Small);
        }
 
        String imageUrl_Median = entity.getImageUrl_Median();
        if (imageUrl_Median != null) {
            stmt.bindString(5, imageUrl_Median);
        }
 
        String imageUrl_Large = entity.getImageUrl_Large();
        if (imageUrl_Large != null) {
            stmt.bindString(6, imageUrl_Large);
        }
 
        String wellatro_DocId = entity.getWellatro_DocId();
        if (wellatro_DocId != null) {
            stmt.bindString(7, wellatro_DocId);
        }
 
        // The nullable Boolean takes three states: true binds 1, false binds 0, and null binds
        // nothing, leaving the column NULL.
        Boolean album_Is_Paid = entity.getAlbum_Is_Paid();
        if (album_Is_Paid != null) {
            stmt.bindLong(8, album_Is_Paid ? 1L: 0L);
        }
 
        String extraInfo = entity.getExtraInfo();
        if (extraInfo != null) {
            stmt.bindString(9, extraInfo);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for a raw Android SQLiteStatement; a change
     * to either must be made in both.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, Album entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getAlbumId());
        stmt.bindString(2, entity.getTitle());
        stmt.bindLong(3, entity.getLastTrackId());
 
        String imageUrl_Small = entity.getImageUrl_Small();
        if (imageUrl_Small != null) {
            stmt.bindString(4, imageUrl_Small);
        }
 
        String imageUrl_Median = entity.getImageUrl_Median();
        if (imageUrl_Median != null) {
            stmt.bindString(5, imageUrl_Median);
        }
 
        String imageUrl_Large = entity.getImageUrl_Large();
        if (imageUrl_Large != null) {
            stmt.bindString(6, imageUrl_Large);
        }
 
        String wellatro_DocId = entity.getWellatro_DocId();
        if (wellatro_DocId != null) {
            stmt.bindString(7, wellatro_DocId);
        }
 
        Boolean album_Is_Paid = entity.getAlbum_Is_Paid();
        if (album_Is_Paid != null) {
            stmt.bindLong(8, album_Is_Paid ? 1L: 0L);
        }
 
        String extraInfo = entity.getExtraInfo();
        if (extraInfo != null) {
            stmt.bindString(9, extraInfo);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read from the first of this table's columns, offset+0.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Album readEntity(Cursor cursor, int offset) {
        // Builds a new Album from one row; offset is the cursor position of ALBUM_ID, and the
        // other eight columns follow it. Nullable columns are checked with isNull so they come
        // back as null, not as 0 or an empty string.
        Album entity = new Album(
            cursor.getLong(offset + 0), // albumId
            cursor.getString(offset + 1), // title
            cursor.getLong(offset + 2), // lastTrackId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // imageUrl_Small
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // imageUrl_Median
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // imageUrl_Large
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // wellatro_DocId
            cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0, // album_Is_Paid
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // extraInfo
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Album entity, int offset) {
        // Overwrites every field of an existing Album in place from the row, with the same null
        // handling as the constructor form.
        entity.setAlbumId(cursor.getLong(offset + 0));
        entity.setTitle(cursor.getString(offset + 1));
        entity.setLastTrackId(cursor.getLong(offset + 2));
        entity.setImageUrl_Small(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setImageUrl_Median(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setImageUrl_Large(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setWellatro_DocId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // A stored 1 reads back as true, 0 as false and NULL as null, which reverses the binding
        // in bindValues.
        entity.setAlbum_Is_Paid(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
        entity.setExtraInfo(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(Album entity, long rowId) {
        // Because ALBUM_ID is declared INTEGER PRIMARY KEY, SQLite uses it as the rowid, so the
        // returned rowId is the album id that was stored.
        entity.setAlbumId(rowId);
        return rowId;
    }    
    
    /** @inheritdoc */
    @Override
    public Long getKey(Album entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getAlbumId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Album entity) {
        // Any call throws. A primitive long key has no absent state to test.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // True lets the base class change existing Album objects in place, as updateKeyAfterInsert
        // and the three-argument readEntity do.
        return true;
    }

    /** Column properties of the ALBUM table. */
    public static class Properties {
        /**
         * The first argument is the cursor column index and must match createTable. Only AlbumId
         * has its primary-key flag set.
         */
        public static final Property AlbumId = new Property(0, long.class, "albumId", true, "ALBUM_ID");
        public static final Property Title = new Property(1, String.class, "title", false, "TITLE");
        public static final Property LastTrackId = new Property(2, long.class, "lastTrackId", false, "LAST_TRACK_ID");
        public static final Property ImageUrl_Small = new Property(3, String.class, "imageUrl_Small", false, "IMAGE_URL__SMALL");
        public static final Property ImageUrl_Median = new Property(4, String.class, "imageUrl_Median", false, "IMAGE_URL__MEDIAN");
        public static final Property ImageUrl_Large = new Property(5, String.class, "imageUrl_Large", false, "IMAGE_URL__LARGE");
        public static final Property Wellatro_DocId = new Property(6, String.class, "wellatro_DocId", false, "WELLATRO__DOC_ID");
        public static final Property Album_Is_Paid = new Property(7, Boolean.class, "album_Is_Paid", false, "ALBUM__IS__PAID");
        public static final Property ExtraInfo = new Property(8, String.class, "extraInfo", false, "EXTRA_INFO");
    }
    
}
