/*
 * Maps UnpublishTuWen entities to the UNPUBLISH_TU_WEN SQLite table through greenDAO. createTable
 * and dropTable manage the schema, bindValues writes an entity's four fields into an insert or
 * update statement, and readEntity builds or refills an entity from a cursor row. Column order 0–3
 * is shared by the CREATE statement, the bind indexes 1–4, the cursor offsets and the Properties
 * ordinals, so all four must change together. The table has no primary key column, so every
 * key-related override returns null or false.
 */
package com.wellatro.news.ui.publishjoke.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class UnpublishTuWenDao extends AbstractDao<UnpublishTuWen, Void> {

    public static final String TABLENAME = "UNPUBLISH_TU_WEN";

    public UnpublishTuWenDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement can run against a database that already has the
        // table without raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"UNPUBLISH_TU_WEN\" (" +
                "\"UPDATE_TS\" INTEGER NOT NULL ," + // 0: update_ts
                "\"ORDER\" INTEGER NOT NULL ," + // 1: order
                "\"DATA\" BLOB," + // 2: data
                "\"EXTRA_INFO\" TEXT);"); // 3: extra_info
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"UNPUBLISH_TU_WEN\"";
        db.execSQL(sql);
    }


    @Override
    public final void bindValues(DatabaseStatement stmt, UnpublishTuWen entity) {
        // The statement is reused across entities and a null data or extra_info skips its bind, so
        // clearing first keeps the previous entity's value from being written again; an unbound
        // parameter is stored as NULL.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getUpdate_ts());
        stmt.bindLong(2, entity.getOrder());
 
        byte[] data = entity.getData();
        if (data != null) {
            stmt.bindBlob(3, data);
        }
 
        String extra_info = entity.getExtra_info();
        if (extra_info != null) {
            stmt.bindString(4, extra_info);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, UnpublishTuWen entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getUpdate_ts());
        stmt.bindLong(2, entity.getOrder());
 
        byte[] data = entity.getData();
        if (data != null) {
            stmt.bindBlob(3, data);
        }
 
        String extra_info = entity.getExtra_info();
        if (extra_info != null) {
            stmt.bindString(4, extra_info);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public UnpublishTuWen readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of the entity's first column, so the entity can be read from
        // a row where its columns do not start at 0; NULL BLOB and TEXT columns become Java null.
        UnpublishTuWen entity = new UnpublishTuWen( //
            cursor.getLong(offset + 0), // update_ts
            cursor.getInt(offset + 1), // order
            cursor.isNull(offset + 2) ? null : cursor.getBlob(offset + 2), // data
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // extra_info
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UnpublishTuWen entity, int offset) {
        // Refills an existing instance instead of allocating one, with the same offsets and NULL
        // handling as the constructor path.
        entity.setUpdate_ts(cursor.getLong(offset + 0));
        entity.setOrder(cursor.getInt(offset + 1));
        entity.setData(cursor.isNull(offset + 2) ? null : cursor.getBlob(offset + 2));
        entity.setExtra_info(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    public final Void updateKeyAfterInsert(UnpublishTuWen entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public Void getKey(UnpublishTuWen entity) {
        return null;
    }

    @Override
    public boolean hasKey(UnpublishTuWen entity) {
        return false;
    }

    /**
     * Ordinals 0–3 match the cursor offsets in readEntity, and each column name matches the quoted
     * identifier in createTable.
     */
    public static class Properties {
        public final static Property Update_ts = new Property(0, long.class, "update_ts", false, "UPDATE_TS");
        public final static Property Order = new Property(1, int.class, "order", false, "ORDER");
        public final static Property Data = new Property(2, byte[].class, "data", false, "DATA");
        public final static Property Extra_info = new Property(3, String.class, "extra_info", false, "EXTRA_INFO");
    }

}
