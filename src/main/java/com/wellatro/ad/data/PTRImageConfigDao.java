/*
 * Maps PTRImageConfig entities to the PTRIMAGE_CONFIG SQLite table through greenDAO, with colId as
 * the auto-incremented primary key and image URL, local path and expiry as NOT NULL columns. The
 * ordinals in Properties, the statement slots in bindValues and the cursor offsets in readEntity
 * all follow one order: colId, URL, path, expiry. A column change must be made in all three places
 * together.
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
 * DAO for table "PTRIMAGE_CONFIG".
 */
public class PTRImageConfigDao extends AbstractDao<PTRImageConfig, Long> {

    public static final String TABLENAME = "PTRIMAGE_CONFIG";

    /**
     * Properties of entity PTRImageConfig.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The fourth constructor argument marks ColId as the primary key; the ordinals 0 to 3
         * match the cursor offsets used in readEntity.
         */
        public final static Property ColId = new Property(0, Long.class, "colId", true, "COL_ID");
        public final static Property ImageUrl = new Property(1, String.class, "imageUrl", false, "IMAGE_URL");
        public final static Property ImageLocalPath = new Property(2, String.class, "imageLocalPath", false, "IMAGE_LOCAL_PATH");
        public final static Property ExpireTime = new Property(3, long.class, "expireTime", false, "EXPIRE_TIME");
    }

    public PTRImageConfigDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true lets this run against a database that already has the table without
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PTRIMAGE_CONFIG\" (" + //
                "\"COL_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: colId
                "\"IMAGE_URL\" TEXT NOT NULL ," + // 1: imageUrl
                "\"IMAGE_LOCAL_PATH\" TEXT NOT NULL ," + // 2: imageLocalPath
                "\"EXPIRE_TIME\" INTEGER NOT NULL );"); // 3: expireTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PTRIMAGE_CONFIG\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, PTRImageConfig entity) {
        // Bindings are cleared first so that, when colId is null, slot 1 stays NULL and
        // AUTOINCREMENT assigns the key, rather than a value left over from an earlier entity.
        stmt.clearBindings();
 
        Long colId = entity.getColId();
        if (colId != null) {
            stmt.bindLong(1, colId);
        }
        // Slots 2 to 4 are bound unconditionally and their columns are NOT NULL, so the entity
        // must carry a non-null image URL and local path.
        stmt.bindString(2, entity.getImageUrl());
        stmt.bindString(3, entity.getImageLocalPath());
        stmt.bindLong(4, entity.getExpireTime());
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, PTRImageConfig entity) {
        // Binds the same values as the DatabaseStatement variant above, for a raw Android
        // SQLiteStatement, so the two must be kept in step.
        stmt.clearBindings();
 
        Long colId = entity.getColId();
        if (colId != null) {
            stmt.bindLong(1, colId);
        }
        stmt.bindString(2, entity.getImageUrl());
        stmt.bindString(3, entity.getImageLocalPath());
        stmt.bindLong(4, entity.getExpireTime());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row; a NULL key column maps to
        // a null Long.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PTRImageConfig readEntity(Cursor cursor, int offset) {
        PTRImageConfig entity = new PTRImageConfig( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // colId
            cursor.getString(offset + 1), // imageUrl
            cursor.getString(offset + 2), // imageLocalPath
            cursor.getLong(offset + 3) // expireTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PTRImageConfig entity, int offset) {
        entity.setColId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setImageUrl(cursor.getString(offset + 1));
        entity.setImageLocalPath(cursor.getString(offset + 2));
        entity.setExpireTime(cursor.getLong(offset + 3));
    }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(PTRImageConfig entity, long rowId) {
        // The row id returned by SQLite becomes the entity's colId, so an entity inserted without
        // a key gets one.
        entity.setColId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PTRImageConfig entity) {
        if(entity != null) {
            return entity.getColId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public boolean hasKey(PTRImageConfig entity) {
        // A null colId means the entity has not yet been given a key.
        return entity.getColId() != null;
    }
}
