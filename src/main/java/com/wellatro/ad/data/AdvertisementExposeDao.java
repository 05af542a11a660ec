/*
 * Maps AdvertisementExpose objects to the ADVERTISEMENT_EXPOSE SQLite table through greenDAO's
 * AbstractDao. The Properties indexes, the SQL column list, the bind positions and the cursor
 * offsets all follow the same order: colId, aid, expireTime, remainingViewNum. Any new column must
 * be added at the same position in all of them. colId is an autoincrement key, so an entity
 * inserted with null colId gets its generated row id back through updateKeyAfterInsert.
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
 * DAO for table "ADVERTISEMENT_EXPOSE".
*/
public class AdvertisementExposeDao extends AbstractDao<AdvertisementExpose, Long> {

    public static final String TABLENAME = "ADVERTISEMENT_EXPOSE";

    /**
     * Properties of entity AdvertisementExpose.<BR/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Indexes 0 to 3 match the cursor offsets used in readEntity. The true flag marks colId as
         * the primary key.
         */
        public final static Property ColId = new Property(0, Long.class, "colId", true, "COL_ID");
        public final static Property Aid = new Property(1, long.class, "aid", false, "AID");
        public final static Property ExpireTime = new Property(2, long.class, "expireTime", false, "EXPIRE_TIME");
        public final static Property RemainingViewNum = new Property(3, int.class, "remainingViewNum", false, "REMAINING_VIEW_NUM");
    }


    public AdvertisementExposeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, IF NOT EXISTS is added, so the statement does not fail if the
        // table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ADVERTISEMENT_EXPOSE\" (" + //
                "\"COL_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: colId
                "\"AID\" INTEGER NOT NULL ," + // 1: aid
                "\"EXPIRE_TIME\" INTEGER NOT NULL ," + // 2: expireTime
                "\"REMAINING_VIEW_NUM\" INTEGER NOT NULL );"); // 3: remainingViewNum
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ADVERTISEMENT_EXPOSE\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, AdvertisementExpose entity) {
        // Clears bindings left by an earlier use of the statement. A null colId leaves parameter 1
        // unbound, so SQLite stores NULL and assigns the autoincrement id.
        stmt.clearBindings();
 
        Long colId = entity.getColId();
        if (colId != null) {
            stmt.bindLong(1, colId);
        }
        stmt.bindLong(2, entity.getAid());
        stmt.bindLong(3, entity.getExpireTime());
        // The int view count is widened to long for bindLong.
        stmt.bindLong(4, entity.getRemainingViewNum());
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, AdvertisementExpose entity) {
        // Same binding for the platform SQLiteStatement; both overloads must be changed together.
        stmt.clearBindings();
 
        Long colId = entity.getColId();
        if (colId != null) {
            stmt.bindLong(1, colId);
        }
        stmt.bindLong(2, entity.getAid());
        stmt.bindLong(3, entity.getExpireTime());
        stmt.bindLong(4, entity.getRemainingViewNum());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the column where this entity starts in the cursor. A NULL key column returns
        // null instead of 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AdvertisementExpose readEntity(Cursor cursor, int offset) {
        // The other three columns are NOT NULL, so they are read directly without null checks.
        AdvertisementExpose entity = new AdvertisementExpose( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // colId
            cursor.getLong(offset + 1), // aid
            cursor.getLong(offset + 2), // expireTime
            cursor.getInt(offset + 3) // remainingViewNum
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AdvertisementExpose entity, int offset) {
        // Fills an existing object in place instead of allocating a new one.
        entity.setColId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAid(cursor.getLong(offset + 1));
        entity.setExpireTime(cursor.getLong(offset + 2));
        entity.setRemainingViewNum(cursor.getInt(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(AdvertisementExpose entity, long rowId) {
        // With an INTEGER PRIMARY KEY, the rowid is the key itself. A row that SQLite numbers 7
        // leaves the entity with colId 7.
        entity.setColId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(AdvertisementExpose entity) {
        // Returns null for a null entity and for an entity not yet inserted.
        if(entity != null) {
            return entity.getColId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(AdvertisementExpose entity) {
        // An entity counts as stored only when colId is set.
        return entity.getColId() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // Returning true allows greenDAO to update existing rows in place.
        return true;
    }
    
}
