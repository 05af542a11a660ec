/*
 * Maps the Unpublish entity to the UNPUBLISH table for greenDAO. It creates and drops the table,
 * binds an entity's fields to statement parameters and reads rows back from a cursor. The key is
 * update_ts, declared INTEGER PRIMARY KEY, so SQLite uses it as the rowid, and the row id from an
 * insert is written back into the entity. Columns are addressed by position, so the Properties
 * order, the CREATE statement, the bind indexes and the cursor offsets must all change together.
 */
package com.wellatro.news.ui.publishjoke.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "UNPUBLISH".
*/
public class UnpublishDao extends AbstractDao<Unpublish, Long> {

    public static final String TABLENAME = "UNPUBLISH";

    /**
     * Properties of entity Unpublish.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks this property as the primary key; ordinals 0 to 4 are the column
         * positions the cursor reads below rely on.
         */
        public final static Property Update_ts = new Property(0, long.class, "update_ts", true, "UPDATE_TS");
        public final static Property Type = new Property(1, String.class, "type", false, "TYPE");
        public final static Property Content_string = new Property(2, String.class, "content_string", false, "CONTENT_STRING");
        public final static Property Location = new Property(3, byte[].class, "location", false, "LOCATION");
        public final static Property Extra_info = new Property(4, String.class, "extra_info", false, "EXTRA_INFO");
    }


    public UnpublishDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement becomes CREATE TABLE IF NOT EXISTS, so running it against
        // an existing table has no effect.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"UNPUBLISH\" (" + //
                "\"UPDATE_TS\" INTEGER PRIMARY KEY NOT NULL ," + // 0: update_ts
                "\"TYPE\" TEXT NOT NULL ," + // 1: type
                "\"CONTENT_STRING\" TEXT," + // 2: content_string
                "\"LOCATION\" BLOB," + // 3: location
                "\"EXTRA_INFO\" TEXT);"); // 4: extra_info
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"UNPUBLISH\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, Unpublish entity) {
        // Clearing first makes every column skipped below bind as NULL, instead of keeping a value
        // from the previous entity.
        stmt.clearBindings();

        stmt.bindLong(1, entity.getUpdate_ts());
        // TYPE is NOT NULL in the schema and is bound with no null check, so the entity must carry
        // a type before it is written.
        stmt.bindString(2, entity.getType());
 
        String content_string = entity.getContent_string();
        if (content_string != null) {
            stmt.bindString(3, content_string);
        }
 
        byte[] location = entity.getLocation();
        if (location != null) {
            stmt.bindBlob(4, location);
        }
 
        String extra_info = entity.getExtra_info();
        if (extra_info != null) {
            stmt.bindString(5, extra_info);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, Unpublish entity) {
        stmt.clearBindings();

        stmt.bindLong(1, entity.getUpdate_ts());
        stmt.bindString(2, entity.getType());
 
        String content_string = entity.getContent_string();
        if (content_string != null) {
            stmt.bindString(3, content_string);
        }
 
        byte[] location = entity.getLocation();
        if (location != null) {
            stmt.bindBlob(4, location);
        }
 
        String extra_info = entity.getExtra_info();
        if (extra_info != null) {
            stmt.bindString(5, extra_info);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so a row that also holds
        // other columns can be read; offset+0 is the key.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public Unpublish readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull, so an absent value becomes null rather than a
        // default.
        Unpublish entity = new Unpublish( //
            cursor.getLong(offset + 0), // update_ts
            cursor.getString(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // content_string
            cursor.isNull(offset + 3) ? null : cursor.getBlob(offset + 3), // location
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // extra_info
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Unpublish entity, int offset) {
        // Refills an existing entity in place, using the same column order as the constructor
        // form.
        entity.setUpdate_ts(cursor.getLong(offset + 0));
        entity.setType(cursor.getString(offset + 1));
        entity.setContent_string(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLocation(cursor.isNull(offset + 3) ? null : cursor.getBlob(offset + 3));
        entity.setExtra_info(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    public final Long updateKeyAfterInsert(Unpublish entity, long rowId) {
        // UPDATE_TS is the rowid alias, so the id SQLite reports for the insert becomes update_ts.
        // An entity that already had an update_ts gets that same value back.
        entity.setUpdate_ts(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Unpublish entity) {
        // A null entity has no key; otherwise the primitive update_ts is boxed.
        if(entity != null) {
            return entity.getUpdate_ts();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Unpublish entity) {
        // update_ts is a primitive long that always holds some value, so whether a key is present
        // cannot be told from it.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
