/*
 * Maps SplashLocalImage entities to rows of the SPLASH_LOCAL_IMAGE table for greenDAO, keyed by a
 * nullable Long. createTable and dropTable manage the schema. The two bindValues overloads copy an
 * entity's fields into a statement, and readKey and the readEntity methods copy a cursor row back.
 * Column positions are shared throughout: property ordinal n is statement parameter n+1 and cursor
 * column offset+n. So these methods must change together with the Properties list and the CREATE
 * TABLE text.
 */
package com.wellatro.ad.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SPLASH_LOCAL_IMAGE".
 */
public class SplashLocalImageDao extends AbstractDao<SplashLocalImage, Long> {

    public static final String TABLENAME = "SPLASH_LOCAL_IMAGE";

    /**
     * Properties of entity SplashLocalImage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag make colId the primary key; the ordinals fix the column
         * order used by every bind and read below.
         */
        public final static Property ColId = new Property(0, Long.class, "colId", true, "COL_ID");
        public final static Property ImageUrl = new Property(1, String.class, "imageUrl", false, "IMAGE_URL");
        public final static Property LocalFilePath = new Property(2, String.class, "localFilePath", false, "LOCAL_FILE_PATH");
        /**
         * Declared as primitive long, which matches the NOT NULL END_TIME column and lets it be
         * bound and read without a null check.
         */
        public final static Property EndTime = new Property(3, long.class, "endTime", false, "END_TIME");
    }


    public SplashLocalImageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true makes creation a no-op when the table already exists, instead of an SQL
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SPLASH_LOCAL_IMAGE\" (" + //
                "\"COL_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: colId
                "\"IMAGE_URL\" TEXT," + // 1: imageUrl
                "\"LOCAL_FILE_PATH\" TEXT," + // 2: localFilePath
                "\"END_TIME\" INTEGER NOT NULL );"); // 3: endTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SPLASH_LOCAL_IMAGE\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, SplashLocalImage entity) {
        // Clearing first means a null field leaves its parameter unbound, which SQLite treats as
        // NULL, rather than keeping a value bound for the previous entity.
        stmt.clearBindings();
 
        Long colId = entity.getColId();
        // A null colId leaves parameter 1 as NULL, so the AUTOINCREMENT column assigns the next
        // row id on insert.
        if (colId != null) {
            stmt.bindLong(1, colId);
        }
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(2, imageUrl);
        }
 
        String localFilePath = entity.getLocalFilePath();
        if (localFilePath != null) {
            stmt.bindString(3, localFilePath);
        }
        // Parameter 4 is bound unconditionally because endTime is a primitive and can never be
        // null.
        stmt.bindLong(4, entity.getEndTime());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, SplashLocalImage entity) {
        stmt.clearBindings();
 
        Long colId = entity.getColId();
        if (colId != null) {
            stmt.bindLong(1, colId);
        }
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(2, imageUrl);
        }
 
        String localFilePath = entity.getLocalFilePath();
        if (localFilePath != null) {
            stmt.bindString(3, localFilePath);
        }
        stmt.bindLong(4, entity.getEndTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column offset+0, the same position readEntity uses for colId; a NULL there
        // yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SplashLocalImage readEntity(Cursor cursor, int offset) {
        SplashLocalImage entity = new SplashLocalImage( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // colId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // imageUrl
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // localFilePath
            cursor.getLong(offset + 3) // endTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SplashLocalImage entity, int offset) {
        // Overwrites an existing instance in place, using the same column order as the constructor
        // path above.
        entity.setColId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setImageUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLocalFilePath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEndTime(cursor.getLong(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(SplashLocalImage entity, long rowId) {
        // Writes the row id assigned on insert back into the entity so later updates and deletes
        // find its row; for example, a new entity stored as row 7 ends up with colId 7.
        entity.setColId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SplashLocalImage entity) {
        if(entity != null) {
            return entity.getColId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(SplashLocalImage entity) {
        // An entity whose colId is still null counts as not yet stored.
        return entity.getColId() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
